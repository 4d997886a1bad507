/*
 * Reads and writes credential rows through the RoomDatabase passed in. Each write asserts there is
 * no suspending transaction, acquires a reusable statement, binds it, runs it between
 * beginTransaction and endTransaction, and releases it in finally. Reads return RxJava Singles
 * that run their query on subscription and fail with EmptyResultSetException when no row comes
 * back.
 */
package com.telbetia.streaming.cast.data.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telbetia.streaming.cast.data.database.entity.Credential;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Room DAO for the credential table; every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CredentialDAO_Impl implements CredentialDAO {
  private final RoomDatabase __db;

  // Its INSERT OR REPLACE means a row clashing on the id primary key overwrites the stored row
  // instead of failing.
  private final EntityInsertionAdapter<Credential> __insertionAdapterOfCredential;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAccessToken;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CredentialDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCredential = new EntityInsertionAdapter<Credential>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next autoincrement id; a
        // new Credential with id 0 gets a fresh row, while one with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `credential` (`id`,`uid`,`access_token`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Credential value) {
        // All four text values go to NOT NULL columns through bindString, so each is expected to
        // be non-null.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getUid());
        stmt.bindString(3, value.getAccessToken());
        stmt.bindString(4, value.getCreatedAt());
        stmt.bindString(5, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfUpdateAccessToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE credential SET access_token = ?, updated_at = ? WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM credential";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Credential credential) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCredential.insert(credential);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAccessToken(final String uid, final String accessToken, final String updateAt) {
    __db.assertNotSuspendingTransaction();
    // The SQL order is access token, update time, uid, unlike the parameter order; the indexes
    // below follow the SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAccessToken.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, accessToken);
    _argIndex = 2;
    _stmt.bindString(_argIndex, updateAt);
    _argIndex = 3;
    _stmt.bindString(_argIndex, uid);
    // Binding happens before the transaction begins, and the statement is released in finally even
    // if the update throws, so the next caller can reuse it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAccessToken.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<Integer> validateCredential() {
    // EXISTS always yields exactly one row holding 1 or 0, so an empty table gives 0 rather than
    // an EmptyResultSetException.
    final String _sql = "SELECT EXISTS (SELECT * FROM credential)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing is queried until the Single is subscribed, and each subscription runs the query
    // again.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is returned to the pool only when the Callable is garbage-collected,
        // because it must stay usable for repeated subscriptions.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Credential> findByUID(final String uid) {
    // If several rows share the uid, only the first one read becomes the result; with no match the
    // Single fails instead of emitting null.
    final String _sql = "SELECT * FROM credential WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uid);
    return RxRoom.createSingle(new Callable<Credential>() {
      @Override
      public Credential call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so a missing column throws instead of a wrong
          // field being read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final Credential _result;
          if(_cursor.moveToFirst()) {
            _result = new Credential();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setUid(_cursor.getString(_cursorIndexOfUid));
            _result.setAccessToken(_cursor.getString(_cursorIndexOfAccessToken));
            _result.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
            _result.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
