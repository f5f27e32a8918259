/*
 * Keeps one process-wide wrapper over the private "Base App" preferences file. getInstance creates
 * it with the first context it receives and ignores any context passed later. Every setter writes
 * through one shared editor and calls apply, so the disk write is queued while reads through this
 * object see the new value at once. Getters fall back to fixed defaults (empty string, 0, false)
 * or to one the caller supplies. Lists are stored as one joined string per key, and the favourite
 * ringtone and wallpaper lists use fixed keys.
 */
package com.cyrivia.ringtoneandroid.util

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

class MySharePreference(var context: Context) {
    private val mSharedPreferences: SharedPreferences
    private val mEditor: SharedPreferences.Editor

    companion object {
        private var mySharePreferenceDB: MySharePreference? = null
        fun getInstance(context: Context): MySharePreference {
            if (mySharePreferenceDB == null) {
                mySharePreferenceDB = MySharePreference(context)
            }
            return mySharePreferenceDB!!
        }
    }

    init {
        mSharedPreferences = context.getSharedPreferences("Base App", Context.MODE_PRIVATE)
        // The editor is created once and reused by every setter rather than calling edit() for
        // each write.
        mEditor = mSharedPreferences.edit()
    }

    fun setValueInt(key: String, value: Int) {
        mEditor.putInt(key, value)
        mEditor.apply()
    }

    fun setValueString(key: String, value: String) {
        mEditor.putString(key, value)
        mEditor.apply()
    }

    fun getValueString(key: String): String {
        // A missing key returns the default ""; the concatenation only makes the result a non-null
        // Kotlin String.
        return "" + mSharedPreferences.getString(key, "")
    }

    fun getValueInt(key: String): Int {
        return mSharedPreferences.getInt(key, 0)
    }

    fun getValueInt(key: String, value: Int): Int {
        return mSharedPreferences.getInt(key, value)
    }

    fun setValueBoolean(key: String, value: Boolean) {
        mEditor.putBoolean(key, value)
        mEditor.apply()
    }

    fun getValueBoolean(key: String): Boolean {
        return mSharedPreferences.getBoolean(key, false)
    }

    fun setValueLong(key: String, value: Long) {
        mEditor.putLong(key, value)
        mEditor.apply()
    }

    fun getValueLong(key: String, value: Long): Long {
        return mSharedPreferences.getLong(key, value)
    }


    fun setListFavouriteRingtone(value: ArrayList<String>) {
        putListString("RINGTONE", value)
    }

    fun getListFavouriteRingtone(): ArrayList<String> {
        return this.getListString("RINGTONE");
    }

    // Stores the list as a single string joined with a rarely used separator
    fun putListString(key: String?, stringList: ArrayList<String> ) {
        mEditor.putString(key, TextUtils.join("‚‗‚", stringList.toTypedArray())).apply();
    }

    fun getListString(key: String?): ArrayList<String> {
        // An absent key reads as "", which TextUtils.split turns into an empty list. An element
        // that itself contained the separator would come back as two elements.
        return ArrayList<String>(TextUtils.split(mSharedPreferences.getString(key, ""), "‚‗‚").toList())
    }

    fun setListFavouriteWallPaper(value: ArrayList<String>) {
        putListString("WALLPAPER", value)
    }

    fun getListFavouriteWallPaper(): ArrayList<String> {
        return this.getListString("WALLPAPER");
    }

}
