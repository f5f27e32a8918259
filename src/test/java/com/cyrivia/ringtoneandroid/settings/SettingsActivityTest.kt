/*
 * Drives the settings screen's rows and the dialogs and intents they lead to: theme, language,
 * cache, rating, sharing and the policy links. Each test opens a fresh SettingsActivity and clicks
 * a row with tap(), which idles the main looper afterwards. It then reads the latest dialog or the
 * next started intent. Choices are checked where they are stored (the app's shared preferences and
 * AppCompatDelegate's global night mode and locales) as well as in the screen's labels. Because
 * the night mode is process-wide, the theme test puts it back at the end.
 */
package com.cyrivia.ringtoneandroid.settings

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.FreshApp
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.language.activity.LanguageActivity
import com.cyrivia.ringtoneandroid.screen.settings.SettingsActivity
import com.cyrivia.ringtoneandroid.util.FirstOpenSharePre
import com.cyrivia.ringtoneandroid.util.Settings
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    /**
     * A getter, so each use asks Robolectric for the current application rather than keeping one
     * from construction.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FreshApp.reset()
    }

    private fun open(): ActivityController<SettingsActivity> =
        Robolectric.buildActivity(SettingsActivity::class.java).setup()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(activity: SettingsActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Only the most recent dialog is searched, so call this after the tap that shows the dialog.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    private fun text(activity: SettingsActivity, id: Int) =
        activity.findViewById<android.widget.TextView>(id).text.toString()

    /**
     * Each call takes the next queued started intent off Robolectric's list, so two calls return
     * two different starts.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun themeDialogShowsSavedChoiceAndAppliesPick() {
        val activity = open().get()
        assertEquals("Dark", text(activity, R.id.tvThemeType))
        tap(activity, R.id.btnTheme)
        assertTrue((dialogView(R.id.rdDarkTheme) as RadioButton).isChecked)
        dialogView(R.id.btnSetLightTheme).performClick()
        idle()
        // The theme is stored under THEME as the enum's ordinal. Using -1 as the default makes a
        // missing value fail.
        assertEquals(Settings.ThemeType.LIGHT.ordinal, app.getSharedPreferences("Base App", 0).getInt("THEME", -1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals("Light", text(activity, R.id.tvThemeType))
        // the next start applies the saved theme
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        // Running the application's onCreate again re-reads the stored theme, which must override
        // the night mode just set.
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        // back to the default, as the night mode outlives this test
        Settings.themeType = Settings.ThemeType.DARK.ordinal
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }

    @Test
    fun languageIsStoredAppliedAndShown() {
        FirstOpenSharePre.isOpenedLanguage = true
        val settings = open()
        tap(settings.get(), R.id.btnLanguages)
        val intent = started()
        assertEquals(LanguageActivity::class.java.name, intent.component?.className)
        // Back returns to Settings, nothing stored
        var language = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup()
        language.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(language.get().isFinishing)
        // Backing out stores nothing. With en as the read default, this passes whether the key is
        // absent or holds en.
        assertEquals("en", app.getSharedPreferences("Base App", 0).getString("keyLang", "en"))

        tap(settings.get(), R.id.btnLanguages)
        language = Robolectric.buildActivity(LanguageActivity::class.java, started()).setup()
        val list = language.get().findViewById<RecyclerView>(R.id.rvLanguage)
        // Row 1 of the language list is French, which is stored as fr.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        language.get().findViewById<View>(R.id.btnTickLanguage).performClick()
        idle()
        assertTrue(language.get().isFinishing)
        // Confirming only finishes the language screen and starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("fr", app.getSharedPreferences("Base App", 0).getString("keyLang", null))
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // the system recreates Settings for the new app locale
        settings.recreate()
        assertEquals("French", text(settings.get(), R.id.tvLanguageName))
    }

    @Test
    fun clearCacheEmptiesFolderAndShowsNewSize() {
        File(app.cacheDir, "clip.mp3").writeBytes(ByteArray(2048))
        val activity = open().get()
        // 2,048 bytes show as 2 KB, so the size is reported in units of 1,024 bytes.
        assertEquals("2 KB", text(activity, R.id.tvCacheValue))
        tap(activity, R.id.btnClearCache)
        dialogView(R.id.btnClear).performClick()
        idle()
        assertEquals(0, app.cacheDir.listFiles()!!.size)
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast())
        assertEquals("0 B", text(activity, R.id.tvCacheValue))
    }

    /**
     * Opens a new Settings screen on each call, sets the dialog's stars and submits. Tests that
     * chain calls read the intent each call started before making the next.
     */
    private fun rate(stars: Float) {
        val activity = open().get()
        tap(activity, R.id.btnRateApp)
        (dialogView(R.id.rateus) as RatingBar).rating = stars
        dialogView(R.id.btnRateUs).performClick()
        idle()
    }

    @Test
    fun highRatingOpensStoreAndLowRatingOpensFeedbackMail() {
        // Five stars lead to the store page and two stars to a feedback mail, so the split lies
        // above 2. Four stars also reach the store in the web test.
        rate(5f)
        val store = started()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.cyrivia.ringtoneandroid", store.dataString)
        rate(2f)
        val mail = started()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(Uri.parse("mailto:"), mail.data)
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        assertEquals(app.getString(R.string.txt_feedback_app) + "Base App", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(app.getString(R.string.txt_write_your_feedback_here), mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun storePageOpensOnTheWebWithoutStoreApp() {
        // With activity checking on, starting an intent that no activity resolves fails. Only the
        // web store page is registered, so the store-app intent cannot open and the code must fall
        // back to the web page.
        shadowOf(app).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyrivia.ringtoneandroid"))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        rate(4f)
        assertEquals(web.dataString, started().dataString)
    }

    @Test
    fun zeroStarsOpensNothing() {
        rate(0f)
        assertNull(shadowOf(app).nextStartedActivity)
        // Zero stars starts nothing, yet the rating dialog still closes.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun shareMoreAppsPrivacyAndTermsStartTheirIntents() {
        val activity = open().get()
        tap(activity, R.id.btnShareThisApp)
        // The share row starts a chooser whose EXTRA_INTENT carries the actual send intent.
        val share = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Share app", share.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("https://play.google.com/store/apps/details?id=com.cyrivia.ringtoneandroid", share.getStringExtra(Intent.EXTRA_TEXT))
        tap(activity, R.id.btnMoreApps)
        assertEquals("market://search?q=pub:Sample Studio", started().dataString)
        tap(activity, R.id.btnPrivacyPolicy)
        assertEquals(app.getString(R.string.link_privacy_policy), started().dataString)
        tap(activity, R.id.btnTermOfUse)
        assertEquals(app.getString(R.string.link_term_of_user), started().dataString)
    }
}
