/*
 * Holds at most one rewarded ad, which loadAds loads and showAds takes, reloading after every
 * show. The reward itself arrives through the OnUserEarnedRewardListener passed to show,
 * separately from the dismissal and failure calls on RewardAdsListener.
 */
package com.cyrivia.ringtoneandroid.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.extension.hasPremium

/**
 * The rewarded ad behind the unlock dialogs. When no ad can be shown the listener gets
 * onShowFail, which the callers treat as an unlock.
 */
object RewardAdsManager {
    private var mRewardedAd: RewardedAd? = null
    private var isLoadingAds = false

    fun loadAds(context: Context) {
        // Off, premium or disabled ads mean no load, and a running load or an ad already held
        // means no second one. showAds doesn't repeat these checks, but with no ad loaded it
        // reports onShowFail.
        if (!AdsManager.isShowRewardAds || context.hasPremium() || !AdsManager.isEnableAds(context)) return
        if (isLoadingAds || mRewardedAd != null) return
        isLoadingAds = true
        RewardedAd.load(
            context,
            context.getString(R.string.ringtone_reward_inter_ads_id),
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    isLoadingAds = false
                    mRewardedAd = ad
                    ad.setOnPaidEventListener {
                        Utils.setTrackAdRevenueByAdjust(it.valueMicros, it.currencyCode)
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAds = false
                    mRewardedAd = null
                }
            })
    }

    fun showAds(
        activity: Activity,
        rewardAdsListener: RewardAdsListener,
        onUserEarnedRewardListener: OnUserEarnedRewardListener
    ) {
        val ad = mRewardedAd
        if (ad == null) {
            rewardAdsListener.onShowFail()
            loadAds(activity.applicationContext)
            return
        }
        // onWaitReward is called only when an ad exists, just before it is shown.
        rewardAdsListener.onWaitReward()
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // A closed rewarded ad also restarts the shared gap that AdsManager.showAds
                // checks.
                AdsManager.lastTimeShowAds = System.currentTimeMillis() / 1000
                rewardAdsListener.onRewardAdDismissed()
                loadAds(activity.applicationContext)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // A failed show is reported the same way as having no ad, and lastTimeShowAds is
                // left alone.
                rewardAdsListener.onShowFail()
                loadAds(activity.applicationContext)
            }
        }
        // Emptied before show so the ad is used only once and loadAds can fetch the next one.
        mRewardedAd = null
        ad.show(activity, onUserEarnedRewardListener)
    }
}
