/*
 * Drives HomeActivity under Robolectric to check navigation from the dashboard. Each test starts
 * with loaded catalogs and a bound PlayAudioService. It taps carousel items, explore-sheet buttons
 * and bottom-bar buttons, then reads the main nav controller's destination, a section's child nav
 * host or the intent the app started. The helpers lay out lists so view holders exist, find the
 * screen shown in the main nav host and open the explore dialog.
 */
package com.cyrivia.ringtoneandroid.home

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.FreshApp
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.screen.category.classic_music.ClassicalMusicFragment
import com.cyrivia.ringtoneandroid.screen.category.live_wallpaper.LiveWallpaperFragment
import com.cyrivia.ringtoneandroid.screen.category.ringtone.RingtoneFragment
import com.cyrivia.ringtoneandroid.screen.home.HomeActivity
import com.cyrivia.ringtoneandroid.screen.home.HomeFragment
import com.cyrivia.ringtoneandroid.screen.premium.PremiumActivity
import com.cyrivia.ringtoneandroid.screen.settings.SettingsActivity
import com.cyrivia.ringtoneandroid.service.PlayAudioService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** HomeActivity's dashboard: its three carousels, the bird-sound card, the explore sheet and the bottom buttons. */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The catalogs must be in Room before any activity starts, because the dashboard waits for
        // three items in each carousel. The binding below then hands the music sections the binder
        // of one service Robolectric set up.
        FreshApp.withCatalogs()
        // Robolectric creates no service itself: this one answers the music sections' bindService.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayAudioService::class.java),
            Robolectric.setupService(PlayAudioService::class.java).onBind(Intent()))
    }

    private fun idleUntil(condition: () -> Boolean) = FreshApp.idleUntil(condition)

    private fun tap(list: RecyclerView, position: Int, id: Int) {
        // Measuring and laying out in a 1080 by 1920 box makes the list create its view holders;
        // without that, findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
        // Runs the navigation the click posted before the caller checks the destination.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Takes the last child of the main nav host's fragment manager, which after a navigation is
     * the destination's fragment.
     */
    private fun HomeActivity.current() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment).childFragmentManager.fragments.last()

    private fun HomeActivity.explore(button: Int) {
        binding.bottomNav.btnMenuNavigation.performClick()
        // The explore sheet is a dialog, so its buttons are found through the latest dialog rather
        // than through the activity's views.
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun dashboardOpensEachSectionAtItsItem() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val dashboard = home.current() as HomeFragment
        val ringtones = dashboard._binding.layoutRingtoneCategory.rvRingtones
        val wallpapers = dashboard._binding.layoutWallpaperAlbum.rvWallpapers
        // Carousel data arrives from background loads, so the test waits until each of the three
        // carousels has three items.
        idleUntil {
            ringtones.adapter?.itemCount == 3 && wallpapers.adapter?.itemCount == 3 &&
                dashboard._binding.layoutClassicalMusicAlbum.rvClassicalMusic.adapter?.itemCount == 3
        }

        // Position 1 of the ringtone carousel is the Funny category, which opens the section
        // directly at its detail screen.
        tap(ringtones, 1, R.id.layoutContainer)
        assertEquals(R.id.nav_ringtone_category, home.mainNavController.currentDestination?.id)
        val ringtoneSection = home.current() as RingtoneFragment
        val ringtoneHost = ringtoneSection.childFragmentManager.findFragmentById(R.id.navHostRingtoneCategory) as NavHostFragment
        assertEquals(R.id.nav_ringtone_category_detail, ringtoneHost.navController.currentDestination?.id)
        assertEquals("Funny", ringtoneSection.mRingtoneViewModel.currentRingtone.value!!.cate_name.en)

        // From a section the bottom bar's explore sheet opens each section in the section's place.
        home.explore(R.id.btnGoToWallpapers)
        assertEquals(R.id.nav_live_wallpaper, home.mainNavController.currentDestination?.id)
        home.explore(R.id.btnGoToBirdSounds)
        assertEquals(R.id.nav_bird_sound, home.mainNavController.currentDestination?.id)
        home.explore(R.id.btnGoToRingtones)
        assertEquals(R.id.nav_ringtone_category, home.mainNavController.currentDestination?.id)
        home.explore(R.id.btnGoToClassicalMusic)
        assertEquals(R.id.nav_classical_music_category, home.mainNavController.currentDestination?.id)
        // A single navigateUp after four explore jumps returns home, which shows that each jump
        // replaced the previous section rather than stacking on it.
        home.mainNavController.navigateUp()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_home, home.mainNavController.currentDestination?.id)

        // A classical album opens its pieces, a live-wallpaper album its wallpapers.
        val again = home.current() as HomeFragment
        // The dashboard is looked up again after each return, and its carousel is awaited, rather
        // than reusing the earlier binding.
        idleUntil { again._binding.layoutClassicalMusicAlbum.rvClassicalMusic.adapter?.itemCount == 3 }
        tap(again._binding.layoutClassicalMusicAlbum.rvClassicalMusic, 0, R.id.layoutItemClassicalMusicAlbum)
        val classical = home.current() as ClassicalMusicFragment
        val classicalHost = classical.childFragmentManager.findFragmentById(R.id.navHostClassicalCategory) as NavHostFragment
        assertEquals(R.id.nav_all_classical_music_of_category, classicalHost.navController.currentDestination?.id)
        home.mainNavController.navigateUp()
        shadowOf(Looper.getMainLooper()).idle()
        val third = home.current() as HomeFragment
        idleUntil { third._binding.layoutWallpaperAlbum.rvWallpapers.adapter?.itemCount == 3 }
        // Position 1 of the wallpaper carousel is the Space album, which is checked below through
        // the section's view model.
        tap(third._binding.layoutWallpaperAlbum.rvWallpapers, 1, R.id.layoutItemWallpaperAlbum)
        val wallpaperSection = home.current() as LiveWallpaperFragment
        val wallpaperHost = wallpaperSection.childFragmentManager.findFragmentById(R.id.navHostLiveWallpaper) as NavHostFragment
        assertEquals(R.id.nav_all_live_wallpaper_of_category, wallpaperHost.navController.currentDestination?.id)
        assertEquals("Space", wallpaperSection.mLiveWallpaperViewModel.currentLiveWallpaper.value!!.cate_name)
    }

    @Test
    fun bottomButtonsOpenPremiumHomeAndSettings() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        val dashboard = home.current() as HomeFragment
        // The bird-sound card navigates within the main graph, unlike the premium and home
        // buttons, which start activities.
        dashboard._binding.layoutGoBirdSound.layoutBirdSounds.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_bird_sound, home.mainNavController.currentDestination?.id)

        home.binding.bottomNav.btnGoPremium.performClick()
        // nextStartedActivity takes each recorded intent off the queue, so every assertion reads
        // the intent from the click just before it.
        assertEquals(PremiumActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        home.binding.bottomNav.btnHome.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val fresh = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        (fresh.current() as HomeFragment)._binding.btnSettings.performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
