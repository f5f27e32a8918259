/*
 * One wallpaper item whose mutable flags default to free, not favourite, not unlocked and not
 * static.
 */
package com.cyrivia.ringtoneandroid.viewmodel

data class LiveWallpaperContent(
    val wallpaper_id: String,

    val name: String,

    var isFreeWallpaper: Boolean = true,

    var isFavourite: Boolean = false,

    var isUnlocked: Boolean = false,

    var isStaticWallpaper: Boolean = false,

    var liveWallpaperCateId: String = "",
)
