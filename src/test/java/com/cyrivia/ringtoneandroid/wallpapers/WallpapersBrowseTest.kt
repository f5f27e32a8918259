/*
 * Tests browsing in the wallpapers tab on the catalog that WallpaperSteps.start() loads. The tests
 * rely on this catalog: three categories, with category "1" holding "101", "102" and "103", only
 * one of them matching "rain", and category "3" holding static images. Pages and grids are reached
 * through the RecyclerView inside each ViewPager2 and waited for with holder() and idleUntil,
 * because loads run on real threads. A wallpaper favourite is stored in the "Base App" preferences
 * under "WALLPAPER".
 */
package com.cyrivia.ringtoneandroid.wallpapers

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.adapter.WallpaperContentSlideListAdapter
import com.cyrivia.ringtoneandroid.extension.liveWallpaperDao
import com.cyrivia.ringtoneandroid.screen.home.HomeNewActivity
import com.cyrivia.ringtoneandroid.screen.wallpaper.WallpaperSlideListActivity
import com.cyrivia.ringtoneandroid.viewmodel.getLiveWalVideo
import com.cyrivia.ringtoneandroid.wallpapers.WallpaperSteps.app
import com.cyrivia.ringtoneandroid.wallpapers.WallpaperSteps.follow
import com.cyrivia.ringtoneandroid.wallpapers.WallpaperSteps.holder
import com.cyrivia.ringtoneandroid.wallpapers.WallpaperSteps.home
import com.cyrivia.ringtoneandroid.wallpapers.WallpaperSteps.idleUntil
import com.cyrivia.ringtoneandroid.wallpapers.WallpaperSteps.looper
import com.cyrivia.ringtoneandroid.wallpapers.WallpaperSteps.openCategory
import com.cyrivia.ringtoneandroid.wallpapers.WallpaperSteps.openPreview
import com.cyrivia.ringtoneandroid.wallpapers.WallpaperSteps.page
import com.cyrivia.ringtoneandroid.wallpapers.WallpaperSteps.search
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Browsing the wallpapers tab: categories, a category's grid and search, the preview pager, favourites. */
@RunWith(RobolectricTestRunner::class)
class WallpapersBrowseTest {

    @Before
    fun setUp() = WallpaperSteps.start()

    @Test
    fun browseCategoriesOnWallpapersTab() {
        val rv = home(R.id.bottom_nav_wallpaper).findViewById<RecyclerView>(R.id.rvLiveWallpaper)
        // The bundled catalog has three categories, so the list is complete once its adapter
        // counts 3.
        idleUntil { rv.adapter?.itemCount == 3 }
        // Live categories show their image from the server, the static one the bundled image.
        for ((i, cate) in app.liveWallpaperDao.getAllLiveWallpaper().withIndex()) {
            val card = holder(rv, i)
            assertEquals(cate.cate_name, card.findViewById<TextView>(R.id.tvWallpaperCateName).text.toString())
            // number_of_items is compared as shown text, so the card must show it unformatted.
            assertEquals(cate.number_of_items, card.findViewById<TextView>(R.id.tvNumberOfWallpaper).text.toString())
            idleUntil { card.findViewById<ImageView>(R.id.ivWallpaperCategory).drawable != null }
        }
    }

    @Test
    fun searchInCategoryThenOpenThePreviewAtTheTappedWallpaper() {
        val collection = openCategory("1")
        val grid = collection.findViewById<RecyclerView>(R.id.rvCollectionWallpaper)
        assertEquals(3, grid.adapter!!.itemCount)
        search(collection, "rain")
        // "rain" narrows the category's three wallpapers to one.
        assertEquals(1, grid.adapter!!.itemCount)
        // Position 0 of the filtered grid; the preview must still open at the wallpaper's place in
        // the full list.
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
        // The player is attached from real threads, so the test waits for it.
        idleUntil { video.player != null }
        // The first page plays the video URL that getLiveWalVideo gives for category "1",
        // wallpaper "101".
        assertEquals(getLiveWalVideo("1", "101"), video.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        val pager = slides.findViewById<ViewPager2>(R.id.vpLiveWallSlide)
        val apply = slides.findViewById<TextView>(R.id.btnApplyOrUnlock)
        val heart = slides.findViewById<View>(R.id.btnFavorite)
        // Favourites page 0 before the swipe; the heart must follow each page's own state.
        heart.performClick()
        // With smoothScroll false the page changes at once, and idle() delivers the page-change
        // callbacks.
        pager.setCurrentItem(1, false)
        looper.idle()
        assertEquals("102", slides.mCurrentWallpaperContent!!.wallpaper_id)
        assertFalse(heart.isSelected)
        // Free items are drawn at random on load, so the expected label is read from the same
        // content: "apply" when free, "unlock" otherwise.
        val expected = if (contents[1].isFreeWallpaper) R.string.txt_apply else R.string.txt_unlock
        assertEquals(app.getString(expected), apply.text.toString())
        pager.setCurrentItem(0, false)
        looper.idle()
        assertTrue(heart.isSelected)
    }

    @Test
    fun aPlayingPageReboundToAStaticWallpaperStopsItsVideo() {
        val slides = openPreview(openCategory("1"), 0).get()
        val video = page(slides, 0).findViewById<PlayerView>(R.id.videoLiveWallPaper)
        idleUntil { video.player != null }
        // A list that mixes both kinds, as the favourites give, reuses the page for a static wallpaper.
        val list = slides.findViewById<ViewPager2>(R.id.vpLiveWallSlide).getChildAt(0) as RecyclerView
        val playing = list.findViewHolderForAdapterPosition(0)!!
        val adapter = list.adapter as WallpaperContentSlideListAdapter
        // Swaps in a single static wallpaper from category "3" and rebinds the playing holder
        // directly at 0, as RecyclerView does when it reuses a page.
        adapter.updateList(mutableListOf(app.liveWallpaperDao.getLiveWallpaperByCategoryId("3")!!.contents[0]))
        adapter.onBindViewHolder(playing, 0)
        // STATE_IDLE shows the player was stopped rather than left playing behind the hidden view.
        assertEquals(Player.STATE_IDLE, video.player!!.playbackState)
        assertEquals(View.GONE, video.visibility)
        assertEquals(View.VISIBLE, playing.itemView.findViewById<View>(R.id.ivThumbLiveWallpaper).visibility)
    }

    @Test
    fun favouriteWallpaperIsListedOnFavouritesTabAndOpensThePreview() {
        val slides = openPreview(openCategory("2"), 1).get()
        slides.findViewById<View>(R.id.btnFavorite).performClick()
        // One favourite tap stores the id "202" in the preferences.
        assertEquals("202", app.getSharedPreferences("Base App", Context.MODE_PRIVATE).getString("WALLPAPER", null))

        val pages = home(R.id.bottom_nav_favourite).findViewById<ViewPager2>(R.id.vpFavourite)
        // Page 1 of the favourites pager holds the wallpapers; its holder contains the grid
        // checked below.
        pages.setCurrentItem(1, false)
        val grid = holder(pages.getChildAt(0) as RecyclerView, 1).findViewById<RecyclerView>(R.id.rvItemFavourite)
        assertEquals(1, grid.adapter!!.itemCount)
        holder(grid, 0).findViewById<View>(R.id.layoutContainer).performClick()
        val favourite = follow(WallpaperSlideListActivity::class.java).get()
        assertEquals("202", favourite.mCurrentWallpaperContent!!.wallpaper_id)
    }

    @Test
    fun discoverOnEmptyWallpaperFavouritesOpensTheWallpapersTab() {
        // The controller is kept, so the intent can later be delivered to this same home screen.
        val controller = Robolectric.buildActivity(HomeNewActivity::class.java).setup()
        controller.get().binding.bottomNavigation.selectedItemId = R.id.bottom_nav_favourite
        val pages = controller.get().findViewById<ViewPager2>(R.id.vpFavourite)
        pages.setCurrentItem(1, false)
        val page = holder(pages.getChildAt(0) as RecyclerView, 1)
        // With no wallpaper favourites the page shows its empty layout, which contains
        // btnDiscover.
        idleUntil { page.findViewById<View>(R.id.layoutNothingFound).visibility == View.VISIBLE }
        page.findViewById<View>(R.id.btnDiscover).performClick()
        looper.idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HomeNewActivity::class.java.name, intent.component!!.className)
        // HomeNewActivity is singleTop: the home screen on top receives the intent.
        controller.newIntent(intent)
        // The delivered intent moves the home pager to item 1 and selects the wallpapers tab.
        assertEquals(1, controller.get().binding.vpgHome.currentItem)
        assertEquals(R.id.bottom_nav_wallpaper, controller.get().binding.bottomNavigation.selectedItemId)
    }
}
