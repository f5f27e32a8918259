/*
 * Room type converters for two kinds of column, a list of RingtoneContent and a single CateName,
 * each stored as Gson JSON text. Each pair turns its value into JSON on write and parses it back
 * on read. A null column gives an empty list or a default CateName.
 */
package com.cyrivia.ringtoneandroid.data.converter

import androidx.room.TypeConverter
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.cyrivia.ringtoneandroid.model.CateName
import com.cyrivia.ringtoneandroid.viewmodel.RingtoneContent

object RingtoneConverter {

    @TypeConverter
    fun fromString(json: String?): List<RingtoneContent> {
        return if (json == null) emptyList()
        else {
            val gson = Gson()
            val type = object : TypeToken<List<RingtoneContent?>>() {}.type
            gson.fromJson(json, type)
        }
    }

    @TypeConverter
    fun toString(list: List<RingtoneContent>): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun fromStringCate(json: String?): CateName {
        // A null column gives a default-constructed CateName, so readers never get null here.
        return if (json == null) CateName()
        else {
            val gson = Gson()
            val type = object : TypeToken<CateName>() {}.type
            gson.fromJson(json, type)
        }
    }

    @TypeConverter
    fun toCateString(cateName: CateName): String {
        val gson = Gson()
        return gson.toJson(cateName)
    }
}
