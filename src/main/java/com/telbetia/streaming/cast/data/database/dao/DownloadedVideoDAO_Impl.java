/*
 * Stores and reads downloaded video records in the downloaded_video table through Room, with each
 * write statement built once in the constructor and reused by later calls. The blocking methods
 * insertAll, update, updateDownload, deleteAll and count run on the caller's thread, and each
 * write runs in its own transaction. delete, deleteDownload, getAll and findByContentId return
 * RxJava Singles whose database work runs only when subscribed. Reads map each cursor row back
 * into a DownloadedVideo by column name, and the content_type column feeds the vodType property.
 * Whole-entity writes find rows by id, while updateDownload and deleteDownload find rows by
 * download_id.
 */
package com.telbetia.streaming.cast.data.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telbetia.streaming.cast.data.database.entity.DownloadedVideo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements DownloadedVideoDAO over one RoomDatabase; all of its state is final fields set in the
 * constructor, so the adapters and shared statements are reused by every call on the instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadedVideoDAO_Impl implements DownloadedVideoDAO {
  // Database that every query and transaction in this class runs against; it is passed in by the
  // caller and never replaced.
  private final RoomDatabase __db;

  // Upsert writer used by insertAll; its SQL lists all 17 columns in the same order that bind()
  // fills them.
  private final EntityInsertionAdapter<DownloadedVideo> __insertionAdapterOfDownloadedVideo;

  // Deletes a single row matched on id alone; the other fields of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<DownloadedVideo> __deletionAdapterOfDownloadedVideo;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<DownloadedVideo> __updateAdapterOfDownloadedVideo;

  // Targets rows by download_id rather than id and touches only the four progress-related columns.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownload;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDownload;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapter and statement objects; no SQL runs here.
  public DownloadedVideoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadedVideo = new EntityInsertionAdapter<DownloadedVideo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so the database chooses the key for a new row,
        // while any other id is kept as given. With OR REPLACE, inserting id 5 when row 5 already
        // exists removes the old row and writes the new one instead of failing.
        return "INSERT OR REPLACE INTO `downloaded_video` (`id`,`content_id`,`name`,`director`,`casts`,`content_description`,`download_id`,`provider_id`,`provider_name`,`content_type`,`poster_image_url`,`landscape_poster_image_url`,`state`,`progress`,`downloaded_bytes`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadedVideo value) {
        // Positions must match the column list above, from 1 id and 2 content_id through 17
        // updated_at. Int fields are widened to long, and each String is bound as NULL when
        // absent, because bindString rejects null.
        stmt.bindLong(1, (long) value.getId());
        stmt.bindLong(2, (long) value.getContentId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDirector() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDirector());
        }
        if (value.getCasts() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCasts());
        }
        if (value.getContentDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentDescription());
        }
        if (value.getDownloadId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDownloadId());
        }
        stmt.bindLong(8, (long) value.getProviderId());
        if (value.getProviderName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProviderName());
        }
        // vodType goes into the content_type column; getAll and findByContentId read it back from
        // that same column.
        stmt.bindLong(10, (long) value.getVodType());
        if (value.getPosterImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPosterImageUrl());
        }
        if (value.getLandscapePosterImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLandscapePosterImageUrl());
        }
        stmt.bindLong(13, (long) value.getState());
        stmt.bindLong(14, (long) value.getProgress());
        // downloadedBytes is already a long, so it is bound without a cast.
        stmt.bindLong(15, value.getDownloadedBytes());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUpdatedAt());
        }
      }
    };
    this.__deletionAdapterOfDownloadedVideo = new EntityDeletionOrUpdateAdapter<DownloadedVideo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `downloaded_video` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadedVideo value) {
        // Only the id is bound, so an entity whose id matches no row deletes nothing.
        stmt.bindLong(1, (long) value.getId());
      }
    };
    this.__updateAdapterOfDownloadedVideo = new EntityDeletionOrUpdateAdapter<DownloadedVideo>(__db) {
      @Override
      public String createQuery() {
        // If the new values break a constraint, OR ABORT throws; update() then leaves its
        // transaction unmarked, and every row in that call is rolled back.
        return "UPDATE OR ABORT `downloaded_video` SET `id` = ?,`content_id` = ?,`name` = ?,`director` = ?,`casts` = ?,`content_description` = ?,`download_id` = ?,`provider_id` = ?,`provider_name` = ?,`content_type` = ?,`poster_image_url` = ?,`landscape_poster_image_url` = ?,`state` = ?,`progress` = ?,`downloaded_bytes` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadedVideo value) {
        stmt.bindLong(1, (long) value.getId());
        stmt.bindLong(2, (long) value.getContentId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDirector() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDirector());
        }
        if (value.getCasts() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCasts());
        }
        if (value.getContentDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentDescription());
        }
        if (value.getDownloadId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDownloadId());
        }
        stmt.bindLong(8, (long) value.getProviderId());
        if (value.getProviderName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProviderName());
        }
        stmt.bindLong(10, (long) value.getVodType());
        if (value.getPosterImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPosterImageUrl());
        }
        if (value.getLandscapePosterImageUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLandscapePosterImageUrl());
        }
        stmt.bindLong(13, (long) value.getState());
        stmt.bindLong(14, (long) value.getProgress());
        stmt.bindLong(15, value.getDownloadedBytes());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUpdatedAt());
        }
        // Position 18 is the WHERE id, and position 1 sets id to that same value, so this adapter
        // never changes a row's key.
        stmt.bindLong(18, (long) value.getId());
      }
    };
    this.__preparedStmtOfUpdateDownload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Positions are state 1, progress 2, downloaded_bytes 3, updated_at 4 and download_id 5;
        // every row sharing the download_id is changed.
        final String _query = "update downloaded_video set state = ?, progress = ?, downloaded_bytes = ?, updated_at= ? where download_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDownload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with the given download_id, so several rows sharing one id all go at
        // once.
        final String _query = "delete from downloaded_video where download_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the whole table with no condition.
        final String _query = "DELETE FROM downloaded_video";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final DownloadedVideo... downloadedVideos) {
    // Room's guard against running this blocking write inside a suspending transaction; the write
    // itself runs on the caller's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity in the varargs array goes through the same upsert inside this one transaction,
      // so a failure on any entity rolls back all of them; an empty array writes nothing.
      __insertionAdapterOfDownloadedVideo.insert(downloadedVideos);
      // This must be the last step in the try block: if insert throws, it is skipped and
      // endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<Integer> delete(final DownloadedVideo downloadedVideo) {
    // Nothing touches the database until subscription, and the transaction then runs on the
    // subscribing thread, so the subscriber picks the scheduler. Each new subscription deletes
    // again.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed: 1 when a row with this id exists, 0
          // otherwise. The Single emits 0 as a normal value rather than failing.
          _total +=__deletionAdapterOfDownloadedVideo.handle(downloadedVideo);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void update(final DownloadedVideo... downloadedVideos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn; one whose id matches no row changes nothing, and the
      // summed row count is dropped.
      __updateAdapterOfDownloadedVideo.handleMultiple(downloadedVideos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDownload(final String downloadId, final int state, final int progress,
      final long downloadedBytes, final String updatedAt) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if it is busy, so it must be
    // handed back by the release in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownload.acquire();
    // Parameters are bound in SQL order: state, progress, downloaded_bytes, updated_at, then the
    // WHERE download_id.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, (long) state);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, (long) progress);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, downloadedBytes);
    _argIndex = 4;
    if (updatedAt == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, updatedAt);
    }
    _argIndex = 5;
    // A null downloadId binds NULL, and download_id = NULL is never true in SQL, so no row
    // changes.
    if (downloadId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, downloadId);
    }
    // Binding happens before the transaction starts; only the execute step runs inside it.
    __db.beginTransaction();
    try {
      // The affected-row count is dropped, so callers cannot tell whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release runs even when execution throws, which leaves the statement ready for the next
      // call.
      __preparedStmtOfUpdateDownload.release(_stmt);
    }
  }

  @Override
  public Single<Integer> deleteDownload(final String downloadId) {
    // Binding happens inside the callable, so each subscription rebinds the same downloadId and
    // runs the delete again.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDownload.acquire();
        int _argIndex = 1;
        if (downloadId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, downloadId);
        }
        __db.beginTransaction();
        try {
          // Emits the number of rows removed; for example, two rows sharing the download_id give
          // 2, and a null or unknown id gives 0.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDownload.release(_stmt);
        }
      }
    });
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Takes no parameters, so the shared statement is executed as acquired.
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
  public Single<List<DownloadedVideo>> getAll() {
    // Newest-first by updated_at; in SQLite, rows whose updated_at is NULL sort last in descending
    // order.
    final String _sql = "SELECT * FROM downloaded_video order by updated_at desc";
    // Acquired once per getAll call and reused by every subscription to the returned Single; it
    // goes back to Room's pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<DownloadedVideo>>() {
      @Override
      public List<DownloadedVideo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read; a missing column
          // throws before mapping starts.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
          final int _cursorIndexOfCasts = CursorUtil.getColumnIndexOrThrow(_cursor, "casts");
          final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "content_description");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
          final int _cursorIndexOfProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_name");
          final int _cursorIndexOfVodType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfPosterImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image_url");
          final int _cursorIndexOfLandscapePosterImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "landscape_poster_image_url");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_bytes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Capacity is set from the row count. An empty table yields an empty list, which the
          // Single emits as success, unlike findByContentId.
          final List<DownloadedVideo> _result = new ArrayList<DownloadedVideo>(_cursor.getCount());
          // Each row becomes a new DownloadedVideo filled through its setters, so the list holds
          // no shared objects.
          while(_cursor.moveToNext()) {
            final DownloadedVideo _item;
            _item = new DownloadedVideo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpContentId;
            _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            _item.setContentId(_tmpContentId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDirector;
            _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            _item.setDirector(_tmpDirector);
            final String _tmpCasts;
            _tmpCasts = _cursor.getString(_cursorIndexOfCasts);
            _item.setCasts(_tmpCasts);
            final String _tmpContentDescription;
            _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
            _item.setContentDescription(_tmpContentDescription);
            final String _tmpDownloadId;
            _tmpDownloadId = _cursor.getString(_cursorIndexOfDownloadId);
            _item.setDownloadId(_tmpDownloadId);
            final int _tmpProviderId;
            _tmpProviderId = _cursor.getInt(_cursorIndexOfProviderId);
            _item.setProviderId(_tmpProviderId);
            final String _tmpProviderName;
            _tmpProviderName = _cursor.getString(_cursorIndexOfProviderName);
            _item.setProviderName(_tmpProviderName);
            final int _tmpVodType;
            _tmpVodType = _cursor.getInt(_cursorIndexOfVodType);
            _item.setVodType(_tmpVodType);
            final String _tmpPosterImageUrl;
            _tmpPosterImageUrl = _cursor.getString(_cursorIndexOfPosterImageUrl);
            _item.setPosterImageUrl(_tmpPosterImageUrl);
            final String _tmpLandscapePosterImageUrl;
            _tmpLandscapePosterImageUrl = _cursor.getString(_cursorIndexOfLandscapePosterImageUrl);
            _item.setLandscapePosterImageUrl(_tmpLandscapePosterImageUrl);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final long _tmpDownloadedBytes;
            _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
            _item.setDownloadedBytes(_tmpDownloadedBytes);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released when this callable is garbage collected rather than after each
        // run, because later subscriptions reuse the same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public int count(final String downloadId) {
    // LIKE treats % and _ inside downloadId as wildcards and ignores ASCII letter case in SQLite,
    // so the count can include rows whose download_id differs in those ways. A null argument makes
    // LIKE yield NULL, so the count is 0.
    final String _sql = "SELECT COUNT(*) from downloaded_video where download_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (downloadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, downloadId);
    }
    // Runs right away on the calling thread, unlike the Single-based reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even when nothing matches, so this normally reads 0 from that
      // row; the else branch also gives 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after use, since nothing outlives this call.
      _statement.release();
    }
  }

  @Override
  public Single<DownloadedVideo> findByContentId(final int id) {
    // An int compared with LIKE is matched as text, so id 42 matches content_id 42 but not 420,
    // and an int can carry no wildcard.
    final String _sql = "SELECT * FROM downloaded_video where content_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once at call time; every subscription reruns the query with this same id.
    _statement.bindLong(_argIndex, (long) id);
    return RxRoom.createSingle(new Callable<DownloadedVideo>() {
      @Override
      public DownloadedVideo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
          final int _cursorIndexOfCasts = CursorUtil.getColumnIndexOrThrow(_cursor, "casts");
          final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "content_description");
          final int _cursorIndexOfDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_id");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
          final int _cursorIndexOfProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_name");
          final int _cursorIndexOfVodType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfPosterImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_image_url");
          final int _cursorIndexOfLandscapePosterImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "landscape_poster_image_url");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded_bytes");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final DownloadedVideo _result;
          // Only the first row is mapped. If several rows share the content_id, the query has no
          // ORDER BY, so which one is returned is not fixed.
          if(_cursor.moveToFirst()) {
            _result = new DownloadedVideo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpContentId;
            _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            _result.setContentId(_tmpContentId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpDirector;
            _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            _result.setDirector(_tmpDirector);
            final String _tmpCasts;
            _tmpCasts = _cursor.getString(_cursorIndexOfCasts);
            _result.setCasts(_tmpCasts);
            final String _tmpContentDescription;
            _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
            _result.setContentDescription(_tmpContentDescription);
            final String _tmpDownloadId;
            _tmpDownloadId = _cursor.getString(_cursorIndexOfDownloadId);
            _result.setDownloadId(_tmpDownloadId);
            final int _tmpProviderId;
            _tmpProviderId = _cursor.getInt(_cursorIndexOfProviderId);
            _result.setProviderId(_tmpProviderId);
            final String _tmpProviderName;
            _tmpProviderName = _cursor.getString(_cursorIndexOfProviderName);
            _result.setProviderName(_tmpProviderName);
            final int _tmpVodType;
            _tmpVodType = _cursor.getInt(_cursorIndexOfVodType);
            _result.setVodType(_tmpVodType);
            final String _tmpPosterImageUrl;
            _tmpPosterImageUrl = _cursor.getString(_cursorIndexOfPosterImageUrl);
            _result.setPosterImageUrl(_tmpPosterImageUrl);
            final String _tmpLandscapePosterImageUrl;
            _tmpLandscapePosterImageUrl = _cursor.getString(_cursorIndexOfLandscapePosterImageUrl);
            _result.setLandscapePosterImageUrl(_tmpLandscapePosterImageUrl);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _result.setState(_tmpState);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _result.setProgress(_tmpProgress);
            final long _tmpDownloadedBytes;
            _tmpDownloadedBytes = _cursor.getLong(_cursorIndexOfDownloadedBytes);
            _result.setDownloadedBytes(_tmpDownloadedBytes);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
          } else {
            _result = null;
          }
          // An empty result becomes an EmptyResultSetException carrying the SQL text, which the
          // Single delivers through onError, because an RxJava Single cannot emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on both the success path and the exception path.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in getAll, the query returns to the pool only when the callable is collected, so
        // resubscribing to the Single still works.
        _statement.release();
      }
    });
  }
}
