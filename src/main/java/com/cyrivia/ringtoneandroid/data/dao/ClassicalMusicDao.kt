/*
 * Room DAO for CLASSICAL_MUSIC_TABLE that adds rows, updates one by primary key, deletes all rows,
 * reads all rows, counts them and looks up a row by mCategoryId. All methods block on the caller's
 * thread.
 */
package com.cyrivia.ringtoneandroid.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusic

@Dao
interface ClassicalMusicDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(classicalMusicCategory: ClassicalMusic)

    /**
     * With IGNORE, rows that clash with an existing key are skipped one by one, while the rest of
     * the list is still inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(classicalMusicCategoryList: List<ClassicalMusic>)

    @Update
    fun update(classicalMusic: ClassicalMusic)

    @Query("DELETE FROM CLASSICAL_MUSIC_TABLE")
    fun clearAll()

    @Query("SELECT * FROM CLASSICAL_MUSIC_TABLE ")
    fun getAllClassicalMusic(): List<ClassicalMusic>

    @Query("SELECT COUNT(*) FROM CLASSICAL_MUSIC_TABLE")
    fun getAllClassicalMusicSize(): Int

    /**
     * Only one row comes back, even if several share this category id, and null when none is
     * stored.
     */
    @Query("SELECT * FROM CLASSICAL_MUSIC_TABLE WHERE mCategoryId = :mCategoryId")
    fun findClassicalMusicCateById(mCategoryId: String): ClassicalMusic?
}
