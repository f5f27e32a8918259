/*
 * Runs the launch screen: it gathers ad consent, reads remote settings, starts the ad SDK and
 * content loading, and then opens the next screen. initControl starts requestConsentForm, and its
 * callback runs once ads are allowed or the consent request fails. That callback fetches remote
 * config, copies the values into Constants and AdsManager, and then either shows a splash ad or
 * moves on. Two flags guard the flow: an AtomicBoolean makes the ad SDK and data loading start at
 * most once, and isLoadedNextScreen makes gotoNextScreen open the next screen at most once even if
 * several callbacks reach it.
 */
package com.cyrivia.ringtoneandroid.screen.splash

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.animation.Animation

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.AdsListener
import com.cyrivia.ringtoneandroid.ads.AdsManager
import com.cyrivia.ringtoneandroid.ads.AppOpenManager
import com.cyrivia.ringtoneandroid.ads.Constants
import com.cyrivia.ringtoneandroid.ads.RewardAdsManager
import com.cyrivia.ringtoneandroid.ads.Utils
import com.cyrivia.ringtoneandroid.base.BaseViewBindingActivity
import com.cyrivia.ringtoneandroid.data.BirdSoundData
import com.cyrivia.ringtoneandroid.data.ClassicalMusicData
import com.cyrivia.ringtoneandroid.data.LiveWallpaperData
import com.cyrivia.ringtoneandroid.data.RingtoneCategoryData
import com.cyrivia.ringtoneandroid.databinding.ActivitySplashBinding
import com.cyrivia.ringtoneandroid.extension.hideBottomNavigationBar
import com.cyrivia.ringtoneandroid.extension.showUpdateVersionDialog
import com.cyrivia.ringtoneandroid.language.activity.LanguageActivity
import com.cyrivia.ringtoneandroid.screen.home.HomeNewActivity
import com.cyrivia.ringtoneandroid.screen.intro.IntroActivity
import com.cyrivia.ringtoneandroid.util.FirstOpenSharePre

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implementing AdsListener and AppOpenManager.OpenAdsListener is what lets the ad dismiss
 * callbacks below hand control back to gotoNextScreen.
 */
class SplashActivity : BaseViewBindingActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate), AdsListener,
    AppOpenManager.OpenAdsListener {
    /**
     * Assigned only inside the consent callback, and read only in loadDataRemoteConfig after the
     * fetch completes, so it is set before any read.
     */
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * Shared by the stored-consent check and both consent callbacks so that initAdsAndData runs at
     * most once.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    /**
     * Set before startActivity so that a later ad dismissal or delayed call does not start a
     * second activity.
     */
    private var isLoadedNextScreen = false

    override fun onWaitAds() {
    }

    /**
     * Apart from resetting Utils.isUserOutApp, nothing happens here until requestConsentForm calls
     * back.
     */
    override fun initControl() {
        Utils.isUserOutApp = false
        requestConsentForm(this) {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // 10 * 1 gives a minimum fetch interval of 10 seconds, so fetchAndActivate can hit the
            // network again on a launch 10 seconds or more after the last fetch.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10 * 1)
                .build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            // The defaults are registered before the fetch, so the reads in loadDataRemoteConfig
            // fall back to the XML values when the fetch fails.
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            val fetchAndActivateTask = mFirebaseRemoteConfig.fetchAndActivate()
            // The Activity overload of addOnCompleteListener ties the listener to this activity's
            // lifecycle, and it runs whether the fetch succeeds or fails.
            fetchAndActivateTask.addOnCompleteListener(this) {
                loadDataRemoteConfig()

                this@SplashActivity.showUpdateVersionDialog(10) {
                    // On first launch isOpenedSplash is false, so the app skips the ad, navigates,
                    // and sets the flag. A later launch, with the language already chosen, takes
                    // the splash-ad path.
                    if ((FirstOpenSharePre.isOpenedSplash) && (FirstOpenSharePre.isOpenedLanguage)) {
                        showAds()
                    } else {
                        Utils.delayFunction {
                            gotoNextScreen()
                        }
                        FirstOpenSharePre.isOpenedSplash = true
                    }
                }
            }
        }
    }

    private fun fetchData() {
        // This scope is not tied to the activity, so loading keeps running after the splash
        // finishes. The four loaders run one after another in this order on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            RingtoneCategoryData.loadAllRingtone(applicationContext)
            ClassicalMusicData.loadAllClassicalMusic(applicationContext)
            BirdSoundData.loadAllBirdSound(applicationContext)
            LiveWallpaperData.loadAllLiveWallpaper(applicationContext)
        }
    }

    override fun setUI() {
        this.hideBottomNavigationBar()
        // A hardware layer is used for the icon while the bounce animation runs; the listener
        // below resets it to LAYER_TYPE_NONE.
        binding.cvIconApp.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        val bounce = android.view.animation.AnimationUtils.loadAnimation(this, com.cyrivia.ringtoneandroid.R.anim.bounce)
        bounce.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                binding.cvIconApp.setLayerType(View.LAYER_TYPE_NONE, null)
            }

            override fun onAnimationEnd(p0: Animation?) {
                binding.cvIconApp.setLayerType(View.LAYER_TYPE_NONE, null)
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }
        })
        binding.cvIconApp.startAnimation(bounce)
    }

    // BaseActivity.onCreate calls initData; the loading and the ads SDK start after consent instead.
    override fun initData() {}

    /**
     * Reached only through initializeMobileAdsSdk, which allows it to run once.
     */
    private fun initAdsAndData() {
        fetchData()
        // The AppOpenManager is created before MobileAds.initialize finishes, but fetchAd is only
        // called from the completion callback below.
        AdsManager.appOpenManager = AppOpenManager(application)
        MobileAds.initialize(this) { initializationStatus: InitializationStatus ->
            val statusMap: Map<String, AdapterStatus> = initializationStatus.adapterStatusMap
            // Logs each adapter's status; the `!!` holds because every key is taken from the same
            // map.
            for (adapterClass in statusMap.keys) {
                val status = statusMap[adapterClass]
                Log.d(
                    "8888888888", java.lang.String.format(
                        "Adapter name: %s, Description: %s, Latency: %d",
                        adapterClass, status!!.description, status.latency
                    )
                )
            }

            // These two tracking events are sent once, after the ads SDK reports that it has
            // initialized.
            Utils.setTrackEventByAdjust("87fnye")
            Utils.setTrackEventByAdjust("sjzu7r")
            AdsManager.appOpenManager.fetchAd()
            AdsManager.loadAds(this)
            RewardAdsManager.loadAds(this)
        }
    }

    private fun requestConsentForm(activity: Activity, onConsentLoaded: () -> Unit) {

        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId("9916A81D721459D6A7976DBC457F3CD8")
            .build()

        // Under-age tagging is off, and these are the parameters passed to
        // requestConsentInfoUpdate.
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        // After the consent info updates, the form is shown if one is required. Once it closes, or
        // when none is needed, navigation and SDK start go ahead only if ads may be requested and
        // have not already been started.
        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { loadAndShowError ->
                Log.w(
                    "00000000",
                    "loadAndShowConsentFormIfRequired:  " + String.format(
                        "%s: %s",
                        loadAndShowError?.errorCode,
                        loadAndShowError?.message
                    )
                )

                // Consent has been gathered.
                if (consentInformation.canRequestAds() && !isMobileAdsInitializeCalled.get()) {
                    // onConsentLoaded runs before initializeMobileAdsSdk sets the flag, so it must
                    // stay ahead of that call to avoid being skipped.
                    onConsentLoaded()
                    initializeMobileAdsSdk()
                }
            }
        }, { requestConsentError ->
            Log.w(
                "00000000",
                "requestConsentError:  " + String.format(
                    "%s: %s",
                    requestConsentError.errorCode,
                    requestConsentError.message
                ) + "   " + consentInformation.canRequestAds()
            )
            // If the consent request fails, config loading and navigation still go ahead, but the
            // ads SDK is not started. The flag check skips this when stored consent already ran
            // both steps.
            if (!isMobileAdsInitializeCalled.get()) onConsentLoaded()
        }
        )

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            // Consent stored from an earlier session lets the app proceed at once. Because
            // initializeMobileAdsSdk then sets the flag, the later callbacks skip onConsentLoaded.
            onConsentLoaded()
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first caller sees false and runs
        // initAdsAndData. Both the stored-consent check and the form callback call this, so the ads SDK
        // and data loading start at most once.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        initAdsAndData()
    }

    /**
     * Every value comes from the fetched config or, failing that, from
     * R.xml.remote_config_defaults. The copies into Constants and AdsManager are what the rest of
     * the app reads.
     */
    private fun loadDataRemoteConfig() {
        Constants.MINIMUM_VERSION_CODE = mFirebaseRemoteConfig.getLong("minimum_version")
        Constants.CURRENT_VERSION_CODE = mFirebaseRemoteConfig.getLong("current_version")
        Constants.MAX_TIME_AT_SPLASH = mFirebaseRemoteConfig.getLong("max_time_at_splash")
        // toInt keeps only the low 32 bits of the Long, so values within the Int range pass
        // through unchanged.
        AdsManager.distanceTimeShowSameAds = mFirebaseRemoteConfig.getLong("distance_time_show_same_ads").toInt()
        AdsManager.distanceTimeShowOtherAds = mFirebaseRemoteConfig.getLong("distance_time_show_other_ads").toInt()
        AdsManager.distanceTimeShowRewardAds = mFirebaseRemoteConfig.getLong("distance_time_show_reward_ads").toInt()
        AdsManager.isShowBannerAds = mFirebaseRemoteConfig.getBoolean("is_show_banner_ads")
        AdsManager.isShowRewardAds = mFirebaseRemoteConfig.getBoolean("is_show_rewards_ads")
        AdsManager.isShowOpenAds = mFirebaseRemoteConfig.getBoolean("is_show_open_ads")
        AdsManager.isShowInterAds = mFirebaseRemoteConfig.getBoolean("is_show_inter_ads")
        AdsManager.numberOfClickButton = mFirebaseRemoteConfig.getLong("number_of_click_on_button").toInt()
        AdsManager.isShowInterByClick = mFirebaseRemoteConfig.getBoolean("is_show_inter_by_click")
        AdsManager.isShowLoadingAds = mFirebaseRemoteConfig.getBoolean("is_show_loading_ads")
        AdsManager.isShowInterByTime = mFirebaseRemoteConfig.getBoolean("is_show_inter_by_time")
        AdsManager.ruleInter = mFirebaseRemoteConfig.getLong("rule_inter").toInt()
        AdsManager.isShowNativeLanguageAds = mFirebaseRemoteConfig.getBoolean("is_show_native_language")
        AdsManager.isShowHomeNatives = mFirebaseRemoteConfig.getBoolean("is_show_home_native")
        AdsManager.isShowIntroNativeAds = mFirebaseRemoteConfig.getBoolean("is_show_intro_native")
        AdsManager.isShowSuccessNatives = mFirebaseRemoteConfig.getBoolean("is_show_success_native")
        AdsManager.isShowItemRingtoneCategoryNative =
            mFirebaseRemoteConfig.getBoolean("is_show_item_ringtone_category_native")
        AdsManager.isShowRingtoneCollectionNative =
            mFirebaseRemoteConfig.getBoolean("is_show_ringtone_collection_native")
        AdsManager.isShowSlideWallpaperNative = mFirebaseRemoteConfig.getBoolean("is_show_slide_wallpaper_native")
        AdsManager.isShowDialogSetWallpaperNative =
            mFirebaseRemoteConfig.getBoolean("is_show_dialog_set_wallpaper_native")
        AdsManager.posNativeInRingtones = mFirebaseRemoteConfig.getLong("pos_native_in_ringtones").toInt()
        AdsManager.isShowSplashAds = mFirebaseRemoteConfig.getBoolean("is_show_splash_ads")
        // The string and the four count values below are also read after fetchData has already
        // started on the IO thread.
        Constants.BASE_URL = mFirebaseRemoteConfig.getString("base_url")
        Constants.numberOfRingtones = mFirebaseRemoteConfig.getLong("number_of_ringtones").toInt()
        Constants.numberOfBirdSound = mFirebaseRemoteConfig.getLong("number_of_bird_sounds").toInt()
        Constants.numberOfClassicalMusic = mFirebaseRemoteConfig.getLong("number_of_classical_musics").toInt()
        Constants.numberOfLiveWallpaper = mFirebaseRemoteConfig.getLong("number_of_live_wallpaper").toInt()
    }

    override fun handleEvents() {
    }

    fun showAds() {
        // When splash ads are on and the type is 1, navigation waits for onAdDismissed or
        // dismissAds. When splash ads are off, the delayed gotoNextScreen runs instead.
        if (AdsManager.isShowSplashAds) {
            when (AdsManager.typeShowSplashAds) {
                1 -> {
                    Utils.delayFunction {
                        AdsManager.showSplashAds(this, this)
                    }
                }
            }
        } else {
            Utils.delayFunction {
                gotoNextScreen()
            }
        }
    }

    /**
     * The first matching screen wins. With the language not yet chosen, LanguageActivity opens;
     * with the language chosen but the intro unseen, IntroActivity opens; with both done,
     * HomeNewActivity opens.
     */
    fun gotoNextScreen() {
        if (isLoadedNextScreen) return
        val intent = when {
            !FirstOpenSharePre.isOpenedLanguage -> Intent(this, LanguageActivity::class.java)
            !FirstOpenSharePre.isOpenedIntro -> Intent(this, IntroActivity::class.java)
            else -> Intent(this, HomeNewActivity::class.java)
        }
        // CLEAR_TASK with NEW_TASK clears the back stack, so pressing back on the next screen does
        // not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        isLoadedNextScreen = true

        startActivity(intent)
        finish()
    }

    /**
     * Either dismiss callback can arrive, and the isLoadedNextScreen guard makes any repeat call
     * do nothing.
     */
    override fun onAdDismissed() {
        gotoNextScreen()
    }

    /**
     * Shares the same path as onAdDismissed, so the app moves on whichever listener interface
     * reports the ad closing.
     */
    override fun dismissAds() {
        gotoNextScreen()
    }
}
