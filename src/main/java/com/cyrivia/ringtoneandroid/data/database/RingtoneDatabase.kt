/*
 * Room database holding only the Ringtone table, with RingtoneConverter registered for its
 * converted columns. getInstance lazily creates one shared instance under double-checked locking
 * on the companion object.
 */
package com.cyrivia.ringtoneandroid.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.cyrivia.ringtoneandroid.data.converter.RingtoneConverter
import com.cyrivia.ringtoneandroid.data.dao.RingtoneDao
import com.cyrivia.ringtoneandroid.viewmodel.Ringtone

@Database(entities = [Ringtone::class], version = 3, exportSchema = false)
@TypeConverters(RingtoneConverter::class)
abstract class RingtoneDatabase : RoomDatabase() {

    abstract fun ringtoneDao(): RingtoneDao

    companion object {
        @Volatile
        private var instance: RingtoneDatabase? = null

        fun getInstance(context: Context): RingtoneDatabase {
            return instance ?: synchronized(this) {
                // A second null check under the lock stops a racing thread from building another
                // database.
                instance = instance ?:
                    Room.databaseBuilder(
                        context,
                        RingtoneDatabase::class.java,
                        "RINGTONE_DATABASE"
                    )
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build()
                instance!!
            }
        }
    }
}
