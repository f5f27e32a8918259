/*
 * Loads one native ad into a TemplateView for the home screen and caches it in LiveData, so later
 * calls reuse it instead of sending a new request. loadHomeNativeAds hides the template when
 * context.hasPremium() is true, when the caller passes isShowAdsNative false, or when
 * AdsManager.isEnableAds is false. Otherwise it binds the cached ad or builds an AdLoader.
 * Visibility then follows the click counter held in AdsManager, compared with its per-session
 * maximum. onCleared destroys the cached ad.
 */
package com.cyrivia.ringtoneandroid.viewmodel

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.cyrivia.ringtoneandroid.ads.AdsManager
import com.cyrivia.ringtoneandroid.ads.NativeTemplateStyle
import com.cyrivia.ringtoneandroid.ads.TemplateView
import com.cyrivia.ringtoneandroid.ads.Utils
import com.cyrivia.ringtoneandroid.extension.hasPremium

class HomeViewModel(val app: Application) : AndroidViewModel(app) {
    /**
     * Stays null until the first forNativeAd callback fills it, which makes the null check in
     * loadHomeNativeAds choose between reuse and a fresh request.
     */
    private val homeNativeAd: MutableLiveData<NativeAd> = MutableLiveData()
    private val currentHomeNativeAd
        get() = homeNativeAd.value

    /**
     * Binds the ad with the default template style, then shows or hides the view by isCanShow, so
     * a bound ad can still stay hidden.
     */
    private fun TemplateView.setNativeAdToTemplateView(nativeAd: NativeAd, isCanShow: Boolean = true) {
        setStyles(NativeTemplateStyle.Builder().build())
        setNativeAd(nativeAd)
        visibility = if (isCanShow) View.VISIBLE else View.GONE
    }

    fun loadHomeNativeAds(context: Context, template: TemplateView, idAds: Int, isShowAdsNative: Boolean = true) {
        if (!context.hasPremium() && isShowAdsNative) {
            if (AdsManager.isEnableAds(context)) {
                // Reuse path: no request is sent, and the ad shows only while the click count is
                // below the maximum, e.g. count 2 with max 3 shows it, count 3 hides it.
                if (currentHomeNativeAd != null) {
                    template.setNativeAdToTemplateView(
                        currentHomeNativeAd!!,
                        isCanShow = AdsManager.currentNativeAdClickEventCount < AdsManager.maxAdClickEventCountForOneSessionPerUser
                    )
                } else {
                    val adLoader = AdLoader.Builder(context, context.getString(idAds))
                        .forNativeAd { ad: NativeAd ->
                            homeNativeAd.value = ad
                            // The ad is cached first, so the value read back here is the ad just
                            // received.
                            template.setNativeAdToTemplateView(
                                currentHomeNativeAd!!, isCanShow = AdsManager.currentNativeAdClickEventCount < AdsManager.maxAdClickEventCountForOneSessionPerUser
                            )
                            // Each paid event passes the value in micros and its currency code to
                            // the revenue tracker.
                            ad.setOnPaidEventListener { adValue ->
                                Utils.setTrackAdRevenueByAdjust(adValue.valueMicros, adValue.currencyCode)
                            }
                        }
                        .withAdListener(object : AdListener() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                // The cache stays null after a failure, so the next call sends a
                                // new request.
                                template.visibility = View.GONE
                            }

                            override fun onAdClicked() {
                                super.onAdClicked()
                                // The counter lives in AdsManager rather than this ViewModel, so
                                // it outlasts the ViewModel, and the reuse path reads it too.
                                AdsManager.currentNativeAdClickEventCount += 1
                                template.visibility = if (AdsManager.currentNativeAdClickEventCount < AdsManager.maxAdClickEventCountForOneSessionPerUser) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                                // The resource entry name of idAds is sent with the ad unit string
                                // so the click event records which id was used.
                                val resourceName = context.resources.getResourceEntryName(idAds)
                                Utils.setTrackAdClickEvent(context, "native", context.getString(idAds), resourceName)
                            }
                        })
                        .withNativeAdOptions(
                            NativeAdOptions.Builder().build()
                        )
                        .build()
                    adLoader.loadAd(AdRequest.Builder().build())
                }
            } else {
                template.visibility = View.GONE
            }
        } else {
            template.visibility = View.GONE
        }
    }

    // The cached ad lives as long as this ViewModel and is destroyed with it.
    override fun onCleared() {
        super.onCleared()
        // The ?. call skips destroy when no ad ever loaded.
        currentHomeNativeAd?.destroy()
    }
}
