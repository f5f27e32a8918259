/*
 * Shows the welcome-back layout and, if the app-open manager is initialized, registers itself as
 * that manager's listener and asks it to show an ad one second later on the main thread. The
 * screen closes itself only through dismissAds, so without an initialized manager it stays open.
 */
package com.cyrivia.ringtoneandroid.ads.welcome

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.AdsManager
import com.cyrivia.ringtoneandroid.ads.AppOpenManager
import com.cyrivia.ringtoneandroid.extension.hideBottomNavigationBar

class WelcomeBackActivity: AppCompatActivity(), AppOpenManager.OpenAdsListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideBottomNavigationBar()

        setContentView(R.layout.activity_welcome_back)

        if (AdsManager.isAppOpenManagerInitialized()) {
            AdsManager.appOpenManager.setOpenAdsListener(this)
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                AdsManager.appOpenManager.showAdIfAvailable()
            }, 1000)
        }
    }

    override fun dismissAds() {
        finish()
    }
}
