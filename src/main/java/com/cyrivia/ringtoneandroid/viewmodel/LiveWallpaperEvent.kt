/*
 * Sealed event carrying wallpaper categories and contents; Result is its only subclass and
 * supplies both lists, which otherwise default empty.
 */
package com.cyrivia.ringtoneandroid.viewmodel

sealed class LiveWallpaperEvent(
    val allLiveWallpaperCate: List<LiveWallpaper> = emptyList(),
    val allLiveWallpaperContent: List<LiveWallpaperContent> = emptyList()
) {
    class Result(liveWallpaperList: List<LiveWallpaper>, allLiveWallpaperContent: List<LiveWallpaperContent>) : LiveWallpaperEvent(liveWallpaperList, allLiveWallpaperContent)
}
