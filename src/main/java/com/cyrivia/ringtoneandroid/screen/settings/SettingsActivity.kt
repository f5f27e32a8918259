/*
 * Builds the settings screen: onCreate applies the app language, fills the cache-size, theme and
 * language labels, then attaches each row's click listener. The theme and cache rows open dialogs
 * whose callbacks change state and then refresh their own label through setThemeType or
 * setCacheValue, so the screen stays in step without being recreated. The back and language rows
 * both go through showAds and differ only in what mIntent holds when it runs.
 */
package com.cyrivia.ringtoneandroid.screen.settings

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.Utils
import com.cyrivia.ringtoneandroid.base.BaseViewBindingActivity
import com.cyrivia.ringtoneandroid.databinding.ActivitySettingsBinding
import com.cyrivia.ringtoneandroid.extension.bytesIntoHumanReadable
import com.cyrivia.ringtoneandroid.extension.showDialogChooseTheme
import com.cyrivia.ringtoneandroid.extension.showDialogClearCacheFile
import com.cyrivia.ringtoneandroid.extension.showDialogRate
import com.cyrivia.ringtoneandroid.language.activity.LanguageActivity
import com.cyrivia.ringtoneandroid.util.ChangeLanguage
import com.cyrivia.ringtoneandroid.util.Settings
import com.cyrivia.ringtoneandroid.util.Settings.ThemeType
import java.util.Locale

class SettingsActivity :
    BaseViewBindingActivity<ActivitySettingsBinding>(ActivitySettingsBinding::inflate) {

    override fun initControl() {
    }

    override fun initData() {
    }

    override fun setUI() {
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The language is applied before setUIs so that the labels filled next are read under it.
        ChangeLanguage.setLanguageForApp(this)
        setUIs()
        handleEvent()
    }

    /**
     * Left empty; the listeners are attached by the private handleEvent, which onCreate calls
     * directly.
     */
    override fun handleEvents() {
    }

    private fun handleEvent() {
        binding.btnBack.setOnClickListener {
            // Clears mIntent so that a LanguageActivity intent left by an earlier tap on the
            // language row is not still held when showAds runs.
            mIntent = null
            showAds()
        }
        binding.btnTheme.setOnClickListener {
            showDialogChooseTheme { theme ->
                when (theme) {
                    // The dialog hands back a ThemeType ordinal: LIGHT forces day mode, DARK
                    // forces night mode, and any other value, such as the system-default choice,
                    // follows the device setting.
                    ThemeType.LIGHT.ordinal -> {
                        // chế độ màu sáng
                        AppCompatDelegate.setDefaultNightMode(
                            AppCompatDelegate.MODE_NIGHT_NO
                        )
                    }

                    ThemeType.DARK.ordinal -> {
                        // chế độ màu tối
                        AppCompatDelegate.setDefaultNightMode(
                            AppCompatDelegate.MODE_NIGHT_YES
                        )
                    }

                    else -> AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    )
                }
                setThemeType()
            }
        }

        binding.btnLanguages.setOnClickListener {
            mIntent = Intent(this, LanguageActivity::class.java)
            showAds()
        }
        binding.btnClearCache.setOnClickListener {
            showDialogClearCacheFile {
                // Once the cache files are deleted, the callback shows a toast and measures the
                // cache directory again, so the label drops to the new size.
                Utils.deleteCache(this) {
                    Toast.makeText(
                        this,
                        getString(R.string.txt_cache_cleared), Toast.LENGTH_SHORT
                    ).show()
                    setCacheValue()
                }
            }
        }
        binding.btnRateApp.setOnClickListener {
            showDialogRate()
        }
        binding.btnShareThisApp.setOnClickListener { Utils.shareApp(this) }
        binding.btnMoreApps.setOnClickListener { Utils.goToStore(this) }
        binding.btnPrivacyPolicy.setOnClickListener {
            Utils.openLink(
                this,
                getString(R.string.link_privacy_policy)

            )
        }
        binding.btnTermOfUse.setOnClickListener {
            Utils.openLink(
                this,
                getString(R.string.link_term_of_user)
            )
        }
    }

    private fun setUIs() {
        setCacheValue()
        setThemeType()
        val iso = ChangeLanguage.getISOCountryData(this)
        // The ISO code from ChangeLanguage becomes a language name in the default locale; for
        // example, "fr" gives "French" when that locale is English.
        binding.tvLanguageName.text = Locale(iso).displayLanguage
        binding.tvVersion.text = "10"
    }

    fun setCacheValue() {
        binding.tvCacheValue.text =
            Utils.getDirSize(this.cacheDir).bytesIntoHumanReadable()
    }

    fun setThemeType() {
        // Uses the same mapping as the dialog handler: LIGHT and DARK get their own string, and
        // every other value shows the system-default label.
        val stringResourceId = when (Settings.themeType) {
            ThemeType.LIGHT.ordinal -> R.string.txt_light
            ThemeType.DARK.ordinal -> R.string.txt_dark
            else -> R.string.txt_system_default
        }
        binding.tvThemeType.text = getString(stringResourceId)
    }
}
