/*
 * Follows the app from launch. It starts with the SplashActivity that the launcher intent names,
 * then the first-run screens: language, intro, welcome, permission and home. It also covers a
 * returning user's shorter path, remote config values and the update dialog they can bring up, and
 * the app going to the background and back. Each step takes exactly one started intent with next
 * and builds that activity from it, while idle advances the main looper so delays inside the
 * screens run. Tests that launch the splash set launched, and the After method then waits for the
 * splash's catalog loading so that loading does not run into the next test.
 */
package com.cyrivia.ringtoneandroid.start

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyrivia.ringtoneandroid.FreshApp
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.AdsManager
import com.cyrivia.ringtoneandroid.ads.Constants
import com.cyrivia.ringtoneandroid.ads.MyApplication
import com.cyrivia.ringtoneandroid.ads.Utils
import com.cyrivia.ringtoneandroid.extension.liveWallpaperDao
import com.cyrivia.ringtoneandroid.extension.ringtoneDao
import com.cyrivia.ringtoneandroid.language.activity.LanguageActivity
import com.cyrivia.ringtoneandroid.screen.home.HomeNewActivity
import com.cyrivia.ringtoneandroid.screen.intro.IntroActivity
import com.cyrivia.ringtoneandroid.screen.permission.PermissionActivity
import com.cyrivia.ringtoneandroid.screen.splash.SplashActivity
import com.cyrivia.ringtoneandroid.screen.welcome.WelcomeActivity
import com.cyrivia.ringtoneandroid.util.ChangeLanguage
import com.cyrivia.ringtoneandroid.util.FirstOpenSharePre
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import example.storage.MediaServer
import java.nio.file.Files
import java.nio.file.StandardOpenOption
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The start: the launcher's SplashActivity in MyApplication, then the first-run screens, each
 * through AdsManager.showAds (no ad: it goes on at once).
 */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    /**
     * A getter, so it follows the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by launch and read after the test, to decide whether background catalog loading must be
     * awaited.
     */
    private var launched = false

    @Before
    fun freshApp() {
        FreshApp.reset()
        // As a new process starts (the permission screen clears the first for the process).
        Utils.isReadyShowOpenAds = true
        Utils.isUserOutApp = false
    }

    @After
    fun noConfigFile() {
        // Clears the system property that points remote config at a file, so a config written by
        // one test is not read by the next.
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY)
        if (launched) catalogsLoaded() // the splash's IO loading ends within this test
    }

    private fun catalogsLoaded(): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds, idling one second at a time, until there are three live
        // wallpapers. The result is whether the ringtone table also holds three rows.
        while (app.liveWallpaperDao.getAllLiveWallpaperSize() < 3 && System.currentTimeMillis() < deadline) idle(1)
        return app.ringtoneDao.getAllRingtoneSize() == 3
    }

    /**
     * Advances looper time, three seconds by default, without real waiting.
     */
    private fun idle(seconds: Long = 3) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The launcher's activity, as the home screen starts it, after its consent, config and delays. */
    private fun launch(): ActivityController<SplashActivity> {
        // The intent comes from the package manager, so the manifest's launcher entry is checked
        // as well.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        launched = true
        // Ten seconds of looper time let the splash get through consent, the config fetch and its
        // delays before any assertion.
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().also { idle(10) }
    }

    /** A user who has chosen the language and seen the intro, so has consented before. */
    private fun returningUser() {
        // Runs a full first launch and destroys it, then drops its started intent. The two flags
        // mark the language and intro screens as done.
        launch().pause().stop().destroy()
        shadowOf(app).clearNextStartedActivities()
        FirstOpenSharePre.isOpenedLanguage = true
        FirstOpenSharePre.isOpenedIntro = true
    }

    /** Remote config fetched from the stand-in's file: base_url at the media server, and [lines]. */
    private fun remoteConfig(vararg lines: String) {
        // pointRemoteConfigHere returns the file that remote config reads. The extra lines are
        // appended as key=value, each ending in a newline so they stay separate entries.
        val file = MediaServer.start().pointRemoteConfigHere()
        Files.writeString(file, lines.joinToString("\n", postfix = "\n"), StandardOpenOption.APPEND)
    }

    /**
     * The latest dialog must be showing, or the test fails.
     */
    private fun updateDialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    /** The one activity the screen started (no second start), built and shown. */
    private fun <T : Activity> next(expected: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(expected.name, intent?.component?.className)
        // Peeking after the take checks that the queue is now empty, so a screen that starts its
        // successor twice fails here.
        assertNull("started twice", shadowOf(app).peekNextStartedActivity())
        return Robolectric.buildActivity(expected, intent).setup().get().also { idle(1) }
    }

    /**
     * Clicks the view, then gives the looper one second so the click's effects settle.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick().also { idle(1) }

    @Test
    fun firstRunGoesFromSplashThroughLanguageIntroWelcomeAndPermissionToHome() {
        val splash = launch().get()
        assertTrue(app is MyApplication)
        // The splash finishes once it has started the language screen.
        assertTrue(splash.isFinishing)

        val language = next(LanguageActivity::class.java)
        val rows = language.findViewById<RecyclerView>(R.id.rvLanguage)
        // Picks the row at position 1; after the tick, its language is stored as fr.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        language.tap(R.id.btnTickLanguage)
        assertEquals("fr", ChangeLanguage.getISOCountryData(app))
        assertTrue(FirstOpenSharePre.isOpenedLanguage)

        val intro = next(IntroActivity::class.java)
        intro.tap(R.id.btnNext)
        // The first Next only turns the intro to page 1 and starts nothing; the second Next leaves
        // the intro.
        assertEquals(1, intro.findViewById<ViewPager2>(R.id.vpIntro).currentItem)
        assertNull(shadowOf(app).peekNextStartedActivity())
        intro.tap(R.id.btnNext)

        val welcome = next(WelcomeActivity::class.java)
        // Chooses the first welcome option, then presses Next.
        welcome.findViewById<RecyclerView>(R.id.rvWelcome).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        welcome.tap(R.id.btnNext)

        val permission = next(PermissionActivity::class.java)
        val switch = permission.findViewById<SwitchCompat>(R.id.swAccessMusicAndAudioPermission)
        switch.performClick()
        // The switch asks for READ_MEDIA_AUDIO alone. The test grants it and delivers the result
        // itself, since the request is not answered for it.
        val request = shadowOf(permission).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        permission.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        idle(1)
        assertTrue(switch.isChecked)
        assertEquals(permission.getString(R.string.txt_permission_granted),
            permission.findViewById<TextView>(R.id.tvStatus).text.toString())
        // The permission request left an intent in the queue. Clearing it lets next see only the
        // start made by Go.
        shadowOf(app).clearNextStartedActivities() // the permission request
        permission.tap(R.id.btnGo)

        val home = next(HomeNewActivity::class.java)
        assertEquals(0, home.findViewById<ViewPager2>(R.id.vpgHome).currentItem)
        assertEquals(R.id.bottom_nav_ringtone, home.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        // The splash loaded the bundled catalogs into Room on its IO thread.
        assertTrue(catalogsLoaded())
    }

    @Test
    fun returningUserGoesFromSplashThroughTheSplashAdPathToHome() {
        returningUser()
        // Consent is stored now: the splash continues from it once, not again from the form callback.
        assertTrue(launch().get().isFinishing)
        // The returning path goes through the splash ad, which this flag records.
        assertTrue(AdsManager.isShowSplashAds)
        next(HomeNewActivity::class.java)
    }

    @Test
    fun remoteConfigDefaultsApplyAndFetchedValuesOverrideThem() {
        remoteConfig("number_of_ringtones=7", "is_show_inter_ads=false")
        // Both values are moved off their defaults first, so the asserted values prove the launch
        // wrote them.
        Constants.numberOfBirdSound = 0
        AdsManager.distanceTimeShowOtherAds = 0
        launch()
        // base_url comes from the fetched file, which points at the media server.
        assertEquals(MediaServer.start().baseUrl, Constants.BASE_URL)
        assertEquals(7, Constants.numberOfRingtones)
        assertFalse(AdsManager.isShowInterAds)
        // Not fetched: the defaults XML.
        assertEquals(6, Constants.numberOfBirdSound)
        assertEquals(15, AdsManager.distanceTimeShowOtherAds)
        assertTrue(AdsManager.isShowSplashAds)
    }

    @Test
    fun minimumVersionAboveTheAppsShowsTheUpdateWithoutLaterAndItsButtonClosesTheApp() {
        // A minimum version above the app's own forces the update: there is no Later button, and
        // Continue finishes the splash without starting anything.
        remoteConfig("minimum_version=11")
        val splash = launch().get()
        val dialog = updateDialog()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnDoLater).visibility)
        dialog.findViewById<View>(R.id.btnContinue).performClick()
        idle()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun currentVersionAboveTheAppsOffersLaterWhichGoesOn() {
        // A current version above the app's offers the update with Later. Nothing starts until
        // Later closes the dialog, and the first-run path then continues to the language screen.
        remoteConfig("current_version=11")
        launch()
        val dialog = updateDialog()
        assertNull(shadowOf(app).peekNextStartedActivity())
        dialog.findViewById<View>(R.id.btnDoLater).performClick()
        idle()
        assertFalse(dialog.isShowing)
        next(LanguageActivity::class.java)
    }

    @Test
    fun returningToTheAppChecksTheWelcomeBackAdAndWithNoFillStaysPut() {
        // The app is in front. (The host never runs androidx-startup's provider, which would
        // attach ProcessLifecycleOwner to the activities; its lifecycle is moved here instead.)
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.RESUMED
        returningUser()
        // A second launch for the returning user; its intent to home is built into a running home.
        launch().pause().stop().destroy()
        val home = Robolectric.buildActivity(HomeNewActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idle()
        assertFalse(Utils.isUserOutApp)
        home.pause().stop()
        // Moves the process lifecycle to stopped, as leaving the app would, and the app's process
        // observer then sets isUserOutApp.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        idle()
        assertTrue("the process observer saw the app go to the background", Utils.isUserOutApp)
        // Coming back clears the flag. With no app-open ad loaded, no ad shows and nothing starts.
        home.start().resume()
        idle()
        assertFalse(Utils.isUserOutApp)
        assertFalse(AdsManager.appOpenManager.isAdAvailable())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun deniedStoragePermissionStillLetsGoLeadHome() {
        // Built directly, without passing through the first-run screens.
        val permission = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        val switch = permission.findViewById<SwitchCompat>(R.id.swAccessMusicAndAudioPermission)
        switch.performClick()
        val request = shadowOf(permission).lastRequestedPermission
        // Denied both in the package state and in the result, so the switch stays off and the
        // status text is not the granted text.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        permission.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        idle(1)
        assertFalse(switch.isChecked)
        assertFalse(permission.getString(R.string.txt_permission_granted) ==
            permission.findViewById<TextView>(R.id.tvStatus).text.toString())
        shadowOf(app).clearNextStartedActivities()
        // Go still starts home and finishes the permission screen.
        permission.tap(R.id.btnGo)
        next(HomeNewActivity::class.java)
        assertTrue(permission.isFinishing)
    }
}
