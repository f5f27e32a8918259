/*
 * Stores a list of ClassicalMusic in one Room column as Gson JSON text and parses it back; a null
 * column reads as an empty list.
 */
package com.cyrivia.ringtoneandroid.data.converter

import androidx.room.TypeConverter
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusic

object ListClassicalMusicConverter {

    @TypeConverter
    fun fromString(json: String?): List<ClassicalMusic> {
        return if (json == null) emptyList()
        else {
            val gson = Gson()
            val listType = object : TypeToken<List<ClassicalMusic?>>() {}.type
            gson.fromJson(json, listType)
        }
    }

    @TypeConverter
    fun toString(list: List<ClassicalMusic>?): String {
        val gson = Gson()
        return gson.toJson(list)
    }
}
