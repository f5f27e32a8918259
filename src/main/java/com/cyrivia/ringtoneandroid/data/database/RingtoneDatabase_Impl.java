/*
 * Builds and opens the SQLite store behind the ringtone table for the database class it extends.
 * createOpenHelper hands RoomOpenHelper a delegate that creates, drops, opens and checks the one
 * table. The delegate's onOpen publishes the connection through mDatabase and starts the
 * invalidation tracker, so queries observing ringtone rerun after writes. ringtoneDao() builds the
 * DAO once and returns the same instance afterwards.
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

import com.cyrivia.ringtoneandroid.data.dao.RingtoneDao;
import com.cyrivia.ringtoneandroid.data.dao.RingtoneDao_Impl;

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
 * The ringtone table: one row per category, cate_name and contents stored as JSON text by
 * RingtoneConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RingtoneDatabase_Impl extends RingtoneDatabase {
  // Set once under the instance lock. volatile lets the unlocked read in ringtoneDao() see the
  // completed object.
  private volatile RingtoneDao _ringtoneDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 3 is the schema version. The first trailing string matches the hash stored in
    // room_master_table by createAllTables, and the second is a legacy hash. A mismatch on open
    // means the schema changed without a version change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Eight NOT NULL columns with ringtone_id as the only key. The four is* flags are stored
        // as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ringtone` (`ringtone_id` TEXT NOT NULL, `cate_name` TEXT NOT NULL, `number_of_ringtones` TEXT NOT NULL, `isFeatured` INTEGER NOT NULL, `isMostPopular` INTEGER NOT NULL, `isCollectionFree` INTEGER NOT NULL, `contents` TEXT NOT NULL, `isUnlocked` INTEGER NOT NULL, PRIMARY KEY(`ringtone_id`))");
        // The master table must exist before the next line writes the identity hash into it.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // OR REPLACE overwrites the single hash row, so creation can run again without a conflict.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b7b32dc75eda2b99bc0aaa4f4de04a2')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Destructive path: the table and its data are dropped first, then each callback's
        // onDestructiveMigration runs.
        db.execSQL("DROP TABLE IF EXISTS `ringtone`");
        // Read once into a local, so the same list is checked and iterated.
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
        // Stored before tracker initialisation, because the tracker and the transaction helpers on
        // RoomDatabase use this connection.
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
        // Removes FTS sync triggers ahead of migration. No FTS table is declared in this schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The capacity of 8 matches the eight columns. In each Column, the fourth argument is the
        // primary-key position: ringtone_id has 1, and every other column has 0, meaning it is not
        // part of the key.
        final HashMap<String, TableInfo.Column> _columnsRingtone = new HashMap<String, TableInfo.Column>(8);
        _columnsRingtone.put("ringtone_id", new TableInfo.Column("ringtone_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("cate_name", new TableInfo.Column("cate_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("number_of_ringtones", new TableInfo.Column("number_of_ringtones", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("isFeatured", new TableInfo.Column("isFeatured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("isMostPopular", new TableInfo.Column("isMostPopular", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("isCollectionFree", new TableInfo.Column("isCollectionFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("contents", new TableInfo.Column("contents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRingtone.put("isUnlocked", new TableInfo.Column("isUnlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRingtone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRingtone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRingtone = new TableInfo("ringtone", _columnsRingtone, _foreignKeysRingtone, _indicesRingtone);
        // The table name passed here must be the lowercase "ringtone" used in the CREATE
        // statement, or the read finds no columns and the comparison fails.
        final TableInfo _existingRingtone = TableInfo.read(db, "ringtone");
        // Any difference in a column's type, nullability or key position, or an added or missing
        // column, makes this unequal.
        if (!_infoRingtone.equals(_existingRingtone)) {
          // Room shows this Expected/Found text when it refuses to open the file.
          return new RoomOpenHelper.ValidationResult(false, "ringtone(com.cyrivia.ringtoneandroid.viewmodel.Ringtone).\n"
                  + " Expected:\n" + _infoRingtone + "\n"
                  + " Found:\n" + _existingRingtone);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b7b32dc75eda2b99bc0aaa4f4de04a2", "7d3a5dd37828c6ff180ad966e694a636");
    // The file name and factory come from the builder configuration. The callback above runs
    // creation, migration and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the ringtone table is tracked; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ringtone");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the work below blocks on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Empties the table; the schema and the master-table hash remain.
      _db.execSQL("DELETE FROM `ringtone`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when the delete failed. A FULL checkpoint flushes the write-ahead log into the
      // database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Ties RingtoneDao to the converters its queries require, so Room can match converter
    // instances given to the builder.
    _typeConvertersMap.put(RingtoneDao.class, RingtoneDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migration specs.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // No auto-migrations are declared, so version changes are not handled here.
    return _autoMigrations;
  }

  @Override
  public RingtoneDao ringtoneDao() {
    // Unlocked fast path. A non-null value is always a completed DAO because the field is
    // volatile.
    if (_ringtoneDao != null) {
      return _ringtoneDao;
    } else {
      synchronized(this) {
        // The check is repeated under the lock so that racing first calls create a single DAO.
        if(_ringtoneDao == null) {
          _ringtoneDao = new RingtoneDao_Impl(this);
        }
        return _ringtoneDao;
      }
    }
  }
}
