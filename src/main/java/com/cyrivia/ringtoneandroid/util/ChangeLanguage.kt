/*
 * Saves the chosen language tag, a flag drawable id and a language-chosen marker in the "Base App"
 * shared preferences, and applies the saved tag as the app-wide locale through AppCompat.
 * setLanguageForApp reads what setISOCountryData last wrote, so a new tag has to be saved before
 * it is applied.
 */
package com.cyrivia.ringtoneandroid.util

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.cyrivia.ringtoneandroid.R
import java.util.Locale

object ChangeLanguage {
    fun setLanguageForApp(context: Context) {
        // If no tag has been saved, the lookup falls back to "en", so the app is switched to
        // English.
        AppCompatDelegate.setApplicationLocales(
            LocaleListCompat.create(
                Locale.forLanguageTag(getISOCountryData(context))
            )
        )
    }

    fun isSetLanguage(context: Context) {
        val editor =
            context.getSharedPreferences("Base App", Context.MODE_PRIVATE)
                .edit()
        editor.putBoolean("isSetLang", true)
        editor.apply()
    }

    fun setISOCountryData(lang: String, context: Context) {
        val editor =
            context.getSharedPreferences("Base App", Context.MODE_PRIVATE)
                .edit()
        editor.putString("keyLang", lang)
        editor.apply()
    }

    fun getISOCountryData(context: Context): String {
        val pref =
            context.getSharedPreferences("Base App", Context.MODE_PRIVATE)

        return pref.getString("keyLang", "en").toString()
    }

    fun getCurrentFlag(context: Context): Int {
        return context.getSharedPreferences(
            "Base App",
            Context.MODE_PRIVATE
        ).getInt("KEY_FLAG", R.drawable.ic_flag_english)
    }

    fun setCurrentFlag(flag: Int, context: Context) {
        val editor =
            context.getSharedPreferences(
                "Base App",
                Context.MODE_PRIVATE
            ).edit()
        editor.putInt("KEY_FLAG", flag)
        editor.apply()
    }
}
