/*
 * Persists and reads Ringtone rows of a Room-backed SQLite table through the RoomDatabase passed
 * to the constructor. The constructor builds an insert adapter, an update adapter and a shared
 * delete statement once. insertAll, insert, update and clearAll each run one of these inside its
 * own transaction and commit only when no exception is thrown. Reads take a pooled query, resolve
 * columns by name and rebuild each Ringtone. The cate_name text becomes a CateName and the
 * contents text a list through RingtoneConverter, and four 0/1 columns become booleans. All
 * methods run synchronously on the calling thread.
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

import com.cyrivia.ringtoneandroid.data.converter.RingtoneConverter;
import com.cyrivia.ringtoneandroid.model.CateName;
import com.cyrivia.ringtoneandroid.viewmodel.Ringtone;
import com.cyrivia.ringtoneandroid.viewmodel.RingtoneContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RingtoneDao_Impl implements RingtoneDao {
  // Database every statement, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Insert adapter; insert() binds each object through bind() below and executes the statement
  // once per object.
  private final EntityInsertionAdapter<Ringtone> __insertionAdapterOfRingtone;

  // Update adapter whose handle() binds one Ringtone and runs the UPDATE once.
  private final EntityDeletionOrUpdateAdapter<Ringtone> __updateAdapterOfRingtone;

  // Delete-all statement, reused across clearAll calls.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public RingtoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRingtone = new EntityInsertionAdapter<Ringtone>(__db) {
      @Override
      public String createQuery() {
        // The eight columns are bound in this order by bind() below. OR IGNORE silently drops a
        // row that would break a constraint such as a duplicate key. An already stored ringtone,
        // including its isUnlocked flag, is therefore not overwritten by a fresh insert.
        return "INSERT OR IGNORE INTO `Ringtone` (`ringtone_id`,`cate_name`,`number_of_ringtones`,`isFeatured`,`isMostPopular`,`isCollectionFree`,`contents`,`isUnlocked`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ringtone value) {
        if (value.getRingtone_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRingtone_id());
        }
        final String _tmp;
        // The category is turned into text by the converter; a null result is stored as NULL
        // rather than passed to bindString.
        _tmp = RingtoneConverter.INSTANCE.toCateString(value.getCate_name());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getNumber_of_ringtones() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNumber_of_ringtones());
        }
        final int _tmp_1;
        // Each of the four flags is stored as 1 for true and 0 for false; for example, a featured
        // but locked ringtone binds 1 at position 4 and 0 at position 8.
        _tmp_1 = value.isFeatured() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isMostPopular() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isCollectionFree() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final String _tmp_4;
        // The content list is stored as a single text value produced by the converter, or NULL
        // when it returns null.
        _tmp_4 = RingtoneConverter.INSTANCE.toString(value.getContents());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = value.isUnlocked() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
      }
    };
    this.__updateAdapterOfRingtone = new EntityDeletionOrUpdateAdapter<Ringtone>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT throws on a constraint violation and undoes the statement. Parameter 9 carries
        // the id for the WHERE clause, so nine values are bound for eight columns.
        return "UPDATE OR ABORT `Ringtone` SET `ringtone_id` = ?,`cate_name` = ?,`number_of_ringtones` = ?,`isFeatured` = ?,`isMostPopular` = ?,`isCollectionFree` = ?,`contents` = ?,`isUnlocked` = ? WHERE `ringtone_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ringtone value) {
        if (value.getRingtone_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRingtone_id());
        }
        final String _tmp;
        _tmp = RingtoneConverter.INSTANCE.toCateString(value.getCate_name());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getNumber_of_ringtones() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNumber_of_ringtones());
        }
        final int _tmp_1;
        _tmp_1 = value.isFeatured() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isMostPopular() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isCollectionFree() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final String _tmp_4;
        _tmp_4 = RingtoneConverter.INSTANCE.toString(value.getContents());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = value.isUnlocked() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        // The WHERE id comes from the same getter as position 1. With a null id the condition
        // ringtone_id = NULL is never true, so nothing is updated.
        if (value.getRingtone_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRingtone_id());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Ringtone";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Ringtone> ringtoneList) {
    // Throws if called while a suspending transaction is active, since this method blocks the
    // thread.
    __db.assertNotSuspendingTransaction();
    // All rows go in under one transaction. An exception on any of them skips
    // setTransactionSuccessful, so endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRingtone.insert(ringtoneList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one ringtone in its own transaction; a conflicting row is skipped by OR IGNORE without
  // raising an error.
  @Override
  public void insert(final Ringtone ringtone) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRingtone.insert(ringtone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites all eight columns of the row matching the object's ringtone_id. The number of rows
  // changed is not returned, so an unknown id is a silent no-op.
  @Override
  public void update(final Ringtone ringtone) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRingtone.handle(ringtone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement goes back
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful ran; otherwise the delete is
      // rolled back.
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  // Row count of the table; count(*) always returns one row, so the 0 branch is reached only for
  // an empty cursor.
  @Override
  public int getAllRingtoneSize() {
    final String _sql = "SELECT count(*) FROM Ringtone";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and has no cancellation signal; it and the pooled query are both
    // released in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every stored ringtone in unspecified order, with no ORDER BY; an empty table yields an
  // empty list.
  @Override
  public List<Ringtone> getAllRingtone() {
    final String _sql = "SELECT * FROM Ringtone";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is looked up by name once, before the loop. A schema without one of these
      // columns throws here rather than mixing up fields.
      final int _cursorIndexOfRingtoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone_id");
      final int _cursorIndexOfCateName = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_name");
      final int _cursorIndexOfNumberOfRingtones = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_ringtones");
      final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatured");
      final int _cursorIndexOfIsMostPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "isMostPopular");
      final int _cursorIndexOfIsCollectionFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollectionFree");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlocked");
      // Initial capacity equals the row count, so adding the rows never resizes the list.
      final List<Ringtone> _result = new ArrayList<Ringtone>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ringtone _item;
        final String _tmpRingtone_id;
        if (_cursor.isNull(_cursorIndexOfRingtoneId)) {
          _tmpRingtone_id = null;
        } else {
          _tmpRingtone_id = _cursor.getString(_cursorIndexOfRingtoneId);
        }
        final CateName _tmpCate_name;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCateName)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCateName);
        }
        // The converter maps the stored text, or null for a NULL column, back to a CateName.
        _tmpCate_name = RingtoneConverter.INSTANCE.fromStringCate(_tmp);
        final String _tmpNumber_of_ringtones;
        if (_cursor.isNull(_cursorIndexOfNumberOfRingtones)) {
          _tmpNumber_of_ringtones = null;
        } else {
          _tmpNumber_of_ringtones = _cursor.getString(_cursorIndexOfNumberOfRingtones);
        }
        final boolean _tmpIsFeatured;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFeatured);
        // Non-zero means true; for example, a stored 1 gives true and 0 gives false.
        _tmpIsFeatured = _tmp_1 != 0;
        final boolean _tmpIsMostPopular;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMostPopular);
        _tmpIsMostPopular = _tmp_2 != 0;
        final boolean _tmpIsCollectionFree;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollectionFree);
        _tmpIsCollectionFree = _tmp_3 != 0;
        final List<RingtoneContent> _tmpContents;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfContents)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfContents);
        }
        // The text column, or null, is expanded back into the content list by the converter.
        _tmpContents = RingtoneConverter.INSTANCE.fromString(_tmp_4);
        final boolean _tmpIsUnlocked;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsUnlocked);
        _tmpIsUnlocked = _tmp_5 != 0;
        // Arguments follow the table's column order: id, category, count text, three flags,
        // contents, then isUnlocked.
        _item = new Ringtone(_tmpRingtone_id,_tmpCate_name,_tmpNumber_of_ringtones,_tmpIsFeatured,_tmpIsMostPopular,_tmpIsCollectionFree,_tmpContents,_tmpIsUnlocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fetches one ringtone by id, or null when none matches. A null argument binds NULL, which
  // equals nothing in SQL, so it also gives null.
  @Override
  public Ringtone findRingtoneCateById(final String mRingtoneId) {
    final String _sql = "SELECT * FROM Ringtone WHERE  ringtone_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mRingtoneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mRingtoneId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRingtoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtone_id");
      final int _cursorIndexOfCateName = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_name");
      final int _cursorIndexOfNumberOfRingtones = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_ringtones");
      final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "isFeatured");
      final int _cursorIndexOfIsMostPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "isMostPopular");
      final int _cursorIndexOfIsCollectionFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollectionFree");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlocked");
      final Ringtone _result;
      // Only the first matching row is read, so a duplicated id would return just one of the rows.
      if(_cursor.moveToFirst()) {
        final String _tmpRingtone_id;
        if (_cursor.isNull(_cursorIndexOfRingtoneId)) {
          _tmpRingtone_id = null;
        } else {
          _tmpRingtone_id = _cursor.getString(_cursorIndexOfRingtoneId);
        }
        final CateName _tmpCate_name;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCateName)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCateName);
        }
        _tmpCate_name = RingtoneConverter.INSTANCE.fromStringCate(_tmp);
        final String _tmpNumber_of_ringtones;
        if (_cursor.isNull(_cursorIndexOfNumberOfRingtones)) {
          _tmpNumber_of_ringtones = null;
        } else {
          _tmpNumber_of_ringtones = _cursor.getString(_cursorIndexOfNumberOfRingtones);
        }
        final boolean _tmpIsFeatured;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFeatured);
        _tmpIsFeatured = _tmp_1 != 0;
        final boolean _tmpIsMostPopular;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsMostPopular);
        _tmpIsMostPopular = _tmp_2 != 0;
        final boolean _tmpIsCollectionFree;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCollectionFree);
        _tmpIsCollectionFree = _tmp_3 != 0;
        final List<RingtoneContent> _tmpContents;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfContents)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfContents);
        }
        _tmpContents = RingtoneConverter.INSTANCE.fromString(_tmp_4);
        final boolean _tmpIsUnlocked;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsUnlocked);
        _tmpIsUnlocked = _tmp_5 != 0;
        _result = new Ringtone(_tmpRingtone_id,_tmpCate_name,_tmpNumber_of_ringtones,_tmpIsFeatured,_tmpIsMostPopular,_tmpIsCollectionFree,_tmpContents,_tmpIsUnlocked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because RingtoneConverter is used through its INSTANCE object and needs no instance
  // supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
