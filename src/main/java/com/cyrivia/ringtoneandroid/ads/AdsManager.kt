/*
 * Decides whether a full-screen interstitial may be shown, and shows it. At most one loaded ad is
 * kept, in mInterstitialAd. loadAds fills that slot. showAds puts each screen change through the
 * premium, enable, click-count and time-gap checks before handing off to showInterAds, while
 * showSplashAds watches the load on a timer instead. showInterAds empties the slot before showing
 * and reloads afterwards. lastTimeShowAds is also stamped by the app-open and rewarded managers,
 * so any full-screen ad restarts the gap.
 */
package com.cyrivia.ringtoneandroid.ads

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.extension.hasPremium

/**
 * Interstitial (and splash) ads, plus the ad settings that SplashActivity reads from Remote Config.
 * Every screen change waits for showAds, so it always ends in the listener's onAdDismissed, whether
 * an ad was shown or not.
 */
object AdsManager {
    /**
     * Reading it before it is assigned throws; isAppOpenManagerInitialized tells whether it has
     * been.
     */
    lateinit var appOpenManager: AppOpenManager

    var isShowBannerAds = true
    var isShowOpenAds = true
    var isShowRewardAds = true
    var isShowInterAds = true
    var isShowInterByClick = true
    var isShowLoadingAds = true
    var isShowInterByTime = true
    var isShowSplashAds = true
    var isShowNativeLanguageAds = true
    var isShowHomeNatives = true
    var isShowIntroNativeAds = true
    var isShowPermissionNativeAds = true
    var isShowSuccessNatives = true
    var isShowItemRingtoneCategoryNative = true
    var isShowRingtoneCollectionNative = true
    var isShowSlideWallpaperNative = true
    var isShowDialogSetWallpaperNative = true

    /**
     * The splash ad is an interstitial (Constants.TYPE_ADS_INTER).
     */
    var typeShowSplashAds = Constants.TYPE_ADS_INTER

    /**
     * Seconds between two full-screen ads.
     */
    var distanceTimeShowSameAds = 30
    var distanceTimeShowOtherAds = 30
    var distanceTimeShowRewardAds = 30

    /**
     * With the click rule on, an interstitial is offered on every numberOfClickButton-th screen change.
     */
    var numberOfClickButton = 3
    var ruleInter = 0
    var posNativeInRingtones = 3

    /**
     * Epoch seconds of the last full-screen ad.
     */
    var lastTimeShowAds = 0L
    var currentBannerAdClickEventCount = 0
    var currentNativeAdClickEventCount = 0
    var maxAdClickEventCountForOneSessionPerUser = 3

    private var mInterstitialAd: InterstitialAd? = null
    private var isLoadingInterAds = false
    private var countClickButton = 0
    private var splashTimer: CountDownTimer? = null

    fun isAppOpenManagerInitialized() = ::appOpenManager.isInitialized

    /**
     * Reads the ENABLE_ADS flag from the app's private preferences; a missing key counts as
     * enabled.
     */
    fun isEnableAds(context: Context): Boolean {
        return context.getSharedPreferences(Constants.APP_NAME, Context.MODE_PRIVATE)
            .getBoolean(Constants.ENABLE_ADS, true)
    }

    /**
     * true: the gap after an ad of the same kind, false: after an ad of another kind.
     */
    fun getDistanceTimeShowAds(isSameAds: Boolean): Int {
        return if (isSameAds) distanceTimeShowSameAds else distanceTimeShowOtherAds
    }

    fun loadAds(context: Context) {
        // No load while interstitials are off, the user has premium or ads are disabled. There is
        // also no second load while one is running or an ad is already waiting, so at most one ad
        // is held.
        if (!isShowInterAds || context.hasPremium() || !isEnableAds(context)) return
        if (isLoadingInterAds || mInterstitialAd != null) return
        isLoadingInterAds = true
        InterstitialAd.load(
            context,
            context.getString(R.string.ringtone_inters_id),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    isLoadingInterAds = false
                    mInterstitialAd = interstitialAd
                    interstitialAd.setOnPaidEventListener {
                        // Reports the revenue of each paid impression, in micros with its currency
                        // code.
                        Utils.setTrackAdRevenueByAdjust(it.valueMicros, it.currencyCode)
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingInterAds = false
                    mInterstitialAd = null
                }
            })
    }

    fun showAds(activity: Activity, listener: AdsListener) {
        if (!isShowInterAds || activity.hasPremium() || !isEnableAds(activity)) {
            listener.onAdDismissed()
            return
        }
        // Example with numberOfClickButton 3: calls one and two raise the count to 1 and 2 and go
        // straight on, and the third reaches the time check. The count is reset only when an ad
        // actually starts, so until one does, every later call passes this check.
        if (isShowInterByClick) {
            countClickButton++
            if (countClickButton < numberOfClickButton) {
                listener.onAdDismissed()
                return
            }
        }
        // Example with a gap of 30 and the last ad at second 1000: a call at 1020 goes on without
        // an ad, while one at 1030 may show. A lastTimeShowAds of 0 lets the first ad through.
        if (isShowInterByTime && System.currentTimeMillis() / 1000 - lastTimeShowAds < getDistanceTimeShowAds(true)) {
            listener.onAdDismissed()
            return
        }
        showInterAds(activity, listener)
    }

    /**
     * Waits for the interstitial up to Constants.MAX_TIME_AT_SPLASH ms, then shows it or goes on.
     */
    fun showSplashAds(activity: Activity, listener: AdsListener) {
        if (activity.hasPremium() || !isEnableAds(activity)) {
            listener.onAdDismissed()
            return
        }
        loadAds(activity)
        // Cancels any earlier splash timer so that two timers can't both end the same screen.
        stopTimer()
        splashTimer = object : CountDownTimer(Constants.MAX_TIME_AT_SPLASH, 500) {
            override fun onTick(millisUntilFinished: Long) {
                // Checked every 500 ms: waiting stops once an ad is loaded or the load is no
                // longer running, which covers a failed load or one that never started. When the
                // slot is empty, showInterAds reports the dismissal itself.
                if (mInterstitialAd != null || !isLoadingInterAds) {
                    // Cancelling first keeps onFinish from calling onAdDismissed a second time.
                    stopTimer()
                    showInterAds(activity, listener)
                }
            }

            // Time ran out while the load was still running, so the caller goes on without an ad.
            override fun onFinish() {
                splashTimer = null
                listener.onAdDismissed()
            }
        }.start()
    }

    fun stopTimer() {
        splashTimer?.cancel()
        splashTimer = null
    }

    private fun showInterAds(activity: Activity, listener: AdsListener) {
        val interstitialAd = mInterstitialAd
        // Nothing is loaded: a load starts for next time and the caller goes on at once.
        if (interstitialAd == null) {
            loadAds(activity.applicationContext)
            listener.onAdDismissed()
            return
        }
        if (isShowLoadingAds) {
            listener.onWaitAds()
        }
        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Only a closed ad restarts the gap; a failed show leaves lastTimeShowAds as it
                // was.
                lastTimeShowAds = System.currentTimeMillis() / 1000
                listener.onAdDismissed()
                loadAds(activity.applicationContext)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                listener.onAdDismissed()
                loadAds(activity.applicationContext)
            }
        }
        // Clearing the slot before show means this ad is used only once, and it no longer blocks
        // the reload in the callbacks.
        mInterstitialAd = null
        countClickButton = 0
        interstitialAd.show(activity)
    }
}
