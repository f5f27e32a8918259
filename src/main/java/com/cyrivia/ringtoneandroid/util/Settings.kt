/*
 * Stores player and wallpaper preferences in a private SharedPreferences file, exposing each as a
 * property whose getter reads with a default and whose setter writes through apply, which queues
 * the disk write instead of waiting for it. The preferences instance is taken once from
 * MyApplication when the object is first used, so the application instance must exist before any
 * access.
 */
package com.cyrivia.ringtoneandroid.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.cyrivia.ringtoneandroid.ads.MyApplication

@SuppressLint("StaticFieldLeak")
object Settings {
    private val sharedPreferences: SharedPreferences =
        MyApplication.getInstance().getSharedPreferences("Base App", Context.MODE_PRIVATE)

    const val SHUFFLE = "SHUFFLE"
    const val REPEAT = "REPEAT"
    const val THEME = "THEME"
    const val LIVE_WALL = "LIVE_WALL"

    var isShuffle: Boolean
        get() = sharedPreferences.getBoolean(SHUFFLE, false)
        set(shuffle) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(SHUFFLE, shuffle)
            editor.apply()
        }

    /**
     * Holds a RepeatType ordinal, so the default is 2 (REPEAT_TYPE_OFF); reordering the enum
     * constants changes what stored numbers mean.
     */
    var repeatType: Int
        get() = sharedPreferences.getInt(REPEAT, RepeatType.REPEAT_TYPE_OFF.ordinal)
        set(repeat) {
            val editor = sharedPreferences.edit()
            editor.putInt(REPEAT, repeat)
            editor.apply()
        }

    /**
     * Holds a ThemeType ordinal that defaults to 1 (DARK), with the same ordering rule as
     * repeatType.
     */
    var themeType: Int
        get() = sharedPreferences.getInt(THEME, ThemeType.DARK.ordinal)
        set(theme) {
            val editor = sharedPreferences.edit()
            editor.putInt(THEME, theme)
            editor.apply()
        }

    /**
     * When nothing is stored, the getter returns a single space instead of null.
     */
    var currentPathLiveWallpaper: String?
        get() = sharedPreferences.getString(LIVE_WALL, " ")
        set(pathVideo) {
            val editor = sharedPreferences.edit()
            editor.putString(LIVE_WALL, pathVideo)
            editor.apply()
        }

    enum class ThemeType {
        LIGHT,
        DARK,
        DEFAULT,
    }

    enum class RepeatType {
        REPEAT_TYPE_ONE,
        REPEAT_TYPE_ALL,
        REPEAT_TYPE_OFF,
    }
}
