/*
 * Shows a two-slide intro in a ViewPager2 with a dot indicator and a native ad below it. The Next
 * button moves forward a page, and on the last page it stores a WelcomeActivity intent in mIntent
 * before calling showAds(true). A page change callback switches the button label from next to
 * start.
 */
package com.cyrivia.ringtoneandroid.screen.intro

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.AdsManager
import com.cyrivia.ringtoneandroid.ads.Utils
import com.cyrivia.ringtoneandroid.base.BaseActivity
import com.cyrivia.ringtoneandroid.base.BaseViewBindingActivity
import com.cyrivia.ringtoneandroid.databinding.ActivityIntroBinding
import com.cyrivia.ringtoneandroid.screen.welcome.WelcomeActivity
import com.cyrivia.ringtoneandroid.util.ChangeLanguage
import com.cyrivia.ringtoneandroid.util.FirstOpenSharePre

class IntroActivity : BaseViewBindingActivity<ActivityIntroBinding>(ActivityIntroBinding::inflate) {

    override fun initData() {}

    override fun initControl() {
        ChangeLanguage.setLanguageForApp(this)
        // Records that the intro has been opened, as soon as controls are initialised rather than
        // when the user finishes it.
        FirstOpenSharePre.isOpenedIntro = true
    }

    override fun setUI() {
        val imageIntro1 = Intro(R.drawable.img_intro_1, R.string.txt_title_intro_1)
        val imageIntro2 = Intro(R.drawable.img_intro_2, R.string.txt_title_intro_2)

        val introList: MutableList<Intro> = ArrayList()

        introList.add(imageIntro1)
        introList.add(imageIntro2)

        val adapter = IntroViewPager(this, introList)
        binding.vpIntro.adapter = adapter

        // A failure to attach the dot indicator is only printed, so the slides still work without
        // it.
        try {
            binding.dotIndicator.setViewPager2(binding.vpIntro)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun handleEvents() {
        binding.btnNext.setOnClickListener() {
            // Index 1 is the last slide only while introList holds exactly two entries; adding
            // slides means changing this check.
            if (binding.vpIntro.currentItem == 1) {
                mIntent = null
                mIntent = Intent(this@IntroActivity, WelcomeActivity::class.java)
                showAds(true)
            } else {
                binding.vpIntro.setCurrentItem(binding.vpIntro.currentItem + 1)
            }
        }
        binding.vpIntro.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Only the first page reads next; every later page reads start, matching the
                // button's behaviour on the last slide.
                if (position == 0) {
                    binding.btnNext.text = getString(R.string.txt_next)
                } else {
                    binding.btnNext.text = getString(R.string.txt_start)
                }
            }
        })
    }

    private fun loadNative() {
        Utils.loadNativeAds(
            this,
            binding.myTemplate,
            R.string.ringtone_intro_native_id,
            AdsManager.isShowIntroNativeAds
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the native ad is requested again each time the screen returns
        // to the foreground.
        loadNative()
    }
}
