/*
 * Room DAO for LIVE_WALLPAPER_TABLE that adds rows, updates one by primary key, deletes all rows,
 * reads all rows, counts them and fetches a row by mCategoryId. All calls block the calling
 * thread.
 */
package com.cyrivia.ringtoneandroid.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaper

@Dao
interface LiveWallpaperDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(liveWallpaper: LiveWallpaper)

    /**
     * Rows whose key already exists are skipped and the stored copy is kept, so this cannot
     * refresh existing data; update does that.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(liveWallpaperCategoryList: List<LiveWallpaper>)

    @Update
    fun update(liveWallpaper: LiveWallpaper)

    @Query("DELETE FROM LIVE_WALLPAPER_TABLE")
    fun clearAll()

    @Query("SELECT * FROM LIVE_WALLPAPER_TABLE ")
    fun getAllLiveWallpaper(): List<LiveWallpaper>

    @Query("SELECT COUNT(*) FROM LIVE_WALLPAPER_TABLE")
    fun getAllLiveWallpaperSize(): Int

    /**
     * Returns a single row; if several share the category id, only the first is returned. Null
     * when none is stored.
     */
    @Query("SELECT * FROM LIVE_WALLPAPER_TABLE WHERE mCategoryId = :mCategoryId")
    fun getLiveWallpaperByCategoryId(mCategoryId: String): LiveWallpaper?
}
