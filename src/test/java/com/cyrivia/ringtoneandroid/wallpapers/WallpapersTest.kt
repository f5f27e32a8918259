package com.cyrivia.ringtoneandroid.wallpapers

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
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
import com.cyrivia.ringtoneandroid.screen.wallpaper.ApplyWallpaperSuccessActivity
import com.cyrivia.ringtoneandroid.screen.wallpaper.WallpaperCollectionActivity
import com.cyrivia.ringtoneandroid.screen.wallpaper.WallpaperSlideListActivity
import com.cyrivia.ringtoneandroid.service.LiveWallpaperService
import com.cyrivia.ringtoneandroid.util.Settings
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaperContent
import com.cyrivia.ringtoneandroid.viewmodel.WallpaperViewModelFactory
import com.cyrivia.ringtoneandroid.viewmodel.getLiveWalContentImage
import com.cyrivia.ringtoneandroid.viewmodel.getLiveWalVideo
import com.google.android.exoplayer2.ui.PlayerView
import example.storage.MediaServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import java.io.File

/** The home screen's wallpapers tab and the screens it opens, with media from the media stand-in. */
@RunWith(RobolectricTestRunner::class)
class WallpapersTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        FreshApp.reset()
        // The factory keeps one view model for the whole process; each test starts without one.
        WallpaperViewModelFactory.hashMapViewModel.clear()
        Constants.BASE_URL = MediaServer.start().baseUrl
        LiveWallpaperData.loadAllLiveWallpaper(app)
    }

    /** Idles the main looper until the condition holds (downloads and loads run on real threads). */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            looper.idle()
            Thread.sleep(20)
        }
    }

    /** A free wallpaper of the category: the loader marks items free at random, so reload until one is. */
    private fun freeContent(cateId: String): LiveWallpaperContent {
        repeat(100) {
            app.liveWallpaperDao.getAllLiveWallpaper().first { it.wallpaper_id == cateId }
                .contents.firstOrNull { it.isFreeWallpaper }?.let { return it }
            app.liveWallpaperDao.clearAll()
            LiveWallpaperData.loadAllLiveWallpaper(app)
        }
        error("no free wallpaper in $cateId")
    }

    /** WorkManager keeps its instance in statics across tests: drop the last one, start one for this app. */
    private fun startWorkManager() {
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // Robolectric leaves the process name unset; WorkManager would take this for a secondary process and not run work.
        app.applicationInfo.processName = app.packageName
        WorkManager.initialize(app, Configuration.Builder().build())
    }

    private fun holder(rv: RecyclerView, position: Int): View {
        idleUntil { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun <T : android.app.Activity> follow(type: Class<T>): ActivityController<T> {
        looper.idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun home(): HomeNewActivity = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()

    /** Home → wallpapers tab → the category's card → its collection screen. */
    private fun openCategory(cateId: String): WallpaperCollectionActivity {
        val home = home()
        home.binding.bottomNavigation.selectedItemId = R.id.bottom_nav_wallpaper
        val rv = home.findViewById<RecyclerView>(R.id.rvLiveWallpaper)
        val index = app.liveWallpaperDao.getAllLiveWallpaper().indexOfFirst { it.wallpaper_id == cateId }
        holder(rv, index).performClick()
        return follow(WallpaperCollectionActivity::class.java).get()
    }

    /** Taps the wallpaper in the collection's grid and follows to the preview. */
    private fun openPreview(collection: WallpaperCollectionActivity, position: Int): ActivityController<WallpaperSlideListActivity> {
        holder(collection.findViewById(R.id.rvCollectionWallpaper), position)
            .findViewById<View>(R.id.layoutContainer).performClick()
        return follow(WallpaperSlideListActivity::class.java)
    }

    private fun page(slides: WallpaperSlideListActivity, position: Int): View =
        holder(slides.findViewById<ViewPager2>(R.id.vpLiveWallSlide).getChildAt(0) as RecyclerView, position)

    private fun search(collection: WallpaperCollectionActivity, text: String) {
        collection.findViewById<View>(R.id.btnSearch).performClick()
        collection.findViewById<EditText>(R.id.edSearch).setText(text)
        looper.idleFor(java.time.Duration.ofMillis(300))
    }

    @Test
    fun browseCategoriesOnWallpapersTab() {
        val home = home()
        home.binding.bottomNavigation.selectedItemId = R.id.bottom_nav_wallpaper
        val rv = home.findViewById<RecyclerView>(R.id.rvLiveWallpaper)
        idleUntil { rv.adapter?.itemCount == 3 }
        val cards = app.liveWallpaperDao.getAllLiveWallpaper().mapIndexed { i, cate -> cate to holder(rv, i) }
        for ((cate, card) in cards) {
            assertEquals(cate.cate_name, card.findViewById<TextView>(R.id.tvWallpaperCateName).text.toString())
            assertEquals(cate.number_of_items, card.findViewById<TextView>(R.id.tvNumberOfWallpaper).text.toString())
            val image = card.findViewById<ImageView>(R.id.ivWallpaperCategory)
            idleUntil { image.drawable != null }
        }
    }

    @Test
    fun searchInCategoryThenOpenThePreviewAtTheTappedWallpaper() {
        val collection = openCategory("1")
        val grid = collection.findViewById<RecyclerView>(R.id.rvCollectionWallpaper)
        assertEquals(3, grid.adapter!!.itemCount)
        search(collection, "rain")
        assertEquals(1, grid.adapter!!.itemCount)
        val slides = openPreview(collection, 0).get()
        // "Forest Rain" is the category's second wallpaper: the preview opens at it.
        assertEquals(1, slides.findViewById<ViewPager2>(R.id.vpLiveWallSlide).currentItem)
        assertEquals("102", slides.mCurrentWallpaperContent!!.wallpaper_id)
    }

    @Test
    fun searchThatFindsNothingShowsNothingFound() {
        val collection = openCategory("1")
        val nothingFound = collection.findViewById<View>(R.id.layoutNothingFound)
        assertEquals(View.GONE, nothingFound.visibility)
        search(collection, "zebra")
        assertEquals(0, collection.findViewById<RecyclerView>(R.id.rvCollectionWallpaper).adapter!!.itemCount)
        assertEquals(View.VISIBLE, nothingFound.visibility)
    }

    @Test
    fun previewPlaysTheLiveWallpaperAndButtonsFollowThePage() {
        val contents = app.liveWallpaperDao.getAllLiveWallpaper().first { it.wallpaper_id == "1" }.contents
        val slides = openPreview(openCategory("1"), 0).get()
        val video = page(slides, 0).findViewById<PlayerView>(R.id.videoLiveWallPaper)
        idleUntil { video.player != null }
        assertEquals(getLiveWalVideo("1", "101"), video.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        val apply = slides.findViewById<TextView>(R.id.btnApplyOrUnlock)
        val heart = slides.findViewById<View>(R.id.btnFavorite)
        heart.performClick()
        slides.findViewById<ViewPager2>(R.id.vpLiveWallSlide).setCurrentItem(1, false)
        looper.idle()
        assertEquals("102", slides.mCurrentWallpaperContent!!.wallpaper_id)
        assertFalse(heart.isSelected)
        val expected = if (contents[1].isFreeWallpaper) R.string.txt_apply else R.string.txt_unlock
        assertEquals(app.getString(expected), apply.text.toString())
        slides.findViewById<ViewPager2>(R.id.vpLiveWallSlide).setCurrentItem(0, false)
        looper.idle()
        assertTrue(heart.isSelected)
    }

    @Test
    fun applyLiveWallpaperDownloadsTheVideoAndAsksForTheLiveWallpaper() {
        startWorkManager()
        val content = freeContent("1")
        val index = listOf("101", "102", "103").indexOf(content.wallpaper_id)
        val controller = openPreview(openCategory("1"), index)
        controller.get().findViewById<View>(R.id.btnApplyOrUnlock).performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        val service = ComponentName(app, LiveWallpaperService::class.java)
        assertEquals(service, chooser.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        val file = app.getFileStreamPath(content.name)
        assertArrayEquals(File("stubs/media/app/RingtoneForAndroid/live_wallpaper/1/${content.wallpaper_id}-720p.mp4").readBytes(), file.readBytes())
        assertEquals(file.absolutePath, Settings.currentPathLiveWallpaper)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // The system's chooser sets the service, and the user comes back.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT")
        WallpaperManager::class.java.getMethod("setWallpaperComponent", ComponentName::class.java)
            .invoke(WallpaperManager.getInstance(app), service)
        controller.pause().resume()
        val success = follow(ApplyWallpaperSuccessActivity::class.java).get()
        assertEquals(getLiveWalContentImage("1", content.wallpaper_id), success.intent.getStringExtra("WALLPAPER"))
        val image = success.findViewById<ImageView>(R.id.ivImageSuccess)
        idleUntil { image.drawable != null }
    }

    @Test
    fun applyStaticWallpaperOnLockScreen() {
        val content = freeContent("3")
        val index = listOf("301", "302").indexOf(content.wallpaper_id)
        val slides = openPreview(openCategory("3"), index).get()
        val page = page(slides, index)
        assertEquals(View.GONE, page.findViewById<View>(R.id.videoLiveWallPaper).visibility)
        idleUntil { page.findViewById<ImageView>(R.id.ivThumbLiveWallpaper).drawable != null }
        slides.findViewById<View>(R.id.btnApplyOrUnlock).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnSetOnLockScreen).performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val manager = shadowOf(WallpaperManager.getInstance(app))
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
        assertNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
        // The downloading dialog shown while the image loads is closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val success = follow(ApplyWallpaperSuccessActivity::class.java).get()
        assertEquals(getLiveWalContentImage("3", content.wallpaper_id, true), success.intent.getStringExtra("WALLPAPER"))
    }

    @Test
    fun favouriteWallpaperIsListedOnFavouritesTabAndOpensThePreview() {
        val slides = openPreview(openCategory("2"), 1).get()
        slides.findViewById<View>(R.id.btnFavorite).performClick()
        assertEquals("202", app.getSharedPreferences("Base App", Context.MODE_PRIVATE).getString("WALLPAPER", null))

        val home = home()
        home.binding.bottomNavigation.selectedItemId = R.id.bottom_nav_favourite
        val pages = home.findViewById<ViewPager2>(R.id.vpFavourite)
        pages.setCurrentItem(1, false)
        looper.idle()
        val grid = ((pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView)
            .findViewById<RecyclerView>(R.id.rvItemFavourite)
        assertEquals(1, grid.adapter!!.itemCount)
        holder(grid, 0).findViewById<View>(R.id.layoutContainer).performClick()
        val favourite = follow(WallpaperSlideListActivity::class.java).get()
        assertEquals("202", favourite.mCurrentWallpaperContent!!.wallpaper_id)
    }
}
