/*
 * Lets the user pick the app language from a fixed list of eleven flag-and-name rows. initControl
 * builds the list and preselects the row whose locale matches the stored one. setUI hands that
 * list to the adapter, which draws the check from mPosCheck. A row click moves mPosCheck and
 * redraws the list. The confirm button stores the choice, marks the language screen as seen,
 * applies the locale and passes the next intent to showAds.
 */
package com.cyrivia.ringtoneandroid.language.activity

import android.annotation.SuppressLint
import android.content.Intent
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.AdsManager
import com.cyrivia.ringtoneandroid.ads.Utils
import com.cyrivia.ringtoneandroid.base.BaseViewBindingActivity
import com.cyrivia.ringtoneandroid.databinding.ActivityLanguageBinding
import com.cyrivia.ringtoneandroid.language.adapter.LanguageAdapter
import com.cyrivia.ringtoneandroid.language.model.Country
import com.cyrivia.ringtoneandroid.screen.intro.IntroActivity
import com.cyrivia.ringtoneandroid.util.ChangeLanguage
import com.cyrivia.ringtoneandroid.util.FirstOpenSharePre

/**
 * The language list. Confirming stores the language and its flag, applies the locale and goes on:
 * to the intro on the first run, back to the caller (Settings) otherwise.
 */
class LanguageActivity :
    BaseViewBindingActivity<ActivityLanguageBinding>(ActivityLanguageBinding::inflate),
    LanguageAdapter.OnItemLanguageListener {

    /**
     * Position of the checked row, read by LanguageAdapter.
     */
    var mPosCheck = 0
    /**
     * Built in initControl and read by setUI and the confirm button, so it must exist before
     * either runs, or the lateinit access throws.
     */
    private lateinit var mListCountry: ArrayList<Country>
    private lateinit var mLanguageAdapter: LanguageAdapter

    override fun initControl() {
        mListCountry = arrayListOf(
            Country(R.drawable.ic_flag_english, getString(R.string.english), "en"),
            Country(R.drawable.ic_flag_france, getString(R.string.french), "fr"),
            Country(R.drawable.ic_flag_spain, getString(R.string.spain), "es"),
            Country(R.drawable.ic_flag_portugal, getString(R.string.portugal), "pt"),
            Country(R.drawable.ic_flag_germany, getString(R.string.germany), "de"),
            Country(R.drawable.ic_flag_india, getString(R.string.india), "hi"),
            Country(R.drawable.ic_flag_chinese, getString(R.string.chinese), "zh"),
            Country(R.drawable.ic_flag_uae, getString(R.string.uae), "ar"),
            Country(R.drawable.ic_flag_vietnam, getString(R.string.vietnamese), "vi"),
            Country(R.drawable.ic_flag_africa, getString(R.string.sounth_african), "af"),
            Country(R.drawable.icon_flag_hausa, getString(R.string.hausa), "ha"),
        )
        val currentLanguage = ChangeLanguage.getISOCountryData(this)
        // A stored locale that is not in the list, for example "ja", makes indexOfFirst return -1,
        // which coerceAtLeast turns into 0, so English is checked.
        mPosCheck = mListCountry.indexOfFirst { it.locale == currentLanguage }.coerceAtLeast(0)
    }

    override fun setUI() {
        mLanguageAdapter = LanguageAdapter(this, mListCountry, this)
        binding.rvLanguage.adapter = mLanguageAdapter
    }

    override fun initData() {
        Utils.loadNativeAds(
            this,
            binding.myTemplate,
            R.string.ringtone_language_native_id,
            AdsManager.isShowNativeLanguageAds
        )
    }

    override fun handleEvents() {
        binding.btnTickLanguage.setOnClickListener {
            // Reads the row that is checked at the time of the click, so after several row taps
            // the last one wins.
            val country = mListCountry[mPosCheck]
            ChangeLanguage.setISOCountryData(country.locale, this)
            ChangeLanguage.setCurrentFlag(country.icon, this)
            ChangeLanguage.isSetLanguage(this)
            // This must be read before the next line sets the flag; swapping the two would make
            // every run look like a later one and skip the intro.
            val isFirstRun = !FirstOpenSharePre.isOpenedLanguage
            FirstOpenSharePre.isOpenedLanguage = true
            ChangeLanguage.setLanguageForApp(this)
            mIntent = if (isFirstRun) Intent(this, IntroActivity::class.java) else null
            showAds(true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemLanguageClick(position: Int) {
        mPosCheck = position
        // Refreshes the whole list so that both the old and the new checked row redraw; each row
        // works out its check from mPosCheck.
        mLanguageAdapter.notifyDataSetChanged()
    }
}
