/*
 * Stores and reads BirdSound rows in a SQLite table through a Room database. Writes use one insert
 * adapter and one update adapter keyed on bird_sound_id, and each write runs in its own
 * transaction. clearAll reuses one shared DELETE statement. Reads take a pooled query, walk the
 * cursor and build one BirdSound per row, turning the favourite flag between a boolean and 0/1.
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

import com.cyrivia.ringtoneandroid.viewmodel.BirdSound;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BirdSoundDao_Impl implements BirdSoundDao {
  // Database passed to the constructor; every statement and transaction in this class runs on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BirdSound> __insertionAdapterOfBirdSound;

  private final EntityDeletionOrUpdateAdapter<BirdSound> __updateAdapterOfBirdSound;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public BirdSoundDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBirdSound = new EntityInsertionAdapter<BirdSound>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that would break a table constraint is skipped without an error,
        // and the rest of the list is still inserted.
        return "INSERT OR IGNORE INTO `BirdSound` (`bird_sound_id`,`sound_name`,`duration`,`isFavourite`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BirdSound value) {
        // Placeholders are 1-based and follow the column order in the query above. A null string
        // must be bound as NULL explicitly.
        if (value.getBird_sound_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBird_sound_id());
        }
        if (value.getSound_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSound_name());
        }
        stmt.bindLong(3, value.getDuration());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. getAllBirdSound reads
        // any nonzero value back as true.
        _tmp = value.isFavourite() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__updateAdapterOfBirdSound = new EntityDeletionOrUpdateAdapter<BirdSound>(__db) {
      @Override
      public String createQuery() {
        // The key is bound twice. Placeholder 1 sets it and placeholder 5 picks the row, so a
        // BirdSound whose id matches no row changes nothing. OR ABORT makes a constraint violation
        // throw, which ends update's transaction without committing.
        return "UPDATE OR ABORT `BirdSound` SET `bird_sound_id` = ?,`sound_name` = ?,`duration` = ?,`isFavourite` = ? WHERE `bird_sound_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BirdSound value) {
        if (value.getBird_sound_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBird_sound_id());
        }
        if (value.getSound_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSound_name());
        }
        stmt.bindLong(3, value.getDuration());
        final int _tmp;
        _tmp = value.isFavourite() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // A null id binds NULL here. Because `bird_sound_id = NULL` is never true in SQL, the
        // update then matches no row.
        if (value.getBird_sound_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBird_sound_id());
        }
      }
    };
    // Compiled once and shared; clearAll must acquire it and release it around each use.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BirdSound";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<BirdSound> birdSoundList) {
    // Every write follows the same order: check, begin, do the work, mark success, then end in
    // finally. endTransaction commits only if setTransactionSuccessful was reached, so an
    // exception partway through a list rolls back every row of that list.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBirdSound.insert(birdSoundList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final BirdSound birdSound) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBirdSound.insert(birdSound);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BirdSound birdSound) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBirdSound.handle(birdSound);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends. This
    // returns it for reuse even when the delete throws.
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
  public int getAllBirdSoundSize() {
    final String _sql = "SELECT count(*) FROM BirdSound";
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
      // Closing the cursor first, then releasing the query, returns it to the pool only after
      // nothing still reads from it.
      _statement.release();
    }
  }

  @Override
  public List<BirdSound> getAllBirdSound() {
    final String _sql = "SELECT * FROM BirdSound";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBirdSoundId = CursorUtil.getColumnIndexOrThrow(_cursor, "bird_sound_id");
      final int _cursorIndexOfSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_name");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
      // The list is sized to the row count up front, so adding rows does not trigger a resize.
      final List<BirdSound> _result = new ArrayList<BirdSound>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BirdSound _item;
        final String _tmpBird_sound_id;
        if (_cursor.isNull(_cursorIndexOfBirdSoundId)) {
          _tmpBird_sound_id = null;
        } else {
          _tmpBird_sound_id = _cursor.getString(_cursorIndexOfBirdSoundId);
        }
        final String _tmpSound_name;
        if (_cursor.isNull(_cursorIndexOfSoundName)) {
          _tmpSound_name = null;
        } else {
          _tmpSound_name = _cursor.getString(_cursorIndexOfSoundName);
        }
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final boolean _tmpIsFavourite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
        // Any nonzero value reads as true, for example 1 gives true and 0 gives false.
        _tmpIsFavourite = _tmp != 0;
        _item = new BirdSound(_tmpBird_sound_id,_tmpSound_name,_tmpDuration,_tmpIsFavourite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, because every BirdSound column maps directly to a String, int or
  // boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
