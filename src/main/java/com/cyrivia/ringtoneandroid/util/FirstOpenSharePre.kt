/*
 * Keeps five boolean flags, IS_OPENED_INTRO through IS_OPENED_SPLASH, in the same "Base App"
 * preferences file that ChangeLanguage uses. Each getter returns false until its setter has stored
 * a value, and each setter writes asynchronously with apply.
 */
package com.cyrivia.ringtoneandroid.util

import android.content.Context
import com.cyrivia.ringtoneandroid.ads.MyApplication

object FirstOpenSharePre {
    /**
     * Resolved once, the first time the object is accessed, so MyApplication.getInstance() must
     * already return the application at that point.
     */
    private val sharedPreferences = MyApplication.getInstance().getSharedPreferences(
        "Base App", Context.MODE_PRIVATE
    )

    var isOpenedIntro: Boolean
        get() = sharedPreferences.getBoolean("IS_OPENED_INTRO", false)
        set(value) {
            // apply updates the in-memory preferences at once, so a getter called right afterwards
            // sees the new value even before it is written to disk.
            val editor = sharedPreferences.edit()
            editor.putBoolean("IS_OPENED_INTRO", value)
            editor.apply()
        }

    var isOpenedLanguage: Boolean
        get() = sharedPreferences.getBoolean("IS_OPENED_LANGUAGE", false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean("IS_OPENED_LANGUAGE", value)
            editor.apply()
        }

    var isOpenedPermission: Boolean
        get() = sharedPreferences.getBoolean("IS_OPENED_PERMISSION", false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean("IS_OPENED_PERMISSION", value)
            editor.apply()
        }

    var isOpenedWelcome: Boolean
        get() = sharedPreferences.getBoolean("IS_OPENED_WELCOME", false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean("IS_OPENED_WELCOME", value)
            editor.apply()
        }

    var isOpenedSplash: Boolean
        get() = sharedPreferences.getBoolean("IS_OPENED_SPLASH", false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean("IS_OPENED_SPLASH", value)
            editor.apply()
        }
}
