/*
 * Stores and queries resume points in play_back through the RoomDatabase passed in. Each write
 * runs one statement in its own transaction, and the deletes share execute, which binds any ids in
 * order. count queries at once on the calling thread and gives 0 when no row returns. The Single
 * readers query only on subscription and fail with EmptyResultSetException when a required row is
 * missing. read maps one cursor row to a PlayBack for both the list and the single lookup.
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

import com.telbetia.streaming.cast.data.database.entity.PlayBack;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the play_back table (resume points and recently played). The PlayBack fields
 * posterImageUrl, landscapePosterImageUrl and vodType live in the columns poster_image_url,
 * landscape_poster_image_url and content_type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayBackDAO_Impl implements PlayBackDAO {
  private final RoomDatabase __db;

  // INSERT OR ABORT makes an insert that clashes on a key throw, so setTransactionSuccessful is
  // skipped and the transaction rolls back.
  private final EntityInsertionAdapter<PlayBack> __insertionAdapterOfPlayBack;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePlayBackContent;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePlayBackEpisode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFinished;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDuplicate;

  public PlayBackDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayBack = new EntityInsertionAdapter<PlayBack>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new PlayBack with id 0 gets the next
        // autoincrement id, while a non-zero id already in the table aborts the insert.
        return "INSERT OR ABORT INTO `play_back` (`id`,`content_id`,`name`,`created_at`,`episode_id`,`episode_name`,`provider_id`,`provider_name`,`content_type`,`status`,`visible`,`poster_image_url`,`landscape_poster_image_url`,`associated_url`,`position`,`duration`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayBack value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getContentId());
        // Every text field goes to a NOT NULL column through bindString, so each is expected to be
        // non-null.
        stmt.bindString(3, value.getName());
        stmt.bindString(4, value.getCreatedAt());
        stmt.bindLong(5, value.getEpisodeId());
        stmt.bindString(6, value.getEpisodeName());
        stmt.bindLong(7, value.getProviderId());
        stmt.bindString(8, value.getProviderName());
        stmt.bindLong(9, value.getVodType());
        stmt.bindLong(10, value.getStatus());
        stmt.bindLong(11, value.getVisible());
        stmt.bindString(12, value.getPosterImageUrl());
        stmt.bindString(13, value.getLandscapePosterImageUrl());
        stmt.bindString(14, value.getAssociatedUrl());
        stmt.bindLong(15, value.getPosition());
        stmt.bindLong(16, value.getDuration());
        stmt.bindString(17, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfUpdatePlayBackContent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // content_id is both a SET target and the WHERE key, bound from the same value, so
        // matching rows keep their id while episode, title, poster, position, duration and update
        // time change; every row with that content_id is updated.
        final String _query = "UPDATE play_back SET content_id = ?,episode_id= ?,name = ?,landscape_poster_image_url = ?, position = ?,duration = ?, updated_at= ? WHERE content_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePlayBackEpisode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only position and update time change, on every row whose episode_id matches.
        final String _query = "UPDATE play_back SET  position = ?, updated_at= ? WHERE episode_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM play_back";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFinished = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM play_back WHERE content_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDuplicate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL as the finished-row delete; each has its own shared statement, so the two are
        // acquired independently.
        final String _query = "DELETE FROM play_back WHERE content_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PlayBack playBack) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayBack.insert(playBack);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePlayBackContent(final int contentId, final int episodeId, final String title,
      final String landscapePosterUrl, final long position, final long duration,
      final String updateAt) {
    __db.assertNotSuspendingTransaction();
    // Eight placeholders: seven SET values and then the WHERE key; for contentId 12, the value 12
    // is bound at positions 1 and 8.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlayBackContent.acquire();
    _stmt.bindLong(1, contentId);
    _stmt.bindLong(2, episodeId);
    _stmt.bindString(3, title);
    _stmt.bindString(4, landscapePosterUrl);
    _stmt.bindLong(5, position);
    _stmt.bindLong(6, duration);
    _stmt.bindString(7, updateAt);
    _stmt.bindLong(8, contentId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePlayBackContent.release(_stmt);
    }
  }

  @Override
  public void updatePlayBackEpisode(final int episodeId, final long position, final String updateAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlayBackEpisode.acquire();
    // Indexes follow the SQL order (position, update time, episode id), not the parameter order.
    _stmt.bindLong(1, position);
    _stmt.bindString(2, updateAt);
    _stmt.bindLong(3, episodeId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePlayBackEpisode.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // No ids are passed, so execute binds nothing, matching a statement without placeholders.
    execute(__preparedStmtOfDeleteAll);
  }

  @Override
  public void deleteFinished(final int episodeId) {
    // The int widens to long to fill execute's varargs and binds to the statement's one
    // placeholder.
    execute(__preparedStmtOfDeleteFinished, episodeId);
  }

  @Override
  public void deleteDuplicate(final int episodeId) {
    execute(__preparedStmtOfDeleteDuplicate, episodeId);
  }

  /** Runs the statement with the ids bound to its arguments in order. */
  private void execute(final SharedSQLiteStatement statement, final long... ids) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    // Placeholders are numbered from 1, so ids[0] goes to index 1; the number of ids must match
    // the statement's placeholder count.
    for (int i = 0; i < ids.length; i++) {
      _stmt.bindLong(i + 1, ids[i]);
    }
    // Binding comes before beginTransaction, and the statement is released in finally even when
    // the update throws, so it returns to its shared slot.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public int countPlayBackContent(final int contentId) {
    // COUNT always yields one row, so a content id with no rows gives 0 from COUNT itself rather
    // than from the fallback in count.
    return count("SELECT COUNT(content_id) FROM play_back WHERE content_id = ?", contentId);
  }

  @Override
  public int countPlayBackEpisode(final int contentId) {
    // The given id is compared with episode_id.
    return count("SELECT COUNT(episode_id) FROM play_back WHERE episode_id = ?", contentId);
  }

  private int count(final String _sql, final int id) {
    // Unlike the Single readers, this queries immediately on the calling thread and returns the
    // pooled query in finally right after reading.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<Integer> getLastPlayedEpisodeId(final int contentId) {
    // When several rows share the content_id, the first row the cursor returns is used; with no
    // ORDER BY, SQLite's scan order decides which one.
    final String _sql = "SELECT episode_id FROM play_back WHERE content_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, contentId);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if(!_cursor.moveToFirst()) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _cursor.getInt(0);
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
  public Single<List<PlayBack>> getAllPlayBack() {
    // Newest rows come first, since autoincrement ids grow with each insert; an empty table yields
    // an empty list, not an error.
    final String _sql = "SELECT * FROM play_back ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PlayBack>>() {
      @Override
      public List<PlayBack> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front, and moveToNext starts before the first row, so every
          // row is visited once.
          final List<PlayBack> _result = new ArrayList<PlayBack>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(read(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the Callable is collected, so it stays bound for
        // every subscription.
        _statement.release();
      }
    });
  }

  @Override
  public Single<PlayBack> findByContentId(final int contentId) {
    // Only the first matching row is read; the Single fails when the content id has no row.
    final String _sql = "SELECT * FROM play_back WHERE content_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, contentId);
    return RxRoom.createSingle(new Callable<PlayBack>() {
      @Override
      public PlayBack call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if(!_cursor.moveToFirst()) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return read(_cursor);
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

  private static PlayBack read(final Cursor _cursor) {
    // Indexes are looked up by name on each call, so read works for any cursor holding all
    // seventeen columns in any order; a missing one throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
    final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_id");
    final int _cursorIndexOfEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_name");
    final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
    final int _cursorIndexOfProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_name");
    final int _cursorIndexOfVodType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
    final int _cursorIndexOfPosterImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image_url");
    final int _cursorIndexOfLandscapePosterImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "landscape_poster_image_url");
    final int _cursorIndexOfAssociatedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_url");
    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
    final PlayBack _item = new PlayBack();
    // The ids, type, status and visible are read as int, while position and duration are read as
    // long, matching the long parameters of updatePlayBackContent.
    _item.setId(_cursor.getInt(_cursorIndexOfId));
    _item.setContentId(_cursor.getInt(_cursorIndexOfContentId));
    _item.setName(_cursor.getString(_cursorIndexOfName));
    _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
    _item.setEpisodeId(_cursor.getInt(_cursorIndexOfEpisodeId));
    _item.setEpisodeName(_cursor.getString(_cursorIndexOfEpisodeName));
    _item.setProviderId(_cursor.getInt(_cursorIndexOfProviderId));
    _item.setProviderName(_cursor.getString(_cursorIndexOfProviderName));
    _item.setVodType(_cursor.getInt(_cursorIndexOfVodType));
    _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
    _item.setVisible(_cursor.getInt(_cursorIndexOfVisible));
    _item.setPosterImageUrl(_cursor.getString(_cursorIndexOfPosterImageUrl));
    _item.setLandscapePosterImageUrl(_cursor.getString(_cursorIndexOfLandscapePosterImageUrl));
    _item.setAssociatedUrl(_cursor.getString(_cursorIndexOfAssociatedUrl));
    _item.setPosition(_cursor.getLong(_cursorIndexOfPosition));
    _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
    _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
    return _item;
  }
}
