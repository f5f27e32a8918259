/*
 * Robolectric tests that drive HomeActivity from its dashboard into the live-wallpaper section and
 * through the section's own nested navigation. setUp prepares the catalogs through FreshApp,
 * builds the activity, waits for the dashboard's wallpaper album to fill, taps its "view all"
 * button and keeps the LiveWallpaperFragment the main nav host then shows. Each test reaches the
 * section's current inner screen through screen() and moves between screens with tap(), which
 * forces a layout pass first so the lists have view holders to click. The setting test resets and
 * initializes WorkManager before any tap, then does the system picker's part itself and resumes
 * the activity so the app can report success.
 */
package com.cyrivia.ringtoneandroid.home

import android.app.WallpaperManager
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.cyrivia.ringtoneandroid.FreshApp
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.extension.liveWallpaperDao
import com.cyrivia.ringtoneandroid.screen.category.live_wallpaper.AllLiveWallpaperCategoryFragment
import com.cyrivia.ringtoneandroid.screen.category.live_wallpaper.AllLiveWallpaperOfCategoryFragment
import com.cyrivia.ringtoneandroid.screen.category.live_wallpaper.LiveWallpaperFavoriteFragment
import com.cyrivia.ringtoneandroid.screen.category.live_wallpaper.LiveWallpaperFragment
import com.cyrivia.ringtoneandroid.screen.category.live_wallpaper.LiveWallpaperSlideListFragment
import com.cyrivia.ringtoneandroid.screen.category.live_wallpaper.SearchLiveWallpaperFragment
import com.cyrivia.ringtoneandroid.screen.home.HomeActivity
import com.cyrivia.ringtoneandroid.screen.home.HomeFragment
import com.cyrivia.ringtoneandroid.service.LiveWallpaperService
import com.cyrivia.ringtoneandroid.util.Settings
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

/** The live-wallpaper section of HomeActivity: categories, a category's wallpapers, the slide list, search, favourites. */
@RunWith(RobolectricTestRunner::class)
class HomeLiveWallpaperSectionTest {
    /**
     * A getter, not a stored value, so every read returns the application of the Robolectric
     * environment the current test runs in.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The controller is kept, not just the activity, because the setting test needs pause() and
     * resume() to bring the user back from the picker.
     */
    private lateinit var controller: ActivityController<HomeActivity>
    /**
     * Assigned in setUp; screen() reads the nav host inside it, so every test relies on setUp
     * having reached this fragment.
     */
    private lateinit var section: LiveWallpaperFragment

    @Before
    fun setUp() {
        // Called before buildActivity so whatever state it prepares is already in place when
        // HomeActivity starts.
        FreshApp.withCatalogs()
        // setup() runs the activity through create, start, resume and making it visible.
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val main = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_main)!!
        val dashboard = current(main) as HomeFragment
        // The album fills asynchronously; clicking "view all" before its adapter holds all three
        // entries would open the section on a dashboard that has not loaded.
        idleUntil { dashboard._binding.layoutWallpaperAlbum.rvWallpapers.adapter?.itemCount == 3 }
        dashboard._binding.layoutWallpaperAlbum.btnViewAllWallpapers.performClick()
        // The click only posts the navigation; idle() runs it so current(main) returns the new
        // destination and not the dashboard.
        idle()
        section = current(main) as LiveWallpaperFragment
    }

    /**
     * Runs the main-looper tasks already due; tasks posted with a delay stay queued, which is why
     * the waits on loaded data use idleUntil instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleUntil(condition: () -> Boolean) = FreshApp.idleUntil(condition)

    /**
     * After a navigation the destination on screen is the nav host's most recently added child,
     * hence last().
     */
    private fun current(host: Fragment) = (host as NavHostFragment).childFragmentManager.fragments.last()

    /**
     * Two nav hosts deep: the activity's nav_host_main holds the section, and the section's
     * navHostLiveWallpaper holds the screen the user sees.
     */
    private fun screen() = current(section.childFragmentManager.findFragmentById(R.id.navHostLiveWallpaper)!!)

    private fun tap(list: RecyclerView, position: Int) {
        // The high bit (1 shl 30) is MeasureSpec.EXACTLY, so the list is measured at exactly
        // 1080×1920 and laid out; without that pass Robolectric leaves it with no view holders and
        // the next line's !! fails.
        list.measure(1080 or (1 shl 30), 1920 or (1 shl 30)); list.layout(0, 0, 1080, 1920)
        // The click goes to the row's layoutContainer child rather than to itemView itself.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.layoutContainer).performClick()
        // Lets the navigation the click triggers complete before the caller reads screen().
        idle()
    }

    /** Categories -> "Nature" -> "Forest Rain": the slide list opens at that wallpaper. */
    private fun openSlideList(): LiveWallpaperSlideListFragment {
        val all = screen() as AllLiveWallpaperCategoryFragment
        // Category rows load asynchronously; row 0 is then checked below to be "Nature".
        idleUntil { all._binding.rvLiveWallpaperCategory.adapter?.itemCount == 3 }
        tap(all._binding.rvLiveWallpaperCategory, 0)
        val nature = screen() as AllLiveWallpaperOfCategoryFragment
        assertEquals("Nature", nature._binding.toolbar.tvTitleToolbar.text.toString())
        // Position 1 in Nature's list; the slide list that opens is expected to show that same
        // index as its current item.
        tap(nature._binding.rvLiveWallpaperOfCategory, 1)
        return screen() as LiveWallpaperSlideListFragment
    }

    @Test
    fun setAsLiveWallpaperEndsInTheSuccessSheet() {
        // What the manifest's startup provider does in the app; WorkManager keeps its instance in statics across tests.
        for (name in listOf("sDefaultInstance", "sDelegatedInstance"))
            // Both static slots are emptied so the initialize call below does not throw for an
            // instance left over from an earlier test.
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        // Robolectric's applicationInfo has no process name: name the app's own, or WorkManager schedules nothing here.
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).build())
        val slides = openSlideList()
        // The pager starts on the wallpaper tapped at position 1, not on the first one.
        assertEquals(1, slides._binding.vpLiveWallSlide.currentItem)

        slides._binding.btnSetAsLiveWallpaper.performClick()
        // Polled rather than read after one idle(), because the picker is started only after work
        // a single idle() may not finish.
        val picker = idleUntilStarted()
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
        val service = ComponentName(app, LiveWallpaperService::class.java)
        assertEquals(service, picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName::class.java))
        // The app records the prepared video's path in Settings; it must be the app file named
        // after the wallpaper's title and must hold data.
        val video = File(Settings.currentPathLiveWallpaper!!)
        assertEquals(app.getFileStreamPath("Forest Rain"), video)
        assertTrue(video.length() > 0)

        // The user confirms in the system picker and comes back.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT")
        // Called through reflection and only after SET_WALLPAPER_COMPONENT is granted above; this
        // marks LiveWallpaperService as the active wallpaper as the picker would.
        WallpaperManager::class.java.getMethod("setWallpaperComponent", ComponentName::class.java)
            .invoke(WallpaperManager.getInstance(app), service)
        // Resuming the activity is the point where the app sees the user return; the success
        // sheet's title then starts with the wallpaper's name.
        controller.pause().resume()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtTitle)?.text?.startsWith("Forest Rain") == true }
    }

    private fun idleUntilStarted(): android.content.Intent {
        // A var captured by the lambda, so the intent the poll found is still at hand once
        // idleUntil returns.
        var started: android.content.Intent? = null
        // nextStartedActivity takes the intent off the shadow's queue, so each call sees the next
        // start and this one leaves nothing behind.
        idleUntil { started = shadowOf(app).nextStartedActivity; started != null }
        return started!!
    }

    @Test
    fun heartIsStoredAndListedInFavouritesAndSearchFindsByName() {
        val slides = openSlideList()
        // The favourite is expected in the DAO right after the click with no idle, so the heart
        // writes it synchronously; contents[1] is the wallpaper opened at position 1 of category
        // "1".
        slides._binding.btnFavorite.performClick()
        assertTrue(app.liveWallpaperDao.getLiveWallpaperByCategoryId("1")!!.contents[1].isFavourite)

        slides._binding.toolbar.btnMenu.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Robolectric does not show popup menus, so the item click is delivered straight to the
        // menu's listener.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_favorites))
        idle()
        val favourites = screen() as LiveWallpaperFavoriteFragment
        // Exactly one entry: the wallpaper hearted above.
        assertEquals(1, favourites._binding.rvLiveWallpaperFavorite.adapter!!.itemCount)

        favourites._binding.toolbar.btnBack.performClick()
        // Back returns to the slide list, whose toolbar then opens search.
        idle()
        (screen() as LiveWallpaperSlideListFragment)._binding.toolbar.btnSearch.performClick()
        idle()
        val search = screen() as SearchLiveWallpaperFragment
        // Before typing: the most-popular categories (Nature).
        assertEquals(1, search._binding.rvLiveWallpaperCategoryMostPopular.adapter!!.itemCount)
        // The search box is opened before text is set, so the text change reaches a search that is
        // already active.
        search._binding.btnSearch.performClick()
        search._binding.edSearch.setText("moon")
        // "Moonrise" (Space) and "Crescent Moon" (Islamic) under the live-wallpapers title.
        idleUntil { search._binding.rvLiveWallpaperSearch.adapter!!.itemCount == 3 }
        tap(search._binding.rvLiveWallpaperSearch, 1)
        val moonrise = screen() as LiveWallpaperSlideListFragment
        assertEquals("Space", moonrise.mLiveWallpaperViewModel.currentLiveWallpaper.value!!.cate_name)
        // The slide list opens at the tapped wallpaper's index within its own category, 1 here.
        assertEquals(1, moonrise._binding.vpLiveWallSlide.currentItem)
    }
}
