/*
 * Opens the BirdSound database through RoomOpenHelper. Its Delegate creates the schema for version
 * 5, checks an existing file against the expected table, and passes lifecycle events on to the
 * registered callbacks. The invalidation tracker watches BirdSound so that observers learn of
 * writes. clearAllTables empties the table, and birdSoundDao hands out one shared DAO.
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

import com.cyrivia.ringtoneandroid.data.dao.BirdSoundDao;
import com.cyrivia.ringtoneandroid.data.dao.BirdSoundDao_Impl;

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
 * The BirdSound table: one row per sound; no column needs a type converter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BirdSoundDatabase_Impl extends BirdSoundDatabase {
  private volatile BirdSoundDao _birdSoundDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 5 is the schema version; a file at another version is migrated, with onPreMigrate,
    // onValidateSchema and onPostMigrate called around the migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // bird_sound_id is the primary key, so no two rows share an id, and every column is NOT
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BirdSound` (`bird_sound_id` TEXT NOT NULL, `sound_name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `isFavourite` INTEGER NOT NULL, PRIMARY KEY(`bird_sound_id`))");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Stores the schema identity in row 42 of room_master_table; RoomOpenHelper later compares
        // it with the two strings passed after the delegate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '79173cca198f3ee3608c614ceb3b32d9')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when migration falls back to rebuilding: the table and its rows are dropped, and
        // each callback is told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `BirdSound`");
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
        // mDatabase and the invalidation tracker are set up before the callbacks run, so their
        // onOpen work sees a ready database and is tracked.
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
        // Removes any FTS content-sync triggers before migrating; this schema has no FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsBirdSound = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are the name, the type, NOT NULL, the position in the primary key (1
        // for bird_sound_id, 0 for columns outside it) and no default.
        _columnsBirdSound.put("bird_sound_id", new TableInfo.Column("bird_sound_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBirdSound.put("sound_name", new TableInfo.Column("sound_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBirdSound.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBirdSound.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBirdSound = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBirdSound = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBirdSound = new TableInfo("BirdSound", _columnsBirdSound, _foreignKeysBirdSound, _indicesBirdSound);
        // Reads the table as it exists in the file. Any difference in columns, keys or indices
        // fails the check, and opening then fails with the expected and found text.
        final TableInfo _existingBirdSound = TableInfo.read(db, "BirdSound");
        if (!_infoBirdSound.equals(_existingBirdSound)) {
          return new RoomOpenHelper.ValidationResult(false, "BirdSound(com.cyrivia.ringtoneandroid.viewmodel.BirdSound).\n"
                  + " Expected:\n" + _infoBirdSound + "\n"
                  + " Found:\n" + _existingBirdSound);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "79173cca198f3ee3608c614ceb3b32d9", "75be0609808fbda186daad09dcca4aa6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only BirdSound is watched; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BirdSound");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread. The delete runs inside a transaction and is rolled back if it
    // throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BirdSound`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves the changes into the main file. VACUUM then shrinks the file,
      // but only when no outer transaction is open, because SQLite won't vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // For each DAO, the converter classes it needs, which Room checks against those supplied when
    // the database is built.
    _typeConvertersMap.put(BirdSoundDao.class, BirdSoundDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public BirdSoundDao birdSoundDao() {
    // The volatile read skips the lock once the DAO exists, and the re-check under the lock keeps
    // two racing threads from creating two instances.
    if (_birdSoundDao != null) {
      return _birdSoundDao;
    } else {
      synchronized(this) {
        if(_birdSoundDao == null) {
          _birdSoundDao = new BirdSoundDao_Impl(this);
        }
        return _birdSoundDao;
      }
    }
  }
}
