/*
 * Room DAO for BIRD_SOUND_TABLE that inserts rows, updates one by primary key, deletes all rows,
 * reads all rows and counts them. The methods are plain blocking calls, so they run on the
 * caller's thread.
 */
package com.cyrivia.ringtoneandroid.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cyrivia.ringtoneandroid.viewmodel.BirdSound

@Dao
interface BirdSoundDao {

    /**
     * IGNORE drops a row whose key clashes with a stored row, leaving the stored row unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(birdSound: BirdSound)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(birdSoundList: List<BirdSound>)

    @Update
    fun update(birdSound: BirdSound)

    @Query("DELETE FROM BIRD_SOUND_TABLE")
    fun clearAll()

    @Query("SELECT * FROM BIRD_SOUND_TABLE ")
    fun getAllBirdSound(): List<BirdSound>

    @Query("SELECT COUNT(*) FROM BIRD_SOUND_TABLE")
    fun getAllBirdSoundSize(): Int

}
