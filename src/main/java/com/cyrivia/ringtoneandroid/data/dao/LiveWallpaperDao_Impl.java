/*
 * Stores and loads LiveWallpaper rows in a Room-backed SQLite table through one RoomDatabase
 * handed in at construction. Writes go through two adapters and one shared delete statement, all
 * built once in the constructor. Each write runs inside its own transaction, so a thrown exception
 * rolls the change back. Reads take a pooled query, walk the cursor and map columns by name into
 * new LiveWallpaper objects. While mapping, they turn 0/1 integers into booleans and the contents
 * text back into a list through ListWallpaperConverter. Every method blocks the calling thread.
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

import com.cyrivia.ringtoneandroid.data.converter.ListWallpaperConverter;
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaper;
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaperContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveWallpaperDao_Impl implements LiveWallpaperDao {
  // Database shared by every adapter and query below; all transactions are begun and ended on it.
  private final RoomDatabase __db;

  // Reusable insert statement; the column order in its SQL must match bind positions 1 to 6
  // exactly.
  private final EntityInsertionAdapter<LiveWallpaper> __insertionAdapterOfLiveWallpaper;

  // Update adapter; handle() binds one object and runs the UPDATE below once per call.
  private final EntityDeletionOrUpdateAdapter<LiveWallpaper> __updateAdapterOfLiveWallpaper;

  // Holds the unconditional delete used by clearAll.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public LiveWallpaperDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveWallpaper = new EntityInsertionAdapter<LiveWallpaper>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a constraint, such as a duplicate
        // key, without throwing. Re-inserting an existing wallpaper therefore leaves the stored
        // row unchanged instead of refreshing it.
        return "INSERT OR IGNORE INTO `LiveWallpaper` (`wallpaper_id`,`cate_name`,`is_most_popular`,`number_of_items`,`isStaticWallpaper`,`contents`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveWallpaper value) {
        // Nullable text fields are bound as SQL NULL explicitly, since bindString is meant for
        // non-null values.
        if (value.getWallpaper_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWallpaper_id());
        }
        if (value.getCate_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCate_name());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0, matching the != 0 test used
        // when reading them back.
        _tmp = value.is_most_popular() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getNumber_of_items() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber_of_items());
        }
        final int _tmp_1;
        _tmp_1 = value.isStaticWallpaper() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final String _tmp_2;
        // The contents list is flattened to one text column by the converter; if it yields null,
        // the column is stored as NULL.
        _tmp_2 = ListWallpaperConverter.INSTANCE.toString(value.getContents());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
      }
    };
    this.__updateAdapterOfLiveWallpaper = new EntityDeletionOrUpdateAdapter<LiveWallpaper>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. The row is located
        // by the object's own wallpaper_id, so the id column is rewritten to the same value it
        // already had.
        return "UPDATE OR ABORT `LiveWallpaper` SET `wallpaper_id` = ?,`cate_name` = ?,`is_most_popular` = ?,`number_of_items` = ?,`isStaticWallpaper` = ?,`contents` = ? WHERE `wallpaper_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveWallpaper value) {
        if (value.getWallpaper_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWallpaper_id());
        }
        if (value.getCate_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCate_name());
        }
        final int _tmp;
        _tmp = value.is_most_popular() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getNumber_of_items() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumber_of_items());
        }
        final int _tmp_1;
        _tmp_1 = value.isStaticWallpaper() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final String _tmp_2;
        _tmp_2 = ListWallpaperConverter.INSTANCE.toString(value.getContents());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // Position 7 feeds the WHERE clause. A null id binds NULL, and since wallpaper_id = NULL
        // is never true in SQL, such an update changes no row.
        if (value.getWallpaper_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWallpaper_id());
        }
      }
    };
    // Compiled statement shared across calls; clearAll acquires it and must release it when done.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LiveWallpaper";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<LiveWallpaper> liveWallpaperCategoryList) {
    // Throws instead of running this blocking call while a suspending transaction is in progress
    // on the database.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch.
    // Rows dropped by OR IGNORE do not count as failures.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveWallpaper.insert(liveWallpaperCategoryList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final LiveWallpaper liveWallpaper) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveWallpaper.insert(liveWallpaper);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the stored row whose wallpaper_id equals the object's id. The count of changed rows is
  // discarded, so a missing row passes silently.
  @Override
  public void update(final LiveWallpaper liveWallpaper) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLiveWallpaper.handle(liveWallpaper);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it is returned even when the delete throws.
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

  // count(*) always yields exactly one row, so the 0 fallback below only covers an empty cursor.
  @Override
  public int getAllLiveWallpaperSize() {
    final String _sql = "SELECT count(*) FROM LiveWallpaper";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor and null supplies no cancellation signal; both the
    // cursor and the pooled query are freed in finally.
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

  // Loads every row with no ORDER BY, so the list order is whatever SQLite returns; an empty table
  // gives an empty list.
  @Override
  public List<LiveWallpaper> getAllLiveWallpaper() {
    final String _sql = "SELECT * FROM LiveWallpaper";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop, so a missing column throws here
      // instead of reading wrong data.
      final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
      final int _cursorIndexOfCateName = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_name");
      final int _cursorIndexOfIsMostPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_popular");
      final int _cursorIndexOfNumberOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_items");
      final int _cursorIndexOfIsStaticWallpaper = CursorUtil.getColumnIndexOrThrow(_cursor, "isStaticWallpaper");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      // Presized to the row count so the list does not grow while filling.
      final List<LiveWallpaper> _result = new ArrayList<LiveWallpaper>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveWallpaper _item;
        final String _tmpWallpaper_id;
        if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
          _tmpWallpaper_id = null;
        } else {
          _tmpWallpaper_id = _cursor.getString(_cursorIndexOfWallpaperId);
        }
        final String _tmpCate_name;
        if (_cursor.isNull(_cursorIndexOfCateName)) {
          _tmpCate_name = null;
        } else {
          _tmpCate_name = _cursor.getString(_cursorIndexOfCateName);
        }
        final boolean _tmpIs_most_popular;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMostPopular);
        // Any non-zero value reads as true, so a stored 2 would also give true.
        _tmpIs_most_popular = _tmp != 0;
        final String _tmpNumber_of_items;
        if (_cursor.isNull(_cursorIndexOfNumberOfItems)) {
          _tmpNumber_of_items = null;
        } else {
          _tmpNumber_of_items = _cursor.getString(_cursorIndexOfNumberOfItems);
        }
        final boolean _tmpIsStaticWallpaper;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStaticWallpaper);
        _tmpIsStaticWallpaper = _tmp_1 != 0;
        final List<LiveWallpaperContent> _tmpContents;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfContents)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfContents);
        }
        // A NULL contents column reaches the converter as null, and the list passed to the
        // constructor is whatever the converter returns for it.
        _tmpContents = ListWallpaperConverter.INSTANCE.fromString(_tmp_2);
        _item = new LiveWallpaper(_tmpWallpaper_id,_tmpCate_name,_tmpIs_most_popular,_tmpNumber_of_items,_tmpIsStaticWallpaper,_tmpContents);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one wallpaper by id. A null id binds NULL, which matches no row, so the result is
  // null, as it is when no row has that id.
  @Override
  public LiveWallpaper getLiveWallpaperByCategoryId(final String mCategoryId) {
    final String _sql = "SELECT * FROM LiveWallpaper WHERE  wallpaper_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mCategoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWallpaperId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallpaper_id");
      final int _cursorIndexOfCateName = CursorUtil.getColumnIndexOrThrow(_cursor, "cate_name");
      final int _cursorIndexOfIsMostPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_popular");
      final int _cursorIndexOfNumberOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_items");
      final int _cursorIndexOfIsStaticWallpaper = CursorUtil.getColumnIndexOrThrow(_cursor, "isStaticWallpaper");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
      final LiveWallpaper _result;
      // Only the first matching row is mapped; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpWallpaper_id;
        if (_cursor.isNull(_cursorIndexOfWallpaperId)) {
          _tmpWallpaper_id = null;
        } else {
          _tmpWallpaper_id = _cursor.getString(_cursorIndexOfWallpaperId);
        }
        final String _tmpCate_name;
        if (_cursor.isNull(_cursorIndexOfCateName)) {
          _tmpCate_name = null;
        } else {
          _tmpCate_name = _cursor.getString(_cursorIndexOfCateName);
        }
        final boolean _tmpIs_most_popular;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMostPopular);
        _tmpIs_most_popular = _tmp != 0;
        final String _tmpNumber_of_items;
        if (_cursor.isNull(_cursorIndexOfNumberOfItems)) {
          _tmpNumber_of_items = null;
        } else {
          _tmpNumber_of_items = _cursor.getString(_cursorIndexOfNumberOfItems);
        }
        final boolean _tmpIsStaticWallpaper;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStaticWallpaper);
        _tmpIsStaticWallpaper = _tmp_1 != 0;
        final List<LiveWallpaperContent> _tmpContents;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfContents)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfContents);
        }
        _tmpContents = ListWallpaperConverter.INSTANCE.fromString(_tmp_2);
        _result = new LiveWallpaper(_tmpWallpaper_id,_tmpCate_name,_tmpIs_most_popular,_tmpNumber_of_items,_tmpIsStaticWallpaper,_tmpContents);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns no converter classes; the converters used above are reached directly through their
  // INSTANCE objects.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
