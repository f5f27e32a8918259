/*
 * Room database holding only the BirdSound table, with ListClassicalMusicConverter registered for
 * its converted columns. getInstance builds one shared instance on the first call and returns it
 * afterwards, guarded by double-checked locking on the companion object.
 */
package com.cyrivia.ringtoneandroid.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.cyrivia.ringtoneandroid.data.converter.ListClassicalMusicConverter
import com.cyrivia.ringtoneandroid.data.dao.BirdSoundDao
import com.cyrivia.ringtoneandroid.viewmodel.BirdSound

@Database(entities = [BirdSound::class], version = 5, exportSchema = false)
@TypeConverters(ListClassicalMusicConverter::class)
abstract class BirdSoundDatabase : RoomDatabase() {
    abstract fun birdSoundDao(): BirdSoundDao

    companion object {
        @Volatile
        private var instance: BirdSoundDatabase? = null

        fun getInstance(context: Context): BirdSoundDatabase {
            return instance ?: synchronized(this) {
                // Queries may run on the main thread. A version change (now 5) with no migration
                // path drops and recreates all tables, losing the stored rows.
                instance = instance ?: Room.databaseBuilder(context, BirdSoundDatabase::class.java, "BIRD_SOUND_DATABASE")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                instance!!
            }
        }
    }
}
