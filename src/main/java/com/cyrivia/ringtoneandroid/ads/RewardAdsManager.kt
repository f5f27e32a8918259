package com.cyrivia.ringtoneandroid.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.extension.hasPremium

/**
 * The rewarded interstitial behind the unlock dialogs. When no ad can be shown the listener gets
 * onShowFail, which the callers treat as an unlock.
 */
object RewardAdsManager {
    private var mRewardedInterstitialAd: RewardedInterstitialAd? = null
    private var isLoadingAds = false

    fun loadAds(context: Context) {
        if (!AdsManager.isShowRewardAds || context.hasPremium() || !AdsManager.isEnableAds(context)) return
        if (isLoadingAds || mRewardedInterstitialAd != null) return
        isLoadingAds = true
        RewardedInterstitialAd.load(
            context,
            context.getString(R.string.ringtone_reward_inter_ads_id),
            AdRequest.Builder().build(),
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    isLoadingAds = false
                    mRewardedInterstitialAd = ad
                    ad.setOnPaidEventListener {
                        Utils.setTrackAdRevenueByAdjust(it.valueMicros, it.currencyCode)
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAds = false
                    mRewardedInterstitialAd = null
                }
            })
    }

    fun showAds(
        activity: Activity,
        rewardAdsListener: RewardAdsListener,
        onUserEarnedRewardListener: OnUserEarnedRewardListener
    ) {
        val ad = mRewardedInterstitialAd
        if (ad == null) {
            rewardAdsListener.onShowFail()
            loadAds(activity.applicationContext)
            return
        }
        rewardAdsListener.onWaitReward()
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                AdsManager.lastTimeShowAds = System.currentTimeMillis() / 1000
                rewardAdsListener.onRewardAdDismissed()
                loadAds(activity.applicationContext)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                rewardAdsListener.onShowFail()
                loadAds(activity.applicationContext)
            }
        }
        mRewardedInterstitialAd = null
        ad.show(activity, onUserEarnedRewardListener)
    }
}
