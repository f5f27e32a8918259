/*
 * Room entity for one wallpaper category keyed by wallpaper_id, holding its items in the mutable
 * contents list; it implements Serializable.
 */
package com.cyrivia.ringtoneandroid.viewmodel

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class LiveWallpaper(
    @PrimaryKey
    val wallpaper_id: String,

    val cate_name: String,

    val is_most_popular: Boolean,

    val number_of_items: String,

    val isStaticWallpaper: Boolean = false,

    var contents: List<LiveWallpaperContent>
):Serializable
