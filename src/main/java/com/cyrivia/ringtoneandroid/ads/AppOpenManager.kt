/*
 * Holds at most one app-open ad and shows it over whichever activity is in front. Registering for
 * lifecycle callbacks in init keeps currentActivity current. fetchAd fills appOpenAd, and
 * showAdIfAvailable takes the ad, shows it and fetches the next one when it closes. The single
 * openAdsListener hears dismissAds on every outcome.
 */
package com.cyrivia.ringtoneandroid.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.extension.hasPremium

/**
 * Loads the app-open ad and shows it over the activity in front. The listener's dismissAds runs
 * when the ad closes, or at once when there is no ad to show.
 */
class AppOpenManager(private val myApplication: Application) : Application.ActivityLifecycleCallbacks {

    interface OpenAdsListener {
        fun dismissAds()
    }

    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false
    private var currentActivity: Activity? = null
    /**
     * Only one listener is kept, and setting a new one replaces it; while it is null, nobody is
     * told when an ad ends.
     */
    private var openAdsListener: OpenAdsListener? = null

    init {
        myApplication.registerActivityLifecycleCallbacks(this)
    }

    fun setOpenAdsListener(openAdsListener: OpenAdsListener) {
        this.openAdsListener = openAdsListener
    }

    fun fetchAd() {
        // Off, premium or disabled ads mean no load; a running load or an ad already held means no
        // second one.
        if (!AdsManager.isShowOpenAds || myApplication.hasPremium() || !AdsManager.isEnableAds(myApplication)) return
        if (isLoadingAd || isAdAvailable()) return
        isLoadingAd = true
        AppOpenAd.load(
            myApplication,
            myApplication.getString(R.string.ringtone_open_id),
            AdRequest.Builder().build(),
            object : AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    isLoadingAd = false
                    appOpenAd = ad
                    ad.setOnPaidEventListener {
                        Utils.setTrackAdRevenueByAdjust(it.valueMicros, it.currencyCode)
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                }
            })
    }

    fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    fun showAdIfAvailable() {
        val ad = appOpenAd
        val activity = currentActivity
        // Already showing, nothing loaded or no activity in front: the caller goes on at once and
        // a load starts for next time.
        if (isShowingAd || ad == null || activity == null) {
            openAdsListener?.dismissAds()
            fetchAd()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
            }

            override fun onAdDismissedFullScreenContent() {
                isShowingAd = false
                // Stamps the shared time so that the interstitial gap also counts from this ad.
                AdsManager.lastTimeShowAds = System.currentTimeMillis() / 1000
                openAdsListener?.dismissAds()
                fetchAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                isShowingAd = false
                openAdsListener?.dismissAds()
                fetchAd()
            }
        }
        // Taken out before show so that it is shown only once and fetchAd can load the next one.
        appOpenAd = null
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Skipped while the ad is up, so an activity started or resumed meanwhile doesn't replace
        // the one the ad was shown over.
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Dropping the destroyed activity keeps showAdIfAvailable from showing over it; the
        // identity check matches only that exact instance.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
