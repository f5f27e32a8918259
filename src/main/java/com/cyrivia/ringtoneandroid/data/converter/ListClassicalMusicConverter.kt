package com.cyrivia.ringtoneandroid.data.converter

import androidx.room.TypeConverter
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusic

object ListClassicalMusicConverter {

    @TypeConverter
    fun fromString(intList: String?): List<ClassicalMusic> {
        // A null column becomes an empty list rather than null.
        return if (intList == null) emptyList()
        else {
            val gson = Gson()
            val listType = object : TypeToken<List<ClassicalMusic?>>() {}.type
            gson.fromJson(intList, listType)
        }
    }

    @TypeConverter
    fun toString(intList: List<ClassicalMusic>?): String {
        val gson = Gson()
        return gson.toJson(intList)
    }
}
