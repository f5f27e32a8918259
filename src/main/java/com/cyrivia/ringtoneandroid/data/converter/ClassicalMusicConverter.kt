/*
 * Stores a list of ClassicalMusicContent in one Room column as Gson JSON text and parses it back;
 * a null column reads as an empty list.
 */
package com.cyrivia.ringtoneandroid.data.converter

import androidx.room.TypeConverter
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicContent

object ClassicalMusicConverter {

    @TypeConverter
    fun fromString(json: String?): List<ClassicalMusicContent> {
        return if (json == null) emptyList()
        else {
            val gson = Gson()
            // The anonymous subclass captures the generic list type, so Gson builds
            // ClassicalMusicContent elements instead of plain maps.
            val listType = object : TypeToken<List<ClassicalMusicContent?>>() {}.type
            gson.fromJson(json, listType)
        }
    }

    @TypeConverter
    fun toString(list: List<ClassicalMusicContent>): String {
        val gson = Gson()
        return gson.toJson(list)
    }
}
