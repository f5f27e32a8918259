/*
 * Room database holding only the ClassicalMusic table, with ClassicalMusicConverter for its list
 * columns. getInstance lazily builds one shared instance and returns the same object on later
 * calls.
 */
package com.cyrivia.ringtoneandroid.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.cyrivia.ringtoneandroid.data.converter.ClassicalMusicConverter
import com.cyrivia.ringtoneandroid.data.dao.ClassicalMusicDao
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusic

@Database(entities = [ClassicalMusic::class], version = 6, exportSchema = false)
@TypeConverters(ClassicalMusicConverter::class)
abstract class ClassicalMusicDatabase : RoomDatabase() {
    abstract fun classicalDao(): ClassicalMusicDao

    companion object {
        @Volatile
        private var instance: ClassicalMusicDatabase? = null

        fun getInstance(context: Context): ClassicalMusicDatabase {
            // The volatile read skips locking once the database is built. Inside the lock the null
            // check repeats, so two threads racing here still create only one database.
            return instance ?: synchronized(this) {
                instance = instance ?: Room.databaseBuilder(context, ClassicalMusicDatabase::class.java, "CLASSICAL_MUSIC_DATABASE")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                instance!!
            }
        }
    }
}
