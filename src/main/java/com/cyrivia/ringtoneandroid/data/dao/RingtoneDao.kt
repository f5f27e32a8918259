/*
 * Room DAO for RINGTONE_TABLE that adds rows, updates one by primary key, deletes all rows, reads
 * all rows, counts them and fetches one row by mRingtoneID. All calls block the calling thread.
 */
package com.cyrivia.ringtoneandroid.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cyrivia.ringtoneandroid.viewmodel.Ringtone

@Dao
interface RingtoneDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(ringtone: Ringtone)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(ringtoneList: List<Ringtone>)

    /**
     * Update matches the stored row by its primary key; if no row has that key, nothing is
     * written.
     */
    @Update
    fun update(ringtone: Ringtone)

    @Query("DELETE FROM RINGTONE_TABLE")
    fun clearAll()

    @Query("SELECT * FROM RINGTONE_TABLE ")
    fun getAllRingtone(): List<Ringtone>

    @Query("SELECT COUNT(*) FROM RINGTONE_TABLE")
    fun getAllRingtoneSize(): Int

    /**
     * Looks up by mRingtoneID and returns one row, or null when none is stored.
     */
    @Query("SELECT * FROM RINGTONE_TABLE WHERE mRingtoneID = :mRingtoneId")
    fun findRingtoneCateById(mRingtoneId: String): Ringtone?
}
