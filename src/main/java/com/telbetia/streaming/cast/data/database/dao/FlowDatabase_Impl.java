/*
 * Builds the SQLite open helper for schema version 3 and answers Room's lifecycle calls. On
 * creation it makes the app tables plus Room's master table, and on a destructive migration it
 * drops them. On each create or migration it checks every table's columns against the expected
 * shape. It also names the tables the invalidation tracker watches and empties them all in
 * clearAllTables. It hands out one DAO of each kind, created lazily on first request and then
 * kept.
 */
package com.telbetia.streaming.cast.data.database.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for schema version 3. The tables are the ones the 1 to 2 migration and the DAO
 * implementations use: credential, search, downloaded_video, view_track and play_back.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FlowDatabase_Impl extends FlowDatabase {
  // Volatile so that a DAO assigned inside the synchronized block is seen fully built by threads
  // reading it without the lock.
  private volatile CredentialDAO _credentialDAO;

  private volatile SearchDAO _searchDAO;

  private volatile DownloadedVideoDAO _downloadedVideoDAO;

  private volatile ViewTrackDAO _viewTrackDAO;

  private volatile PlayBackDAO _playBackDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 3 is the schema version; RoomOpenHelper compares it with the version stored in the file to
    // decide whether to create, migrate or, when the builder allows it, drop and recreate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run on a file that already holds some tables; each column here
        // must match its entry in onValidateSchema, or Room rejects the schema when it validates.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `credential` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `access_token` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `value` TEXT NOT NULL, `created_at` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `director` TEXT NOT NULL, `casts` TEXT NOT NULL, `content_description` TEXT NOT NULL, `download_id` TEXT NOT NULL, `provider_id` INTEGER NOT NULL, `provider_name` TEXT NOT NULL, `content_type` INTEGER NOT NULL, `poster_image_url` TEXT NOT NULL, `landscape_poster_image_url` TEXT NOT NULL, `state` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `downloaded_bytes` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // view_track alone leaves six text columns nullable, which is why their validation entries
        // end in " ?".
        _db.execSQL("CREATE TABLE IF NOT EXISTS `view_track` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `video_id` INTEGER NOT NULL, `movie_name` TEXT, `start_time` TEXT, `end_time` TEXT, `video_start_time` TEXT, `video_end_time` TEXT, `active_pack` TEXT, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `play_back` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `created_at` TEXT NOT NULL, `episode_id` INTEGER NOT NULL, `episode_name` TEXT NOT NULL, `provider_id` INTEGER NOT NULL, `provider_name` TEXT NOT NULL, `content_type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `poster_image_url` TEXT NOT NULL, `landscape_poster_image_url` TEXT NOT NULL, `associated_url` TEXT NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `updated_at` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity value must equal the first string passed to RoomOpenHelper below;
        // Room compares them on open to detect a file made for a different schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b0e6c1f3a2d4e8f9a7c6b5d4e3f2a1b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the app tables are dropped; room_master_table remains, and its row is replaced when
        // the tables are created again.
        _db.execSQL("DROP TABLE IF EXISTS `credential`");
        _db.execSQL("DROP TABLE IF EXISTS `search`");
        _db.execSQL("DROP TABLE IF EXISTS `downloaded_video`");
        _db.execSQL("DROP TABLE IF EXISTS `view_track`");
        _db.execSQL("DROP TABLE IF EXISTS `play_back`");
        // Registered callbacks hear of the destructive migration only after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first, so the RoomDatabase already holds the open connection when the tracker is
        // set up and callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text sync triggers before any migration step; no FTS table is
        // declared here, as the empty shadow-table map shows.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Tables are checked in turn and the first mismatch is returned at once, so a failing table
      // hides problems in later ones.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final RoomOpenHelper.ValidationResult _credential = validate(_db, "credential",
            "id INTEGER 1", "uid TEXT", "access_token TEXT", "created_at TEXT", "updated_at TEXT");
        if (!_credential.isValid) {
          return _credential;
        }
        final RoomOpenHelper.ValidationResult _search = validate(_db, "search",
            "id INTEGER 1", "value TEXT", "created_at TEXT");
        if (!_search.isValid) {
          return _search;
        }
        final RoomOpenHelper.ValidationResult _downloadedVideo = validate(_db, "downloaded_video",
            "id INTEGER 1", "content_id INTEGER", "name TEXT", "director TEXT", "casts TEXT",
            "content_description TEXT", "download_id TEXT", "provider_id INTEGER", "provider_name TEXT",
            "content_type INTEGER", "poster_image_url TEXT", "landscape_poster_image_url TEXT",
            "state INTEGER", "progress INTEGER", "downloaded_bytes INTEGER", "created_at TEXT", "updated_at TEXT");
        if (!_downloadedVideo.isValid) {
          return _downloadedVideo;
        }
        final RoomOpenHelper.ValidationResult _viewTrack = validate(_db, "view_track",
            "id INTEGER 1", "video_id INTEGER", "movie_name TEXT ?", "start_time TEXT ?", "end_time TEXT ?",
            "video_start_time TEXT ?", "video_end_time TEXT ?", "active_pack TEXT ?", "status INTEGER", "type INTEGER");
        if (!_viewTrack.isValid) {
          return _viewTrack;
        }
        // The last table's result is returned as is, whether valid or not.
        return validate(_db, "play_back",
            "id INTEGER 1", "content_id INTEGER", "name TEXT", "created_at TEXT", "episode_id INTEGER",
            "episode_name TEXT", "provider_id INTEGER", "provider_name TEXT", "content_type INTEGER",
            "status INTEGER", "visible INTEGER", "poster_image_url TEXT", "landscape_poster_image_url TEXT",
            "associated_url TEXT", "position INTEGER", "duration INTEGER", "updated_at TEXT");
      }
    }, "5b0e6c1f3a2d4e8f9a7c6b5d4e3f2a1b", "9f1c2e3d4b5a69788796a5b4c3d2e1f0");
    // The file name and the SQLite implementation both come from the configuration the builder
    // supplied, not from this class.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Compares a table with its expected columns, each given as "name TYPE", followed by " 1" for
   * the primary key or " ?" for a nullable column; every other column is NOT NULL.
   */
  private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase _db, String _table,
      String... _columns) {
    final HashMap<String, TableInfo.Column> _columnsMap = new HashMap<String, TableInfo.Column>(_columns.length);
    for (String _column : _columns) {
      // Example: "uid TEXT" has two parts, so it is NOT NULL and not a key; "id INTEGER 1" becomes
      // primary-key position 1 and NOT NULL; "movie_name TEXT ?" has three parts with "?" last, so
      // it is neither key nor NOT NULL.
      final String[] _parts = _column.split(" ");
      final boolean _primaryKey = _parts.length > 2 && _parts[2].equals("1");
      final boolean _notNull = _parts.length == 2 || _primaryKey;
      // Entries are keyed by column name, so a repeated name in the list would overwrite the
      // earlier entry.
      _columnsMap.put(_parts[0], new TableInfo.Column(_parts[0], _parts[1], _notNull, _primaryKey ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
    }
    // The expected shape carries empty foreign-key and index sets; TableInfo.read supplies the
    // file's actual shape for the equals comparison.
    final TableInfo _info = new TableInfo(_table, _columnsMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    final TableInfo _existing = TableInfo.read(_db, _table);
    if (!_info.equals(_existing)) {
      // The message holds both shapes, so a failed check shows exactly which columns differ.
      return new RoomOpenHelper.ValidationResult(false, _table + "(" + _table + ").\n"
          + " Expected:\n" + _info + "\n"
          + " Found:\n" + _existing);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only the tables listed here are tracked; a new table
    // must be added to this list for observers to hear of its changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "credential","search","downloaded_video","view_track","play_back");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless main-thread queries were allowed, because the deletes and
    // VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `credential`");
      _db.execSQL("DELETE FROM `search`");
      _db.execSQL("DELETE FROM `downloaded_video`");
      _db.execSQL("DELETE FROM `view_track`");
      _db.execSQL("DELETE FROM `play_back`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the changes into the main file,
      // and VACUUM then compacts it; VACUUM is skipped while an outer transaction is still open,
      // since SQLite refuses to vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // No DAO needs type converters, so each maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CredentialDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SearchDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DownloadedVideoDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ViewTrackDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlayBackDAO.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // With no auto-migration specs or auto-migrations, version changes rely on whatever migrations
    // or fallback the builder was given.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public CredentialDAO credentialDAO() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // under the lock stops two threads from each building a DAO; every DAO getter below repeats
    // this.
    if (_credentialDAO != null) {
      return _credentialDAO;
    } else {
      synchronized(this) {
        if(_credentialDAO == null) {
          _credentialDAO = new CredentialDAO_Impl(this);
        }
        return _credentialDAO;
      }
    }
  }

  @Override
  public SearchDAO searchDAO() {
    if (_searchDAO != null) {
      return _searchDAO;
    } else {
      synchronized(this) {
        if(_searchDAO == null) {
          _searchDAO = new SearchDAO_Impl(this);
        }
        return _searchDAO;
      }
    }
  }

  @Override
  public DownloadedVideoDAO downloadedVideoDAO() {
    if (_downloadedVideoDAO != null) {
      return _downloadedVideoDAO;
    } else {
      synchronized(this) {
        if(_downloadedVideoDAO == null) {
          _downloadedVideoDAO = new DownloadedVideoDAO_Impl(this);
        }
        return _downloadedVideoDAO;
      }
    }
  }

  @Override
  public ViewTrackDAO viewTrackDAO() {
    if (_viewTrackDAO != null) {
      return _viewTrackDAO;
    } else {
      synchronized(this) {
        if(_viewTrackDAO == null) {
          _viewTrackDAO = new ViewTrackDAO_Impl(this);
        }
        return _viewTrackDAO;
      }
    }
  }

  @Override
  public PlayBackDAO playBackContinueDAO() {
    if (_playBackDAO != null) {
      return _playBackDAO;
    } else {
      synchronized(this) {
        if(_playBackDAO == null) {
          _playBackDAO = new PlayBackDAO_Impl(this);
        }
        return _playBackDAO;
      }
    }
  }
}
