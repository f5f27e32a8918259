/*
 * Gathers app-wide helpers for ads, analytics and system intents. The native, banner and
 * collapsible-banner loaders each check premium status and AdsManager's enable flags first. They
 * then load through Google Mobile Ads, send paid events to setTrackAdRevenueByAdjust and raise
 * AdsManager's shared click counters, hiding the view once a counter reaches
 * maxAdClickEventCountForOneSessionPerUser. showWelcomeBackScreen combines isUserOutApp, which a
 * process-wide ON_STOP observer sets, with lastTimeShowAds to decide whether to launch
 * WelcomeBackActivity when the user comes back. The remaining functions are standalone helpers for
 * store links, sharing, email, cache, theme, duration text and wallpaper.
 */
package com.cyrivia.ringtoneandroid.ads

import android.app.Activity
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.AdsManager.isShowBannerAds
import com.cyrivia.ringtoneandroid.ads.AdsManager.appOpenManager
import com.cyrivia.ringtoneandroid.ads.AdsManager.currentBannerAdClickEventCount
import com.cyrivia.ringtoneandroid.ads.AdsManager.currentNativeAdClickEventCount
import com.cyrivia.ringtoneandroid.ads.AdsManager.getDistanceTimeShowAds
import com.cyrivia.ringtoneandroid.ads.AdsManager.isEnableAds
import com.cyrivia.ringtoneandroid.ads.AdsManager.lastTimeShowAds
import com.cyrivia.ringtoneandroid.ads.AdsManager.maxAdClickEventCountForOneSessionPerUser
import com.cyrivia.ringtoneandroid.ads.welcome.WelcomeBackActivity
import com.cyrivia.ringtoneandroid.extension.hasPremium
import com.cyrivia.ringtoneandroid.util.Settings

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Utils {
    /**
     * Adjust event token that setTrackRevenueByAdjust receives on every paid ad event, so each
     * paid impression is recorded both as ad revenue and as a revenue event under this token.
     */
    const val AD_IMPRESSION = "f9re1s"

    private const val blockCharacterSet = "~#^|$%&*!/.-"


    /**
     * Set to true by userOutAppObserver when the whole process stops. showWelcomeBackScreen reads
     * and clears it, and restartTime also clears it. It is a plain in-memory var, so it starts as
     * false in each new process.
     */
    var isUserOutApp = false
    private var onceThru = true


    /**
     * An extra gate that other code can clear to suppress the welcome screen without changing
     * AdsManager.isShowOpenAds.
     */
    var isReadyShowOpenAds = true


    /**
     * Opens this app's own store listing. The market scheme is tried first, and the web listing
     * URL is used when no activity handles it. The fallback launch is not wrapped, so if nothing
     * handles https either, ActivityNotFoundException reaches the caller.
     */
    fun goToCHPlay(context: Context) {
        val appPackageName = context.packageName
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }
    /**
     * Uses the same two-step pattern as goToCHPlay, but the first attempt is a publisher search.
     * The web fallback opens this app's listing, not the search.
     */
    fun goToStore(context: Context) {
        val appPackageName = context.packageName
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:Sample Studio")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }


    /**
     * Tries any ACTION_VIEW handler for the URL. On failure it launches the same kind of intent
     * only when resolveActivity finds a handler, so a URL that nothing can open is dropped without
     * throwing.
     */
    fun openLink(context: Context, url: String) {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
        } catch (e: ActivityNotFoundException) {
            val customTabsIntent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            if (customTabsIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(customTabsIntent)
            }
        }
    }

    /**
     * Loads one native ad into the template. If the user has premium, isShowAdsNative is false or
     * isEnableAds returns false, the template is hidden and no request is sent. idAds is a string
     * resource id: its value is the ad unit id, and its entry name is reported as the unit name on
     * clicks.
     */
    fun loadNativeAds(context: Context, template: TemplateView, idAds: Int, isShowAdsNative: Boolean = true){
        if (!context.hasPremium() && isShowAdsNative && isEnableAds(context)) {
            val adLoader: AdLoader =
                AdLoader.Builder(context, context.getString(idAds))
                    .forNativeAd { nativeAd ->
                        nativeAd.setOnPaidEventListener {
                            // Revenue arrives in micros; setTrackAdRevenueByAdjust divides it by
                            // 1,000,000.
                            Utils.setTrackAdRevenueByAdjust(it.valueMicros, it.currencyCode)
                        }
                        setNativeAdToTemplateView(template, nativeAd)
                    }
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            // A failed load hides the template so no empty placeholder stays on
                            // screen.
                            template.visibility = View.GONE
                        }

                        override fun onAdClicked() {
                            super.onAdClicked()
                            // The counter lives in AdsManager and all native ads share it, so
                            // clicks on any native ad count toward hiding every template. Example:
                            // with a max of 3, the third click sets the count to 3 and hides this
                            // template.
                            currentNativeAdClickEventCount += 1
                            template.visibility =
                                if (currentNativeAdClickEventCount >= maxAdClickEventCountForOneSessionPerUser)
                                    View.GONE
                                else
                                    View.VISIBLE

                            setTrackAdClickEvent(
                                context,
                                "native",
                                context.getString(
                                    idAds
                                ),
                                context.resources.getResourceEntryName(
                                    idAds
                                )
                            )
                        }
                    })
                    .withNativeAdOptions(NativeAdOptions.Builder().build())
                    .build()

            // Loading is asynchronous; the visibility changes above happen later, in the
            // callbacks.
            adLoader.loadAd(AdRequest.Builder().build())
        }else {
            template.visibility = View.GONE
        }
    }

    /**
     * Applies default styles and binds the ad, then shows the template only while the shared
     * native click count is below the per-session max. Templates filled after the limit is reached
     * therefore stay gone.
     */
    fun setNativeAdToTemplateView(template: TemplateView, nativeAd: NativeAd){
        val styles =
            NativeTemplateStyle.Builder().build()
        template.setStyles(styles)
        template.setNativeAd(nativeAd)
        template.visibility =
            if (currentNativeAdClickEventCount >= maxAdClickEventCountForOneSessionPerUser)
                View.GONE
            else
                View.VISIBLE
    }

    /**
     * Follows the same flow as loadNativeAds, and also hands the loaded NativeAd to onLoadSuccess
     * so the caller can keep it. onLoadSuccess is not called on failure or when ads are off.
     */
    fun loadItemNativeAds(context: Context, template: TemplateView, idAds: Int, isShowAdsNative: Boolean = true, onLoadSuccess: (NativeAd) -> Unit){
        if (!context.hasPremium() && isShowAdsNative && isEnableAds(context)) {
            val adLoader: AdLoader =
                AdLoader.Builder(context, context.getString(idAds))
                    .forNativeAd { nativeAd ->
                        nativeAd.setOnPaidEventListener {
                            Utils.setTrackAdRevenueByAdjust(it.valueMicros, it.currencyCode)
                        }
                        setNativeAdToTemplateView(template, nativeAd)
                        // Runs after setNativeAdToTemplateView, so the template is already filled
                        // and its visibility set when the callback receives the ad.
                        onLoadSuccess(nativeAd)
                    }
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            template.visibility = View.GONE
                        }

                        override fun onAdClicked() {
                            super.onAdClicked()
                            currentNativeAdClickEventCount += 1
                            template.visibility =
                                if (currentNativeAdClickEventCount >= maxAdClickEventCountForOneSessionPerUser)
                                    View.GONE
                                else
                                    View.VISIBLE

                            setTrackAdClickEvent(
                                context,
                                "native",
                                context.getString(
                                    idAds
                                ),
                                context.resources.getResourceEntryName(
                                    idAds
                                )
                            )
                        }
                    })
                    .withNativeAdOptions(NativeAdOptions.Builder().build())
                    .build()

            adLoader.loadAd(AdRequest.Builder().build())
        }else {
            template.visibility = View.GONE
        }
    }



    @Suppress("DEPRECATION")
    private fun getAdSize(context: Context): AdSize {
        val outMetrics = context.resources.displayMetrics
        val density = outMetrics.density
        var adWidthPixels = outMetrics.widthPixels.toFloat()

        // adaptive banner
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            context,
            adWidth
        )
    }
    /**
     * Builds a new AdView for the given banner unit and loads it into viewContainer. If banners
     * are off, the user has premium or ads are disabled, both the view and the container are
     * hidden and no request is sent. onDeleteSuccess runs only after a successful load, once the
     * ad is attached.
     */
    fun loadBannerAds(context: Context, viewContainer: FrameLayout, bannerId: Int, onDeleteSuccess: () -> Unit) {
        val adView = AdView(context)
        adView.adSize = getAdSize(context)
        adView.adUnitId = context.getString(bannerId)

        if(!isShowBannerAds || context.hasPremium() || !isEnableAds(context)) {
            adView.visibility =
                View.GONE
            viewContainer.visibility = View.GONE
            return
        }

        // The request is sent from a coroutine on the main dispatcher. This scope is not tied to
        // any lifecycle, so nothing cancels it when the screen goes away.
        CoroutineScope(Dispatchers.Main).launch {

            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adView.setOnPaidEventListener {
                Utils.setTrackAdRevenueByAdjust(it.valueMicros, it.currencyCode)
            }
            adView.adListener = object : AdListener() {

                override fun onAdLoaded() {
                    // Clearing the container first means only one AdView stays inside it when this
                    // is called again for the same container.
                    viewContainer.removeAllViews()
                    viewContainer.addView(adView)
                    adView.visibility =
                        View.VISIBLE
                    // The final visibility follows the shared banner click counter. Once the
                    // counter reaches the max, a loaded banner stays hidden even though its
                    // container remains visible.
                    adView.visibility =
                        if (currentBannerAdClickEventCount >= maxAdClickEventCountForOneSessionPerUser)
                            View.GONE
                        else
                            View.VISIBLE
                    onDeleteSuccess()
                }
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    adView.visibility =
                        View.GONE
                    // On failure the whole container is hidden, so the space kept for the banner
                    // collapses.
                    viewContainer.visibility = View.GONE
                }
                override fun onAdClicked() {
                    super.onAdClicked()
                    // loadCollapseBannerAds uses the same counter, so clicks on either kind of
                    // banner count toward one limit.
                    currentBannerAdClickEventCount += 1
                    adView.visibility =
                        if (currentBannerAdClickEventCount >= maxAdClickEventCountForOneSessionPerUser)
                            View.GONE
                        else
                            View.VISIBLE
                    setTrackAdClickEvent(context, "banner")
                }
            }
        }
    }

    /**
     * Records the current time, in seconds, as the last ad show and clears the out-of-app flag.
     */
    private fun restartTime() {
        lastTimeShowAds = System.currentTimeMillis() / 1000
        isUserOutApp = false
    }

    /**
     * Decides whether to launch WelcomeBackActivity. It returns early unless AdsManager allows
     * open ads, isReadyShowOpenAds is set, the app open manager is initialized and ads are
     * enabled. A launch then needs all three of these: the user left the app, enough seconds have
     * passed since lastTimeShowAds, and appOpenManager has an ad ready. Every branch clears
     * isUserOutApp, so each return to the app is checked at most once.
     */
    fun showWelcomeBackScreen(activity: Activity) {
        if(!AdsManager.isShowOpenAds || !isReadyShowOpenAds || !AdsManager.isAppOpenManagerInitialized()) return
        if (!isEnableAds(activity)) return

        Log.d("9999999999", "show as=" + isUserOutApp + "__" + isShowOpenAds() + "__" + appOpenManager.isAdAvailable())

        if (isUserOutApp) {
            if (isShowOpenAds()) {
                if(appOpenManager.isAdAvailable()){
                    activity.startActivity(Intent(activity, WelcomeBackActivity::class.java))
                    // The timestamp is taken when the welcome screen is started, so the next
                    // interval counts from this launch.
                    lastTimeShowAds = System.currentTimeMillis() / 1000
                    isUserOutApp = false
                }else {
                    isUserOutApp = false
                }
            } else {
                isUserOutApp = false
            }
        } else {
            isUserOutApp = false //Clear flag when we are on the app
        }

        // The observer listens to the whole process, not one activity. ON_STOP arrives only after
        // every activity has stopped, so the flag means the user left the app, not that they moved
        // between screens. Adding the same observer again does nothing, so it is registered once.
        ProcessLifecycleOwner.get().lifecycle.addObserver(userOutAppObserver)
    }

    /**
     * Process-wide observer that reacts only to ON_STOP, marking that the user has left. The flag
     * is cleared by showWelcomeBackScreen, not by ON_START.
     */
    private val userOutAppObserver = LifecycleEventObserver { _, event ->

        if (event == Lifecycle.Event.ON_STOP) {
            isUserOutApp = true
        }

    }

    /**
     * Returns true when at least getDistanceTimeShowAds(false) seconds have passed since
     * lastTimeShowAds. Example: last show at 1000 s and a distance of 30 gives false at 1029 s and
     * true at 1030 s. Both sides are in seconds because each divides milliseconds by 1000.
     */
    private fun isShowOpenAds(): Boolean {
        val currentTimeShowAds = System.currentTimeMillis() / 1000

        return currentTimeShowAds - lastTimeShowAds >= getDistanceTimeShowAds(false)
    }

    /**
     * Returns the stored language code from the "Base App" preferences, or "en" when the key is
     * missing.
     */
    fun getISOCountryData(context: Context): String {
        val prefs = context.getSharedPreferences("Base App", Context.MODE_PRIVATE)
        return "${prefs.getString("keyLang", "en")}"
    }

    /**
     * Logs a Firebase event whose name is key, carrying one string parameter under that same key.
     * Firebase's event-name rules therefore apply to key.
     */
    fun setTrackEvent(context: Context, key: String, value: String){
        val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putString(key, value)
        analytics.logEvent(key, bundle)
    }

    /**
     * Logs sound_click_event, with the sound name prefixed by "sound_" in the sound_click
     * parameter.
     */
    fun setTrackSoundTouchEvent(context: Context, nameSound: String){
        val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val eventName = "sound_click_event"
        val eventInfo = Bundle()
        eventInfo.putString("sound_click", "sound_$nameSound")
        analytics.logEvent(eventName, eventInfo)
    }

    /**
     * Logs admob_ad_click with the ad format. The unit id and unit name are added only when both
     * are non-empty, so banner callers, which pass neither, send the format alone.
     */
    fun setTrackAdClickEvent(context: Context, ad_format: String, adUnitId: String = "", adUnitName: String = "") {
        val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val eventName = "admob_ad_click"
        val eventInfo = Bundle()
        if(adUnitId != "" && adUnitName != "") {
            eventInfo.putString("admob_ad_unit_id", adUnitId)
            eventInfo.putString("admob_ad_unit_name", adUnitName)
        }
        eventInfo.putString("admob_ad_format",ad_format)
        analytics.logEvent(eventName, eventInfo)
    }


    /**
     * Clears translucent status and enables drawing system bar backgrounds; statusBarColor takes
     * effect only with that flag set. color is a color resource id resolved through ContextCompat,
     * not an ARGB value.
     */
    fun changeStatusBarColor(activity: Activity,color: Int){
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // finally change the color
        window.statusBarColor = ContextCompat.getColor(activity,color)
    }

    /**
     * Converts micros to currency units, then sends an Adjust event carrying that revenue.
     * Example: 1,250,000 micros becomes 1.25. The division runs in Float before the value is
     * widened to Double.
     */
    private fun setTrackRevenueByAdjust(tokenEvent: String, revenue: Long, currency: String){
        val adjustEvent = AdjustEvent(tokenEvent)
        adjustEvent.setRevenue(revenue.div(1000000f).toDouble(), currency)
        Adjust.trackEvent(adjustEvent)
    }

    /**
     * Sends each paid ad event to Adjust twice: once as AdMob ad revenue and once as a revenue
     * event under AD_IMPRESSION, both in currency units.
     */
    fun setTrackAdRevenueByAdjust(revenue: Long, currency: String){
        val adRevenue = AdjustAdRevenue(AdjustConfig.AD_REVENUE_ADMOB)

        // set revenue and currency from ad revenue callback
        adRevenue.setRevenue(revenue.div(1000000f).toDouble(), currency)

        Adjust.trackAdRevenue(adRevenue)
        setTrackRevenueByAdjust(AD_IMPRESSION, revenue, currency)
    }

    /**
     * Sends an Adjust event with the given token and no revenue.
     */
    fun setTrackEventByAdjust(tokenEvent: String){
        val adjustEvent = AdjustEvent(tokenEvent)
        Adjust.trackEvent(adjustEvent)
    }


    /**
     * Loads a collapsible banner into an AdView the caller has already placed. Unlike
     * loadBannerAds, it sets no size or unit id, so those must already be on mAdView. If banners
     * are off, the user has premium or ads are disabled, only mAdView is hidden.
     */
    fun loadCollapseBannerAds(mAdView: AdView, context: Context) {
        if(!isShowBannerAds || context.hasPremium() || !isEnableAds(context)) {
            mAdView.visibility =
                View.GONE
            return
        }
        // Create a bundle to tell the SDK to show the banner in the desired collapsed position
        val extras = Bundle()
        extras.putString("collapsible", "bottom")

        // Build the ad request with applied bundle
        val adRequest: AdRequest =
            AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
        // The collapsible extra reaches AdMob only through the network extras bundle attached to
        // this request.
        mAdView.loadAd(adRequest)
        mAdView.setOnPaidEventListener {
            Utils.setTrackAdRevenueByAdjust(it.valueMicros, it.currencyCode)
        }

        mAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                mAdView.visibility =
                    View.VISIBLE
                mAdView.visibility =
                    if (currentBannerAdClickEventCount >= maxAdClickEventCountForOneSessionPerUser)
                        View.GONE
                    else
                        View.VISIBLE
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                mAdView.visibility =
                    View.GONE
            }

            override fun onAdOpened() {
                Log.d("4444","onAdOpened")
            }

            override fun onAdClicked() {
                super.onAdClicked()
                // Uses the same shared banner counter as loadBannerAds; the collapsible_banner
                // label keeps these clicks separate in analytics.
                currentBannerAdClickEventCount += 1
                mAdView.visibility =
                    if (currentBannerAdClickEventCount >= maxAdClickEventCountForOneSessionPerUser)
                        View.GONE
                    else
                        View.VISIBLE
                setTrackAdClickEvent(context, "collapsible_banner")
            }

            override fun onAdClosed() {
                Log.d("4444","onAdClosed")
                // When the expanded ad closes, the view is reset to the standard 320x50 BANNER
                // size.
                mAdView.setAdSize(AdSize.BANNER)
            }
        }
    }

    /**
     * Opens a chooser to share a text message with this app's store web link, using txt_share_app
     * as the subject. Any exception from the launch is caught and discarded.
     */
    fun shareApp(context: Context){
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            val shareSubject = context.getString(R.string.txt_share_app)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject)
            val shareBody = "https://play.google.com/store/apps/details?id=" + context.packageName
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
            context.startActivity(Intent.createChooser(shareIntent, "choose one"))
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Opens a mail app with the recipient, subject and body filled in; the subject is
     * txt_feedback_app followed by "Base App". ACTION_SENDTO with mailto: data limits the choice
     * to email apps, and a toast is shown instead of a crash when none exists.
     */
    fun sendEmail(context: Context) {
        val email = Intent(Intent.ACTION_SENDTO)
        email.data = Uri.parse("mailto:")
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
        val valueResource = "Base App"
        val subject = context.getString(R.string.txt_feedback_app) + valueResource
        email.putExtra(Intent.EXTRA_SUBJECT, subject)
        email.putExtra(
            Intent.EXTRA_TEXT,
            context.getString(R.string.txt_write_your_feedback_here)
        )
        try {
            context.startActivity(email)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                "",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Runs the block on the main thread after timeDelay ms, 2000 by default, whatever thread calls
     * it. Nothing cancels it, so the block still runs after the screen that scheduled it is gone.
     */
    fun delayFunction(timeDelay: Long = 2000, functionDelay: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            functionDelay()
        }, timeDelay)
    }

    /**
     * Sums the byte sizes of all regular files under dir, recursing into subfolders. Example: a
     * 100-byte file plus a subfolder holding a 50-byte file gives 150. listFiles returns null when
     * dir is not a readable directory, and the !! then throws.
     */
    fun getDirSize(dir: File): Long {
        var size: Long = 0
        for (file in dir.listFiles()!!) {
            if (file != null && file.isDirectory) {
                size += getDirSize(file)
            } else if (file != null && file.isFile) {
                size += file.length()
            }
        }
        return size
    }

    /**
     * Deletes the cache directory, including the directory itself. The callback runs only when
     * deleteRecursively reports full success, and exceptions are printed and swallowed.
     */
    fun deleteCache(context: Context, onDeleteSuccess: () -> Unit) {
        try {
            val dir: File = context.getCacheDir()
            if (dir.deleteRecursively()) {
                onDeleteSuccess()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps Settings.ThemeType ordinals to AppCompat night modes: LIGHT turns night mode off, DARK
     * turns it on and any other non-DEFAULT value follows the system. DEFAULT returns without
     * calling setDefaultNightMode, so the current mode stays.
     */
    fun changeTheme(themeType: Int) {

        if (themeType == Settings.ThemeType.DEFAULT.ordinal) return

        AppCompatDelegate.setDefaultNightMode(
            when (themeType) {
                Settings.ThemeType.LIGHT.ordinal -> AppCompatDelegate.MODE_NIGHT_NO
                Settings.ThemeType.DARK.ordinal -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    fun strFormatDuration(timeMillis: Int): String {
        // timeMillis is in milliseconds, and minutes are not wrapped at 60. For example, 125000 gives
        // "02:05" and 3,600,000 gives "60:00".
        val minutes = timeMillis / 60000
        // The remaining milliseconds within the minute become whole seconds, and leftover
        // milliseconds are dropped. Example: 125999 gives "02:05".
        val seconds = timeMillis % 60000 / 1000
        return String.format("%02d:%02d", minutes, seconds)
    }
    /**
     * Sets the bitmap as wallpaper: 1 sets the home screen, 2 the lock screen and 3 both, and any
     * other value does nothing. It acts only on API 24 and above, where these flags exist, and
     * returns with no change below that. Exceptions from WallpaperManager are caught and ignored,
     * so a failure gives no signal.
     */
    fun setWallpaper(context: Context,bitmap: Bitmap, which: Int) {
        val wallpaperManager = WallpaperManager.getInstance(context)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                when (which) {
                    1 -> {
                        // Passing null as the crop hint uses the whole bitmap, and true allows the
                        // wallpaper to be backed up.
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                        return
                    }
                    2 -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            wallpaperManager.setBitmap(
                                bitmap,
                                null,
                                true,
                                WallpaperManager.FLAG_LOCK
                            )
                            return
                        }
                        return
                    }
                    3 -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // The one-argument call sets the system wallpaper; the next call sets
                            // the lock screen to the same bitmap.
                            wallpaperManager.setBitmap(bitmap)
                            wallpaperManager.setBitmap(
                                bitmap,
                                null,
                                true,
                                WallpaperManager.FLAG_LOCK
                            )
                            return
                        }
                        return
                    }
                    else -> return
                }
            } else {

                return
            }
        } catch (exception: Exception) {
        }
    }


}
