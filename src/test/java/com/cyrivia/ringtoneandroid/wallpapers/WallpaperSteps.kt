/*
 * Shared steps for the wallpaper tests, built on Robolectric controllers and the app's Room DAO.
 * start() must run first in each test, as its @Before, because it resets the app and refills the
 * catalog. Navigation chains through these steps: home() selects a tab, holder() waits until a row
 * is laid out, a click queues an intent, and follow() builds the started activity. idleUntil is
 * the wait for all work on real threads and gives up after 15 seconds.
 */
package com.cyrivia.ringtoneandroid.wallpapers

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.cyrivia.ringtoneandroid.FreshApp
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.Constants
import com.cyrivia.ringtoneandroid.data.LiveWallpaperData
import com.cyrivia.ringtoneandroid.extension.liveWallpaperDao
import com.cyrivia.ringtoneandroid.screen.home.HomeNewActivity
import com.cyrivia.ringtoneandroid.screen.wallpaper.WallpaperCollectionActivity
import com.cyrivia.ringtoneandroid.screen.wallpaper.WallpaperSlideListActivity
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaperContent
import example.storage.MediaServer
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The user's steps through the wallpapers tab, shared by the wallpaper tests. */
object WallpaperSteps {
    /**
     * Getters, so each read reaches the current test's application and main looper.
     */
    val app get() = RuntimeEnvironment.getApplication()
    val looper get() = shadowOf(Looper.getMainLooper())

    /** A fresh app with the bundled wallpaper catalog in Room and media from the media stand-in. */
    fun start() {
        FreshApp.reset()
        // Media URLs are built from Constants.BASE_URL, so it points at MediaServer before any
        // screen loads; the failed-download test relies on this.
        Constants.BASE_URL = MediaServer.start().baseUrl
        LiveWallpaperData.loadAllLiveWallpaper(app)
    }

    /** Idles the main looper until the condition holds (downloads and image loads run on real threads). */
    fun idleUntil(condition: () -> Boolean) {
        // The deadline is wall-clock time. The condition is tested first, so a condition that
        // already holds returns without idling; on expiry check throws
        // IllegalStateException("timed out").
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            looper.idle()
            // The 20 ms sleep gives download and image threads time to post back to the looper.
            Thread.sleep(20)
        }
    }

    /** A free wallpaper of the category: the loader marks items free at random, so reload until one is. */
    fun freeContent(cateId: String): LiveWallpaperContent {
        // Tries up to 100 loads. `first` throws NoSuchElementException if the category id is
        // absent, and the `return` inside let leaves freeContent itself with the first free item.
        repeat(100) {
            app.liveWallpaperDao.getAllLiveWallpaper().first { it.wallpaper_id == cateId }
                .contents.firstOrNull { it.isFreeWallpaper }?.let { return it }
            // Cleared before reloading, so the next read sees only the new draw.
            app.liveWallpaperDao.clearAll()
            LiveWallpaperData.loadAllLiveWallpaper(app)
        }
        error("no free wallpaper in $cateId")
    }

    /** WorkManager keeps its instance in statics across tests: drop the last one, start one for this app. */
    fun startWorkManager() {
        // Both private statics are nulled by reflection, so initialize() below does not find an
        // instance from an earlier test.
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // Robolectric leaves the process name unset; WorkManager would take this for a secondary process and not run work.
        app.applicationInfo.processName = app.packageName
        WorkManager.initialize(app, Configuration.Builder().build())
    }

    /**
     * Waits until the row is bound. A position with no row, such as -1 from an indexOfFirst that
     * found nothing, ends in the timeout.
     */
    fun holder(rv: RecyclerView, position: Int): View {
        idleUntil { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Builds the activity the last step started, checking it is the expected one. */
    fun <T : Activity> follow(type: Class<T>): ActivityController<T> {
        // Idles so a start posted by the click is queued before it is taken.
        looper.idle()
        val intent = shadowOf(app).nextStartedActivity
        // A different screen fails here by class name, not in some later step.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * Setting selectedItemId switches tabs as a tap on the bottom navigation would.
     */
    fun home(tab: Int): HomeNewActivity = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        .apply { binding.bottomNavigation.selectedItemId = tab }

    /** Home → wallpapers tab → the category's card → its collection screen. */
    fun openCategory(cateId: String): WallpaperCollectionActivity {
        val rv = home(R.id.bottom_nav_wallpaper).findViewById<RecyclerView>(R.id.rvLiveWallpaper)
        // The card's position is the category's index in the DAO's order, which the list is
        // assumed to share.
        holder(rv, app.liveWallpaperDao.getAllLiveWallpaper().indexOfFirst { it.wallpaper_id == cateId }).performClick()
        return follow(WallpaperCollectionActivity::class.java).get()
    }

    /** Taps the wallpaper in the collection's grid and follows to the preview. */
    fun openPreview(collection: WallpaperCollectionActivity, position: Int): ActivityController<WallpaperSlideListActivity> {
        holder(collection.findViewById(R.id.rvCollectionWallpaper), position)
            .findViewById<View>(R.id.layoutContainer).performClick()
        return follow(WallpaperSlideListActivity::class.java)
    }

    /**
     * ViewPager2's single child is its internal RecyclerView, whose adapter positions are the
     * pages.
     */
    fun page(slides: WallpaperSlideListActivity, position: Int): View =
        holder(slides.findViewById<ViewPager2>(R.id.vpLiveWallSlide).getChildAt(0) as RecyclerView, position)

    fun search(collection: WallpaperCollectionActivity, text: String) {
        collection.findViewById<View>(R.id.btnSearch).performClick()
        collection.findViewById<EditText>(R.id.edSearch).setText(text)
        // Advances the looper clock by 300 ms, so filtering delayed by up to that long has run
        // before the caller checks the grid.
        looper.idleFor(Duration.ofMillis(300))
    }
}
