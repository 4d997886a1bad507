/*
 * Stores and reads viewing-session rows in the SQLite table view_track through Room, mapping each
 * ViewTrack to ten columns and back. The constructor builds one insertion adapter and three
 * reusable statements, all tied to the same database handle. Each write method first checks it is
 * not inside a suspending transaction, then binds its arguments and runs in its own
 * begin/commit/end transaction, so a thrown error rolls the change back. updateViewTrackById moves
 * a row from status 0 to 1 and fills its end times, the delete methods clear rows, and
 * findByStatus returns matching rows as an RxJava Single that runs its query when subscribed.
 */
package com.telbetia.streaming.cast.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telbetia.streaming.cast.data.database.entity.ViewTrack;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewTrackDAO_Impl implements ViewTrackDAO {
  // Database that every adapter and statement here is bound to; all transactions begin and end on
  // it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ViewTrack> __insertionAdapterOfViewTrack;

  // Reusable compiled UPDATE; each acquire must be matched by a release so the statement can be
  // handed out again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateViewTrackById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ViewTrackDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewTrack = new EntityInsertionAdapter<ViewTrack>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row with the same id, while nullif(?, 0) turns an id of 0
        // into NULL so SQLite picks the key, e.g. a new ViewTrack with id 0 gets a fresh row but
        // id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `view_track` (`id`,`video_id`,`movie_name`,`start_time`,`end_time`,`video_start_time`,`video_end_time`,`active_pack`,`status`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewTrack value) {
        // Bind positions follow the column list in the query, 1 for id through 10 for type;
        // nullable strings are bound as SQL NULL rather than passed to bindString.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVideoId());
        if (value.getVideoName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoName());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndTime());
        }
        if (value.getVideoStartTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoStartTime());
        }
        if (value.getVideoEndTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVideoEndTime());
        }
        if (value.getActivePack() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActivePack());
        }
        final int _tmp;
        // The boolean status is stored as 0 or 1, the values the update and status queries compare
        // against.
        _tmp = value.isStatus() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getType());
      }
    };
    this.__preparedStmtOfUpdateViewTrackById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows still at status 0 change, so a second call on the same id keeps the first end
        // times and updates nothing, and an unknown id also updates nothing without error.
        final String _query = "UPDATE view_track SET end_time = ?, video_end_time = ?, status = 1 WHERE id = ? and status = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM view_track where status=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM view_track";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ViewTrack viewTrack) {
    // Rejects a call made inside a suspending transaction, because this method blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replaced row; if this throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back.
      final long _result = __insertionAdapterOfViewTrack.insertAndReturnId(viewTrack);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateViewTrackById(final int mediaId, final String lastPlayedDuration,
      final String lastPlayedVideoDuration) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateViewTrackById.acquire();
    // Arguments are bound before the transaction starts, in placeholder order: end_time,
    // video_end_time, then id.
    int _argIndex = 1;
    if (lastPlayedDuration == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastPlayedDuration);
    }
    _argIndex = 2;
    if (lastPlayedVideoDuration == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastPlayedVideoDuration);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, mediaId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally so the shared statement is returned even when the update throws.
      __preparedStmtOfUpdateViewTrackById.release(_stmt);
    }
  }

  @Override
  public void deleteByStatus(final boolean status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStatus.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true deletes rows with status 1, such as those closed by updateViewTrackById; false deletes
    // rows still at 0.
    _tmp = status ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByStatus.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Removes every row with no filter; the table itself remains.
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
  public Single<List<ViewTrack>> findByStatus(final boolean status) {
    // LIKE against the bound 0 or 1 matches the stored 0/1 status the same way an equality test
    // would here.
    final String _sql = "SELECT * FROM view_track where status LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = status ? 1 : 0;
    // The query is built and bound when findByStatus is called, but the callable below runs it
    // only on subscription.
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createSingle(new Callable<List<ViewTrack>>() {
      @Override
      public  List<ViewTrack> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name before the loop; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "movie_name");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfVideoStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "video_start_time");
          final int _cursorIndexOfVideoEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "video_end_time");
          final int _cursorIndexOfActivePack = CursorUtil.getColumnIndexOrThrow(_cursor, "active_pack");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // With no matching rows the loop never runs and an empty list is emitted, not an error.
          final List<ViewTrack> _result = new ArrayList<ViewTrack>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ViewTrack _item;
            _item = new ViewTrack();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpVideoId;
            _tmpVideoId = _cursor.getInt(_cursorIndexOfVideoId);
            _item.setVideoId(_tmpVideoId);
            final String _tmpVideoName;
            _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            _item.setVideoName(_tmpVideoName);
            final String _tmpStartTime;
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            _item.setStartTime(_tmpStartTime);
            final String _tmpEndTime;
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            _item.setEndTime(_tmpEndTime);
            final String _tmpVideoStartTime;
            _tmpVideoStartTime = _cursor.getString(_cursorIndexOfVideoStartTime);
            _item.setVideoStartTime(_tmpVideoStartTime);
            final String _tmpVideoEndTime;
            _tmpVideoEndTime = _cursor.getString(_cursorIndexOfVideoEndTime);
            _item.setVideoEndTime(_tmpVideoEndTime);
            final String _tmpActivePack;
            _tmpActivePack = _cursor.getString(_cursorIndexOfActivePack);
            _item.setActivePack(_tmpActivePack);
            final boolean _tmpStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
            // Any nonzero stored status reads back as true.
            _tmpStatus = _tmp_1 != 0;
            _item.setStatus(_tmpStatus);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is released only when the callable is collected, so resubscribing to the
        // same Single re-runs it with the same argument.
        _statement.release();
      }
    });
  }
}
