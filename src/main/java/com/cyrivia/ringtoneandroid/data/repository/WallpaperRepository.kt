/*
 * Wraps the DAO read of all live wallpapers in a Single, so the query runs only when, and on
 * whichever thread, it is subscribed.
 */
package com.cyrivia.ringtoneandroid.data.repository

import android.content.Context
import com.cyrivia.ringtoneandroid.extension.liveWallpaperDao
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaper
import io.reactivex.Single

class WallpaperRepository(val context: Context) {

    fun getWallpapers(): Single<List<LiveWallpaper>> {
        return Single.fromCallable { context.liveWallpaperDao.getAllLiveWallpaper() }
    }
}
