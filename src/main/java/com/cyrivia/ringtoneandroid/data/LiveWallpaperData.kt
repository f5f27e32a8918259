/*
 * Keeps the live wallpaper table in step with a bundled JSON raw resource, reloading only when
 * Constants.numberOfLiveWallpaper differs from the stored row count. A reload parses the resource
 * with Gson and copies each category's id and static flag into its contents. It randomly marks
 * some contents as free, then clears the table and inserts every category. Because the free marks
 * come from Math.random, each reload can yield a different free set.
 */
package com.cyrivia.ringtoneandroid.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.Constants
import com.cyrivia.ringtoneandroid.extension.liveWallpaperDao
import com.cyrivia.ringtoneandroid.util.DataUtils
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaper

object LiveWallpaperData {

    fun loadAllLiveWallpaper(context: Context) {
        val liveWallpaperDao = context.liveWallpaperDao
        if (Constants.numberOfLiveWallpaper != liveWallpaperDao.getAllLiveWallpaperSize()) {
            loadLiveWallpaperFromResource(context)
        }
    }

    private fun loadLiveWallpaperFromResource(context: Context) {
        val liveWallpaperDao = context.liveWallpaperDao
        // The check is repeated, so this loader does nothing when counts already match.
        if (Constants.numberOfLiveWallpaper != liveWallpaperDao.getAllLiveWallpaperSize()) {
            val list = getDataFromJson(context, R.raw.live_wallpaper_json)

            // Parsing happens before clearAll, so a failed parse or an empty list keeps the old
            // rows.
            if (list.isNotEmpty()) {
                liveWallpaperDao.clearAll()

                list.forEach {
                    // With zero contents the inner loop never runs, so the division below never
                    // sees a zero size.
                    val contentSize = it.contents.size
                    val liveWallpaperId = it.wallpaper_id
                    val staticWallpaper = it.isStaticWallpaper
                    var isFreeWallpaperCount = 0
                    it.contents.forEach { content ->
                        content.liveWallpaperCateId = liveWallpaperId
                        // The category's static flag is copied to each content.
                        content.isStaticWallpaper = staticWallpaper
                        // Randomly mark items as free while fewer than 70% of the category are free
                        if ((isFreeWallpaperCount * 100 / contentSize < 70) && (Math.random() < 0.5)) {
                            isFreeWallpaperCount++
                            content.isFreeWallpaper = true
                        }
                    }
                    // The category is stored with its contents, which now carry the parent id,
                    // static flag and free marks.
                    liveWallpaperDao.insert(
                        LiveWallpaper(
                            liveWallpaperId,
                            it.cate_name,
                            it.is_most_popular,
                            it.number_of_items,
                            staticWallpaper,
                            it.contents
                        )
                    )
                }
            }
        }
    }

    private fun getDataFromJson(
        context: Context, jsonResourceId: Int
    ): List<LiveWallpaper> {
        val json = DataUtils.readJsonFromResource(context, jsonResourceId)
        return convertJsonToAny(json)
    }

    private fun convertJsonToAny(json: String): List<LiveWallpaper> {
        val gson = Gson()
        return gson.fromJson(
            json,
            object : TypeToken<List<LiveWallpaper>>() {}.type
        )
    }

}
