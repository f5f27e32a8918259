/*
 * Room database holding only the LiveWallpaper table, with ListWallpaperConverter for its list
 * columns. getInstance hands out one shared instance, building it on first use.
 */
package com.cyrivia.ringtoneandroid.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.cyrivia.ringtoneandroid.data.converter.ListWallpaperConverter
import com.cyrivia.ringtoneandroid.data.dao.LiveWallpaperDao
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaper

@Database(entities = [LiveWallpaper::class], version = 3, exportSchema = false)
@TypeConverters(ListWallpaperConverter::class)
abstract class LiveWallpaperDatabase : RoomDatabase() {
    abstract fun liveWallpaperDao(): LiveWallpaperDao

    companion object {
        @Volatile
        private var instance: LiveWallpaperDatabase? = null

        fun getInstance(context: Context): LiveWallpaperDatabase {
            // On the fast path, once the database is built, the volatile field is returned without
            // taking the lock.
            if (instance != null) {
                return instance!!
            }
            return synchronized(this) {
                // The null check is repeated under the lock, so a thread that waited behind
                // another does not build a second instance. A version (3) change with no migration
                // wipes the tables.
                instance = instance ?: Room.databaseBuilder(context, LiveWallpaperDatabase::class.java, "LIVE_WALLPAPER_DATABASE")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                instance!!
            }
        }
    }
}
