/*
 * Opens the ClassicalMusic database through RoomOpenHelper at schema version 6. Its Delegate
 * creates the table and its unique index, checks an existing file against the expected columns and
 * index, and passes lifecycle events on to the registered callbacks. The invalidation tracker
 * reports writes to ClassicalMusic to observers. clearAllTables empties the table and compacts the
 * file, and classicalDao hands out a single DAO shared by every caller.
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

import com.cyrivia.ringtoneandroid.data.dao.ClassicalMusicDao;
import com.cyrivia.ringtoneandroid.data.dao.ClassicalMusicDao_Impl;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The ClassicalMusic table: one row per category, contents stored as JSON text by
 * ClassicalMusicConverter; classical_id also has a unique index.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClassicalMusicDatabase_Impl extends ClassicalMusicDatabase {
  private volatile ClassicalMusicDao _classicalMusicDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 6 is the schema version. A file at another version goes through migration, which
    // RoomOpenHelper surrounds with onPreMigrate, onValidateSchema and onPostMigrate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // classical_id is the primary key and every column is NOT NULL; number_of_music is stored
        // as TEXT, not as a number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ClassicalMusic` (`classical_id` TEXT NOT NULL, `cate_name` TEXT NOT NULL, `number_of_music` TEXT NOT NULL, `is_multiple_artis` INTEGER NOT NULL, `is_most_popular` INTEGER NOT NULL, `isCollectionFree` INTEGER NOT NULL, `contents` TEXT NOT NULL, `isUnlocked` INTEGER NOT NULL, PRIMARY KEY(`classical_id`))");
        // A unique index on the primary-key column as well. Validation expects this index, so a
        // file without it is rejected.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ClassicalMusic_classical_id` ON `ClassicalMusic` (`classical_id`)");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Writes the schema identity into row 42 of room_master_table. INSERT OR REPLACE keeps a
        // single row, and RoomOpenHelper compares that row with the two strings after the delegate
        // when an existing file is opened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0dd496870c8e691072dc722b5cbed13c')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used when migration falls back to rebuilding: the table and all its rows are dropped,
        // and each callback hears onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `ClassicalMusic`");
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
        // The database handle and the invalidation tracker are ready before any callback's onOpen
        // runs, so queries made there are tracked.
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
        // Drops any FTS content-sync triggers ahead of migration; none exist here, because the
        // schema has no FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsClassicalMusic = new HashMap<String, TableInfo.Column>(8);
        // Arguments are the column name, its type, NOT NULL, its place in the primary key (1 for
        // classical_id, 0 for the rest) and no default value.
        _columnsClassicalMusic.put("classical_id", new TableInfo.Column("classical_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassicalMusic.put("cate_name", new TableInfo.Column("cate_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassicalMusic.put("number_of_music", new TableInfo.Column("number_of_music", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassicalMusic.put("is_multiple_artis", new TableInfo.Column("is_multiple_artis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassicalMusic.put("is_most_popular", new TableInfo.Column("is_most_popular", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassicalMusic.put("isCollectionFree", new TableInfo.Column("isCollectionFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassicalMusic.put("contents", new TableInfo.Column("contents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassicalMusic.put("isUnlocked", new TableInfo.Column("isUnlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassicalMusic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassicalMusic = new HashSet<TableInfo.Index>(1);
        // The index is unique, on classical_id, ascending. Because indices are part of the
        // comparison, a changed or missing index also fails validation.
        _indicesClassicalMusic.add(new TableInfo.Index("index_ClassicalMusic_classical_id", true, Arrays.asList("classical_id"), Arrays.asList("ASC")));
        final TableInfo _infoClassicalMusic = new TableInfo("ClassicalMusic", _columnsClassicalMusic, _foreignKeysClassicalMusic, _indicesClassicalMusic);
        // Reads the table as it exists in the file. If it differs from the expected TableInfo,
        // opening fails with both descriptions in the message.
        final TableInfo _existingClassicalMusic = TableInfo.read(db, "ClassicalMusic");
        if (!_infoClassicalMusic.equals(_existingClassicalMusic)) {
          return new RoomOpenHelper.ValidationResult(false, "ClassicalMusic(com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusic).\n"
                  + " Expected:\n" + _infoClassicalMusic + "\n"
                  + " Found:\n" + _existingClassicalMusic);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0dd496870c8e691072dc722b5cbed13c", "e1d13919f397d32af00a7d7b84cddea7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified about ClassicalMusic only; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ClassicalMusic");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread. The delete is wrapped in a transaction, so a failure
    // leaves the rows in place.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ClassicalMusic`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint copies the changes into the main file. VACUUM shrinks that file
      // only when no outer transaction is still open, since SQLite refuses to vacuum inside one.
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
    // Lists, for the DAO, the converter classes it depends on; Room checks these against the
    // converters supplied when the database is built.
    _typeConvertersMap.put(ClassicalMusicDao.class, ClassicalMusicDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set of auto-migration specs and the list of auto-migrations are both empty for this
    // database.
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
  public ClassicalMusicDao classicalDao() {
    // The volatile read avoids locking once the DAO exists. The check repeated inside synchronized
    // ensures that two threads arriving together still get the same instance.
    if (_classicalMusicDao != null) {
      return _classicalMusicDao;
    } else {
      synchronized(this) {
        if(_classicalMusicDao == null) {
          _classicalMusicDao = new ClassicalMusicDao_Impl(this);
        }
        return _classicalMusicDao;
      }
    }
  }
}
