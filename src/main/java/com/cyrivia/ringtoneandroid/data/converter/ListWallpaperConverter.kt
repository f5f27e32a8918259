/*
 * Stores a list of LiveWallpaperContent in one Room column as Gson JSON text and parses it back; a
 * null column reads as an empty list.
 */
package com.cyrivia.ringtoneandroid.data.converter

import androidx.room.TypeConverter
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaperContent

object ListWallpaperConverter {

    @TypeConverter
    fun fromString(json: String?): List<LiveWallpaperContent> {
        return if (json == null) emptyList()
        else {
            val gson = Gson()
            // The anonymous subclass keeps the element type at runtime, which Gson needs to build
            // LiveWallpaperContent objects.
            val listType = object : TypeToken<List<LiveWallpaperContent?>>() {}.type
            gson.fromJson(json, listType)
        }
    }

    @TypeConverter
    fun toString(list: List<LiveWallpaperContent>): String {
        val gson = Gson()
        return gson.toJson(list)
    }
}
