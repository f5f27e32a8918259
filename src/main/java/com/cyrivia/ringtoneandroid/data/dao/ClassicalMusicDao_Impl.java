/*
 * Persists ClassicalMusic categories in a SQLite table through a Room database. Most columns map
 * directly, with booleans stored as 0/1. The contents list goes through ClassicalMusicConverter:
 * toString on the way in, fromString on the way out. Writes use an insert adapter that skips
 * conflicting rows and an update adapter keyed on classical_id, each inside its own transaction,
 * and clearAll reuses one shared DELETE statement. The three readers each take a pooled query, map
 * cursor rows back into ClassicalMusic objects, and close the cursor and release the query in
 * finally. Row count, all rows, or a single row by id are the three read options.
 */
package com.cyrivia.ringtoneandroid.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrivia.ringtoneandroid.data.converter.ClassicalMusicConverter;
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusic;
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClassicalMusicDao_Impl implements ClassicalMusicDao {
  // Database passed to the constructor; every adapter, statement and query here is bound to it.
  private final RoomDatabase __db;

  // Shared by insert and insertAll. The adapter reuses one compiled statement for each row it
  // binds.
  private final EntityInsertionAdapter<ClassicalMusic> __insertionAdapterOfClassicalMusic;

  private final EntityDeletionOrUpdateAdapter<ClassicalMusic> __updateAdapterOfClassicalMusic;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ClassicalMusicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClassicalMusic = new EntityInsertionAdapter<ClassicalMusic>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that would break a table constraint instead of failing, so the
        // other rows in an insertAll list are still written.
        return "INSERT OR IGNORE INTO `ClassicalMusic` (`classical_id`,`cate_name`,`number_of_music`,`is_multiple_artis`,`is_most_popular`,`isCollectionFree`,`contents`,`isUnlocked`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassicalMusic value) {
        // Placeholder numbers follow the column list in the query. Null strings are bound as NULL
        // explicitly, since bindString needs a value.
        if (value.getClassical_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClassical_id());
        }
        if (value.getCate_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCate_name());
        }
        if (value.getNumber_of_music() == null) {
          stmt.bindNull(3);
        } else {
          // number_of_music is kept as text, not as a number.
          stmt.bindString(3, value.getNumber_of_music());
        }
        final int _tmp;
        // Each boolean is stored as 1 or 0; the readers turn any nonzero value back into true.
        _tmp = value.is_multiple_artis() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.is_most_popular() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCollectionFree() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        // The contents list becomes one string column via the converter. If the converter returns
        // null, placeholder 7 gets NULL.
        final String _tmp_3 = ClassicalMusicConverter.INSTANCE.toString(value.getContents());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.isUnlocked() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
      }
    };
    this.__updateAdapterOfClassicalMusic = new EntityDeletionOrUpdateAdapter<ClassicalMusic>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 8 set every column and placeholder 9 picks the row by classical_id. An
        // object whose id matches no row updates nothing, and OR ABORT makes a constraint
        // violation throw.
        return "UPDATE OR ABORT `ClassicalMusic` SET `classical_id` = ?,`cate_name` = ?,`number_of_music` = ?,`is_multiple_artis` = ?,`is_most_popular` = ?,`isCollectionFree` = ?,`contents` = ?,`isUnlocked` = ? WHERE `classical_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassicalMusic value) {
        if (value.getClassical_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClassical_id());
        }
        if (value.getCate_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCate_name());
        }
        if (value.getNumber_of_music() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNumber_of_music());
        }
        final int _tmp;
        _tmp = value.is_multiple_artis() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.is_most_popular() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCollectionFree() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        // The contents list is converted again on each update, so the stored string always comes
        // from the object passed in.
        final String _tmp_3 = ClassicalMusicConverter.INSTANCE.toString(value.getContents());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.isUnlocked() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        // A null id binds NULL. Because `classical_id = NULL` is never true in SQL, the update
        // then matches no row.
        if (value.getClassical_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getClassical_id());
        }
      }
    };
    // Compiled once and shared; clearAll must acquire it and release it around each use.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ClassicalMusic";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ClassicalMusic> classicalMusicCategoryList) {
    // Writes follow a fixed order: check, begin, do the work, mark success, then end in finally.
    // endTransaction commits only if setTransactionSuccessful was reached, so an exception while
    // inserting a list rolls back all rows of that list.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClassicalMusic.insert(classicalMusicCategoryList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ClassicalMusic classicalMusicCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClassicalMusic.insert(classicalMusicCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ClassicalMusic classicalMusic) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object into the update statement and runs it inside the transaction
      // opened above.
      __updateAdapterOfClassicalMusic.handle(classicalMusic);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public int getAllClassicalMusicSize() {
    final String _sql = "SELECT count(*) FROM ClassicalMusic";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false and null run the query without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row, so the 0 branch only covers a cursor that has no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query is released, so the pooled query is never reused
      // while rows are still being read.
      _statement.release();
    }
  }

  @Override
  public List<ClassicalMusic> getAllClassicalMusic() {
    final String _sql = "SELECT * FROM ClassicalMusic";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws here
      // rather than giving wrong data later.
      final int _cursorIndexOfClassicalId = CursorUtil.getColumnIndexOrThrow(_cursor, "classical_id");
      final int _cursorIndexOfCateName = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_name");
      final int _cursorIndexOfNumberOfMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_music");
      final int _cursorIndexOfIsMultipleArtis = CursorUtil.getColumnIndexOrThrow(_cursor, "is_multiple_artis");
      final int _cursorIndexOfIsMostPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_popular");
      final int _cursorIndexOfIsCollectionFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollectionFree");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlocked");
      // The list is sized to the row count up front, so adding rows does not trigger a resize.
      final List<ClassicalMusic> _result = new ArrayList<ClassicalMusic>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClassicalMusic _item;
        final String _tmpClassical_id;
        if (_cursor.isNull(_cursorIndexOfClassicalId)) {
          _tmpClassical_id = null;
        } else {
          _tmpClassical_id = _cursor.getString(_cursorIndexOfClassicalId);
        }
        final String _tmpCate_name;
        if (_cursor.isNull(_cursorIndexOfCateName)) {
          _tmpCate_name = null;
        } else {
          _tmpCate_name = _cursor.getString(_cursorIndexOfCateName);
        }
        final String _tmpNumber_of_music;
        if (_cursor.isNull(_cursorIndexOfNumberOfMusic)) {
          _tmpNumber_of_music = null;
        } else {
          _tmpNumber_of_music = _cursor.getString(_cursorIndexOfNumberOfMusic);
        }
        final boolean _tmpIs_multiple_artis;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMultipleArtis);
        // Any nonzero value reads as true, for example 1 gives true and 0 gives false.
        _tmpIs_multiple_artis = _tmp != 0;
        final boolean _tmpIs_most_popular;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMostPopular);
        _tmpIs_most_popular = _tmp_1 != 0;
        final boolean _tmpIsCollectionFree;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCollectionFree);
        _tmpIsCollectionFree = _tmp_2 != 0;
        final String _tmp_3;
        // A NULL contents column passes null to fromString. What comes back for null is decided by
        // the converter.
        if (_cursor.isNull(_cursorIndexOfContents)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfContents);
        }
        final List<ClassicalMusicContent> _tmpContents = ClassicalMusicConverter.INSTANCE.fromString(_tmp_3);
        final boolean _tmpIsUnlocked;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsUnlocked);
        _tmpIsUnlocked = _tmp_4 != 0;
        // Constructor arguments follow the same column order as the insert query.
        _item = new ClassicalMusic(_tmpClassical_id,_tmpCate_name,_tmpNumber_of_music,_tmpIs_multiple_artis,_tmpIs_most_popular,_tmpIsCollectionFree,_tmpContents,_tmpIsUnlocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ClassicalMusic findClassicalMusicCateById(final String mCategoryId) {
    // SQLite treats == the same as =. For example, with id "x1" and a stored row "x1", that row is
    // returned; with no match, the result is null.
    final String _sql = "SELECT * FROM ClassicalMusic WHERE  classical_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Because `classical_id == NULL` is never true in SQL, the method then
    // returns null.
    if (mCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mCategoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClassicalId = CursorUtil.getColumnIndexOrThrow(_cursor, "classical_id");
      final int _cursorIndexOfCateName = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_name");
      final int _cursorIndexOfNumberOfMusic = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_music");
      final int _cursorIndexOfIsMultipleArtis = CursorUtil.getColumnIndexOrThrow(_cursor, "is_multiple_artis");
      final int _cursorIndexOfIsMostPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_popular");
      final int _cursorIndexOfIsCollectionFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollectionFree");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlocked");
      final ClassicalMusic _result;
      // Only the first row is read; if several rows shared the id, the rest are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpClassical_id;
        if (_cursor.isNull(_cursorIndexOfClassicalId)) {
          _tmpClassical_id = null;
        } else {
          _tmpClassical_id = _cursor.getString(_cursorIndexOfClassicalId);
        }
        final String _tmpCate_name;
        if (_cursor.isNull(_cursorIndexOfCateName)) {
          _tmpCate_name = null;
        } else {
          _tmpCate_name = _cursor.getString(_cursorIndexOfCateName);
        }
        final String _tmpNumber_of_music;
        if (_cursor.isNull(_cursorIndexOfNumberOfMusic)) {
          _tmpNumber_of_music = null;
        } else {
          _tmpNumber_of_music = _cursor.getString(_cursorIndexOfNumberOfMusic);
        }
        final boolean _tmpIs_multiple_artis;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMultipleArtis);
        _tmpIs_multiple_artis = _tmp != 0;
        final boolean _tmpIs_most_popular;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMostPopular);
        _tmpIs_most_popular = _tmp_1 != 0;
        final boolean _tmpIsCollectionFree;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCollectionFree);
        _tmpIsCollectionFree = _tmp_2 != 0;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfContents)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfContents);
        }
        final List<ClassicalMusicContent> _tmpContents = ClassicalMusicConverter.INSTANCE.fromString(_tmp_3);
        final boolean _tmpIsUnlocked;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsUnlocked);
        _tmpIsUnlocked = _tmp_4 != 0;
        _result = new ClassicalMusic(_tmpClassical_id,_tmpCate_name,_tmpNumber_of_music,_tmpIs_multiple_artis,_tmpIs_most_popular,_tmpIsCollectionFree,_tmpContents,_tmpIsUnlocked);
      } else {
        // No matching row gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list. The contents conversion is done by calling
  // ClassicalMusicConverter.INSTANCE directly in the bind and read code.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
