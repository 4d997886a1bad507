/*
 * Room's implementation of the search history DAO: one insert, a clear-all, and two reads of the
 * same query that return either Search objects or plain strings. Writes run inside a transaction
 * that commits only when setTransactionSuccessful is reached, so a throwing statement leaves the
 * table as it was. The reads are wrapped in RxRoom Singles, which run the query when subscribed
 * rather than when the method is called. All methods share the one RoomDatabase passed to the
 * constructor.
 */
package com.telbetia.streaming.cast.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telbetia.streaming.cast.data.database.entity.Search;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the search table (search history); reads give at most 10 distinct values, newest
 * id first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDAO_Impl implements SearchDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Search> __insertionAdapterOfSearch;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearch = new EntityInsertionAdapter<Search>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns the next row id: a new Search()
        // keeps id 0 and gets a fresh row, while a Search whose id already exists makes OR ABORT
        // throw and the insert roll back.
        return "INSERT OR ABORT INTO `search` (`id`,`value`,`created_at`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Search value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getValue());
        stmt.bindString(3, value.getCreatedAt());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Search search) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearch.insert(search);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is shared between calls; it is acquired before the transaction and
    // released in finally, so a failing delete still hands it back.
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
  public Single<List<Search>> getAll() {
    // Only the value column is selected, so id and created_at keep their defaults.
    final String _sql = "SELECT DISTINCT(value) FROM search ORDER BY id DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Search>>() {
      @Override
      public List<Search> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The row count only sizes the list; LIMIT 10 keeps it at ten entries or fewer.
          final List<Search> _result = new ArrayList<Search>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Search _item = new Search();
            _item.setValue(_cursor.getString(0));
            _result.add(_item);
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

  @Override
  public Single<List<String>> getValue() {
    final String _sql = "SELECT DISTINCT(value) FROM search ORDER BY id DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // Runs the same query as getAll and returns the same values, without building Search
        // objects around them.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(_cursor.getString(0));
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
