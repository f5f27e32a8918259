/*
 * Builds and opens the SQLite store behind the LiveWallpaper table for the database class it
 * extends. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, opens and
 * validates the single table, and Room calls that delegate while the helper opens the file. onOpen
 * stores the open connection in mDatabase and starts the invalidation tracker from
 * createInvalidationTracker, so writes to LiveWallpaper reach observers. The DAO is built lazily
 * on first request and then shared by every later caller.
 */
package com.cyrivia.ringtoneandroid.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cyrivia.ringtoneandroid.data.dao.LiveWallpaperDao;
import com.cyrivia.ringtoneandroid.data.dao.LiveWallpaperDao_Impl;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The LiveWallpaper table: one row per category, contents stored as JSON text by
 * ListWallpaperConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveWallpaperDatabase_Impl extends LiveWallpaperDatabase {
  // Written at most once, under the instance lock in liveWallpaperDao(). It is volatile so a
  // thread that reads it without the lock sees a fully built DAO.
  private volatile LiveWallpaperDao _liveWallpaperDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate version 3 is the schema version. The two trailing strings are the identity hash
    // that createAllTables stores and a legacy hash. RoomOpenHelper checks them against the file
    // on open, so a schema changed without a version bump is caught.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // wallpaper_id is the only key, so a second row with the same id conflicts. Every column
        // is NOT NULL, and the boolean flags are kept as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LiveWallpaper` (`wallpaper_id` TEXT NOT NULL, `cate_name` TEXT NOT NULL, `is_most_popular` INTEGER NOT NULL, `number_of_items` TEXT NOT NULL, `isStaticWallpaper` INTEGER NOT NULL, `contents` TEXT NOT NULL, PRIMARY KEY(`wallpaper_id`))");
        // Creates Room's master table, whose single row holds the identity hash written on the
        // next line.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // INSERT OR REPLACE keeps one row, so re-running creation overwrites the hash instead of
        // failing. Later opens compare this value with the hash given to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3bf7f50ddd560a92c630b4172f1caf3b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs on a destructive migration: the table and all its rows are gone before any
        // registered callback hears of it through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `LiveWallpaper`");
        // mCallbacks is read once into a local, so the null check and the loop see the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is initialised, because the tracker and
        // RoomDatabase's transaction methods work through this connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops any FTS sync triggers before migration steps run. The schema here declares no FTS
        // table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Rebuilds the expected table from the entity. Column arguments are name, SQL type,
        // not-null, position in the primary key and default value. wallpaper_id at position 1 is
        // the sole key column, and 0 marks every other column as non-key.
        final HashMap<String, TableInfo.Column> _columnsLiveWallpaper = new HashMap<String, TableInfo.Column>(6);
        _columnsLiveWallpaper.put("wallpaper_id", new TableInfo.Column("wallpaper_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveWallpaper.put("cate_name", new TableInfo.Column("cate_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveWallpaper.put("is_most_popular", new TableInfo.Column("is_most_popular", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveWallpaper.put("number_of_items", new TableInfo.Column("number_of_items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveWallpaper.put("isStaticWallpaper", new TableInfo.Column("isStaticWallpaper", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveWallpaper.put("contents", new TableInfo.Column("contents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveWallpaper = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveWallpaper = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveWallpaper = new TableInfo("LiveWallpaper", _columnsLiveWallpaper, _foreignKeysLiveWallpaper, _indicesLiveWallpaper);
        // Reads the real columns, keys and indices from the open file. equals then compares them
        // with the expectation, so an extra column or a changed type gives false.
        final TableInfo _existingLiveWallpaper = TableInfo.read(db, "LiveWallpaper");
        if (!_infoLiveWallpaper.equals(_existingLiveWallpaper)) {
          // A false result carries this Expected/Found text, which Room reports when it refuses to
          // open the database.
          return new RoomOpenHelper.ValidationResult(false, "LiveWallpaper(com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaper).\n"
                  + " Expected:\n" + _infoLiveWallpaper + "\n"
                  + " Found:\n" + _existingLiveWallpaper);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3bf7f50ddd560a92c630b4172f1caf3b", "70576ca3b6f3c73e2b38e46def5b0368");
    // The helper takes the configured context, file name and factory. The callback above drives
    // creation, upgrade and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so the tracker watches LiveWallpaper alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LiveWallpaper");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete, checkpoint and VACUUM below block
    // on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // DELETE removes only rows; the table and its schema stay.
      _db.execSQL("DELETE FROM `LiveWallpaper`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, even if the delete threw. The full checkpoint copies the
      // write-ahead log into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so the file is shrunk only when the caller
      // holds no outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converter classes its queries need. Room uses this to pair the
    // converters given to its builder with the DAO.
    _typeConvertersMap.put(LiveWallpaperDao.class, LiveWallpaperDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migration specs are declared.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Empty, so no schema version change is handled by auto-migration here.
    return _autoMigrations;
  }

  @Override
  public LiveWallpaperDao liveWallpaperDao() {
    // This is a double-checked lazy init. The fast path skips the lock, and the second null check
    // inside synchronized makes two racing callers share one DAO.
    if (_liveWallpaperDao != null) {
      return _liveWallpaperDao;
    } else {
      synchronized(this) {
        if(_liveWallpaperDao == null) {
          _liveWallpaperDao = new LiveWallpaperDao_Impl(this);
        }
        return _liveWallpaperDao;
      }
    }
  }
}
