/*
 * Drives two user journeys under Robolectric. The first marks a sound as a favourite and replays
 * it from the favourites tab. The second leaves the ringtone success screen by each of its three
 * exits. Every test starts from SoundScreens.fresh and reaches screens through the shared helpers.
 * Each navigation is checked by taking the next started intent off the application's queue and,
 * where needed, delivering it to a live controller.
 */
package com.cyrivia.ringtoneandroid.sounds

import android.content.Context
import android.content.Intent
import android.view.View
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.screen.favourite.FavouriteFragment
import com.cyrivia.ringtoneandroid.screen.favourite.RingtonesFavouriteFragment
import com.cyrivia.ringtoneandroid.screen.home.HomeNewActivity
import com.cyrivia.ringtoneandroid.screen.ringtone.ApplyRingtoneSuccessActivity
import com.cyrivia.ringtoneandroid.screen.ringtone.PlaySoundActivity
import com.cyrivia.ringtoneandroid.screen.wallpaper.WallpaperCollectionActivity
import com.cyrivia.ringtoneandroid.sounds.SoundScreens.app
import com.cyrivia.ringtoneandroid.sounds.SoundScreens.home
import com.cyrivia.ringtoneandroid.sounds.SoundScreens.idleUntil
import com.cyrivia.ringtoneandroid.sounds.SoundScreens.nextStarted
import com.cyrivia.ringtoneandroid.sounds.SoundScreens.openPlayer
import com.cyrivia.ringtoneandroid.sounds.SoundScreens.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The heart keeps a sound in the favourites, which the favourites tab lists and plays; the
 * success screen leads back to the ringtones tab, on to the wallpapers tab or a wallpaper category.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesAndSuccessTest {

    /**
     * Resets the app, catalogs and server before each test, so favourites saved by one test never
     * carry into the next.
     */
    @Before
    fun setUp() = SoundScreens.fresh()

    /**
     * Reads the favourites string straight from the preferences the app writes under RINGTONE. A
     * missing key reads as an empty string, so a contains check then fails rather than throws.
     */
    private fun savedFavourites() =
        app.getSharedPreferences("Base App", Context.MODE_PRIVATE).getString("RINGTONE", "")!!

    @Test
    fun heartKeepsTheSoundAndTheFavouritesTabPlaysIt() {
        // The heart on a freshly opened player adds the sound to the stored favourites, after
        // which the string holds 101.
        openPlayer("Love", "Sweet Heart").get().binding.btnFavorite.performClick()
        assertTrue(savedFavourites().contains("101"))

        val homeController = home()
        val home = homeController.get()
        // Selecting the favourite item in the bottom bar must move the home pager to page 2, its
        // third page.
        home.binding.bottomNavigation.selectedItemId = R.id.bottom_nav_favourite
        assertEquals(2, home.binding.vpgHome.currentItem)
        // The favourites list is a fragment nested inside the home's FavouriteFragment, so it is
        // found through the child fragment manager. Each single call fails the test if its lookup
        // finds zero fragments or several.
        val tab = home.supportFragmentManager.fragments.filterIsInstance<FavouriteFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<RingtonesFavouriteFragment>().single()
        val list = tab._binding.rvItemFavourite
        rows(list, R.id.tvSoundName).getValue("Sweet Heart").performClick()
        // The tap starts the player with FROM_FAVOURITE set. That intent is then reused below
        // rather than rebuilt.
        val intent = nextStarted()!!
        assertEquals(PlaySoundActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("FROM_FAVOURITE", false))

        // The same intent is played, so this player opens on the favourites path and must show the
        // heart already selected.
        val player = SoundScreens.play(intent).get()
        assertEquals("Sweet Heart", player.binding.tvSoundName.text.toString())
        assertTrue(player.binding.btnFavorite.isSelected)
        // Un-hearting removes 101. Because the favourites are now empty, the still-live tab shows
        // its nothing-found layout.
        player.binding.btnFavorite.performClick()
        assertFalse(savedFavourites().contains("101"))
        assertEquals(View.VISIBLE, tab._binding.layoutNothingFound.visibility)

        // Discover starts home again. Delivering that intent to the existing home through
        // newIntent, instead of building a second home, checks that the running home switches back
        // to page 0.
        tab._binding.btnDiscover.performClick()
        val discover = nextStarted()!!
        assertEquals(HomeNewActivity::class.java.name, discover.component!!.className)
        homeController.newIntent(discover)
        assertEquals(0, home.binding.vpgHome.currentItem)
    }

    /**
     * Builds a success screen and waits up to ten seconds for its wallpaper list to hold three
     * categories. The latest dialog, if any, must be closed before the buttons are tapped.
     */
    private fun success(): ApplyRingtoneSuccessActivity {
        val screen = Robolectric.buildActivity(ApplyRingtoneSuccessActivity::class.java,
            Intent(app, ApplyRingtoneSuccessActivity::class.java)).setup().get()
        idleUntil { screen.binding.layoutWallpapers.rvWallpapers.adapter?.itemCount == 3 }
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
        return screen
    }

    @Test
    fun successScreenLeadsToRingtonesWallpapersAndACategory() {
        // One home is kept alive across all three exits, so the wallpapers exit can be delivered
        // to it.
        val homeController = home()
        val home = homeController.get()

        val more = success()
        // More ringtones starts an intent with SCREEN 0 and FLAG_ACTIVITY_CLEAR_TOP, then finishes
        // the success screen. The infix and binds tighter than !=, so the flag check reads as
        // (flags and FLAG) != 0.
        more.binding.btnMoreRingtone.performClick()
        val toRingtones = nextStarted()!!
        assertEquals(0, toRingtones.getIntExtra("SCREEN", -1))
        assertTrue(toRingtones.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(more.isFinishing)

        // Each exit uses a fresh success screen, because the previous one is finishing.
        val explore = success()
        explore.binding.btnExplore.performClick()
        val toWallpapers = nextStarted()!!
        assertEquals(HomeNewActivity::class.java.name, toWallpapers.component!!.className)
        // The wallpapers exit, delivered to the live home, moves its pager to page 1 and selects
        // the wallpaper item.
        homeController.newIntent(toWallpapers)
        assertEquals(1, home.binding.vpgHome.currentItem)
        assertEquals(R.id.bottom_nav_wallpaper, home.binding.bottomNavigation.selectedItemId)

        val category = success()
        // Tapping the Space category starts the wallpaper collection and leaves Space as the view
        // model's selected category.
        rows(category.binding.layoutWallpapers.rvWallpapers, R.id.tvWallpaperCateName).getValue("Space").performClick()
        assertEquals(WallpaperCollectionActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals("Space", category.getWallpaperViewModel.selectedCategory.value!!.cate_name)
    }
}
