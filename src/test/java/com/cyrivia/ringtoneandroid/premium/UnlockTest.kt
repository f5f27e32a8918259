/*
 * Exercises the lock on paid content. With premium, a paid ringtone collection hides its unlock
 * button and ad slot. Without premium, the unlock dialogs offer premium, a second ringtone offer
 * and an ad, and the ad path marks the collection or wallpaper as unlocked. Each test first fills
 * a view model's category list, selects an item in it, and only then builds the activity, which
 * shows that selection. Dialogs are reached through ShadowDialog's latest dialog, so each lookup
 * must follow the click that opens it.
 */
package com.cyrivia.ringtoneandroid.premium

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.cyrivia.ringtoneandroid.FreshApp
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.data.LiveWallpaperData
import com.cyrivia.ringtoneandroid.dialog.DialogSetWallpaper
import com.cyrivia.ringtoneandroid.extension.hasPremium
import com.cyrivia.ringtoneandroid.extension.ringtoneDao
import com.cyrivia.ringtoneandroid.model.Status
import com.cyrivia.ringtoneandroid.screen.premium.PremiumActivity
import com.cyrivia.ringtoneandroid.screen.ringtone.RingtoneCollectionActivity
import com.cyrivia.ringtoneandroid.screen.wallpaper.WallpaperSlideListActivity
import com.cyrivia.ringtoneandroid.viewmodel.Ringtone
import com.cyrivia.ringtoneandroid.viewmodel.SoundViewModel
import com.cyrivia.ringtoneandroid.viewmodel.SoundViewModelFactory
import com.cyrivia.ringtoneandroid.viewmodel.WallpaperViewModel
import com.cyrivia.ringtoneandroid.viewmodel.WallpaperViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Unlocking locked content through DialogUnlock: with no rewarded ad to show, the code's own
 * onShowFail path unlocks.
 */
@RunWith(RobolectricTestRunner::class)
class UnlockTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshApp() {
        FreshApp.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleUntil(done: () -> Boolean) {
        // Polls for up to 10,000 ms, idling the main looper and sleeping 10 ms each round so that
        // background loading can finish. The final assert fails the test on timeout.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Opens the Funny collection (id 2), which is not free, as the ringtones tab does. */
    private fun openFunnyCollection(): RingtoneCollectionActivity {
        val sounds = SoundViewModelFactory().create(SoundViewModel::class.java)
        // Categories load asynchronously, so selecting before SUCCESS would find no data.
        idleUntil { sounds.soundCategories.value?.status == Status.SUCCESS }
        sounds.selectCategory(sounds.soundCategories.value!!.data!!.first { it is Ringtone && it.ringtone_id == "2" })
        // The category is selected before the activity is built, so the activity opens on that
        // collection.
        val activity = Robolectric.buildActivity(RingtoneCollectionActivity::class.java).setup().get()
        idle()
        return activity
    }

    @Test
    fun premiumOpensLockedCollectionsAndHidesTheirAdSlot() {
        val premium = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        idle()
        BillingClient.approveNextPurchase(app)
        premium.binding.btnContinue.performClick()
        idle()
        assertTrue(app.hasPremium())

        val activity = openFunnyCollection()
        assertEquals(View.INVISIBLE, activity.binding.btnUnlockCategoryExpanded.btnUnlockCategory.visibility)
        assertEquals(View.GONE, activity.binding.myTemplate.visibility)
        // With premium, the unlock click opens no dialog, so the count of shown dialogs stays the
        // same.
        val dialogs = ShadowDialog.getShownDialogs().size
        activity.binding.btnUnlockCategoryExpanded.btnUnlockCategory.performClick()
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun watchingTheAdUnlocksALockedSoundCollection() {
        val activity = openFunnyCollection()
        val unlock = activity.binding.btnUnlockCategoryExpanded
        assertEquals(View.VISIBLE, unlock.btnUnlockCategory.visibility)

        unlock.btnUnlockCategory.performClick()
        val first = latestDialog()
        assertTrue(first.isShowing)
        first.findViewById<View>(R.id.btnGetPremium).performClick()
        // Get premium leaves the unlock flow and starts the premium screen.
        assertEquals(PremiumActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Closing the first dialog offers the second one, for ringtones.
        unlock.btnUnlockCategory.performClick()
        // The second click shows the same first dialog again, which is why first is still used for
        // its buttons.
        first.findViewById<View>(R.id.btnClose).performClick()
        val second = latestDialog()
        assertNotSame(first, second)
        assertTrue(second.isShowing && !first.isShowing)
        assertEquals(
            app.getString(R.string.txt_title_collection_watch_ads_ringtone),
            second.findViewById<TextView>(R.id.tvTitleCollectionWatchAds).text.toString()
        )
        second.findViewById<View>(R.id.btnClose).performClick()
        // Closing both dialogs leaves the collection locked in the database.
        assertFalse(app.ringtoneDao.findRingtoneCateById("2")!!.isUnlocked)

        unlock.btnUnlockCategory.performClick()
        // With no rewarded ad, showing the ad fails, and that failure path unlocks. Idling lets
        // the stored flag and the button label update.
        first.findViewById<View>(R.id.btnWatchAdsToDownload).performClick()
        idle()
        assertTrue(app.ringtoneDao.findRingtoneCateById("2")!!.isUnlocked)
        assertEquals(app.getString(R.string.txt_unlocked), unlock.tvUnlockCategory.text.toString())
        assertEquals(View.GONE, unlock.ivAd.visibility)
    }

    @Test
    fun watchingTheAdUnlocksAWallpaperAndItsButtonTurnsToApply() {
        LiveWallpaperData.loadAllLiveWallpaper(app) // as the splash screen does
        val wallpapers = WallpaperViewModelFactory().create(WallpaperViewModel::class.java)
        idleUntil { wallpapers.wallpaperCategories.value?.status == Status.SUCCESS }
        // Category 3 holds static images; its first image is made a locked one (free ones are drawn at random).
        val category = wallpapers.wallpaperCategories.value!!.data!!.first { it.wallpaper_id == "3" }
        // Changing the same content object the view model holds makes the slide list show it as
        // locked. It also lets the test read its unlocked flag directly later.
        val content = category.contents[0].apply { isFreeWallpaper = false; isUnlocked = false }
        wallpapers.selectCategory(category)
        // Category and position are set before the activity is built, so it opens at that
        // wallpaper.
        wallpapers.selectWallpaperPosition(0)
        val activity = Robolectric.buildActivity(WallpaperSlideListActivity::class.java).setup().get()
        idle()
        val button = activity.binding.btnApplyOrUnlock
        // A locked wallpaper labels the button Unlock. After unlocking, the same button reads
        // Apply.
        assertEquals(app.getString(R.string.txt_unlock), button.text.toString())

        button.performClick()
        latestDialog().findViewById<View>(R.id.btnWatchAdsToDownload).performClick()
        idle()
        assertTrue(content.isUnlocked)
        assertEquals(app.getString(R.string.txt_apply), button.text.toString())
        // The apply that was asked for goes on: a static image offers home / lock / both.
        assertTrue(activity.dialogSetWallpaper is DialogSetWallpaper)
    }
}
