/*
 * Shows the wallpaper whose path arrives in the "WALLPAPER" intent extra, under a toolbar with a
 * blank title, and offers a premium button. The toolbar's back arrow goes through showAds. The
 * native ad is loaded in onResume, so it is requested again each time the screen returns to the
 * foreground.
 */
package com.cyrivia.ringtoneandroid.screen.wallpaper

import com.cyrivia.ringtoneandroid.ads.AdsManager
import com.cyrivia.ringtoneandroid.ads.Utils
import com.cyrivia.ringtoneandroid.base.BaseViewBindingActivity
import com.cyrivia.ringtoneandroid.databinding.ActivityApplyWallpaperSuccessBinding
import com.cyrivia.ringtoneandroid.extension.loadViewByGlide

class ApplyWallpaperSuccessActivity :
    BaseViewBindingActivity<ActivityApplyWallpaperSuccessBinding>(ActivityApplyWallpaperSuccessBinding::inflate) {

    override fun initControl() {
    }

    override fun initData() {
    }

    override fun setUI() {
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)

        val path = intent.getStringExtra("WALLPAPER")
        // If the extra is missing, no image is loaded and the view keeps whatever the layout gives
        // it.
        path?.let { binding.ivImageSuccess.loadViewByGlide(it) }
    }

    override fun handleEvents() {
        binding.btnGoPremium.setOnClickListener{
            goToPremiumActivity()
        }
        binding.toolbar.setNavigationOnClickListener {
            showAds()
        }
    }

    private fun loadNative () {
        Utils.loadNativeAds(
            this,
            binding.myTemplate,
            com.cyrivia.ringtoneandroid.R.string.ringtone_apply_wallpaper_success_native_id,
            AdsManager.isShowSuccessNatives
        )
    }

    override fun onResume() {
        super.onResume()
        loadNative()
    }
}
