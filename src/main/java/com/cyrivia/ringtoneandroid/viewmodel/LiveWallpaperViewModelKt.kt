/*
 * Top-level helpers, exposed to Java as LiveWallpaperViewModelKt, that locate downloaded wallpaper
 * files in app-private storage and build remote URLs under Constants.BASE_URL from category and
 * content ids.
 */
@file:JvmName("LiveWallpaperViewModelKt")

package com.cyrivia.ringtoneandroid.viewmodel

import android.content.Context
import com.cyrivia.ringtoneandroid.ads.Constants
import java.io.File

fun isFileDownloaded(context: Context, name: String) : Boolean {
    // getFileStreamPath resolves the name inside the app's private files directory and throws
    // IllegalArgumentException if it contains a path separator.
    val path = context.applicationContext.getFileStreamPath(name).absolutePath
    return File(path).exists()
}

fun getVideoLiveWallpaperPath(mContext: Context, fileName: String): String {
    return mContext.getFileStreamPath(fileName).absolutePath
}

fun getLiveWallCateImage(liveWallpaperId: String) =
    "${Constants.BASE_URL}/app/RingtoneForAndroid/live_wallpaper/${liveWallpaperId}/cate_image.jpg"

/**
 * Static wallpapers ignore liveWallpaperId and use .webp when downloading, .png otherwise.
 */
fun getLiveWalContentImage(liveWallpaperId: String, liveWallpaperContentId: String, isStaticWallpaper: Boolean = false, isDownload: Boolean = false) =
    if (isStaticWallpaper) "${Constants.BASE_URL}/app/RingtoneForAndroid/live_wallpaper/static_wallpaper/${liveWallpaperContentId}${if (isDownload) ".webp" else ".png"}"
    else "${Constants.BASE_URL}/app/RingtoneForAndroid/live_wallpaper/${liveWallpaperId}/${liveWallpaperContentId}-720p-thumb.jpg"

fun getLiveWalVideo(liveWallpaperId: String, liveWallpaperContentId: String) =
    "${Constants.BASE_URL}/app/RingtoneForAndroid/live_wallpaper/${liveWallpaperId}/${liveWallpaperContentId}-720p.mp4"
