/*
 * Drives the classical-music and bird-sound sections end to end: open the section's search, type a
 * query, play a result, mark it as a favourite, then back out and open the favourites list from
 * the toolbar menu. Each section keeps its screens in a nested navigation host, so each step waits
 * until the expected child fragment is attached before using its binding. The favourite is checked
 * twice: once in the database through the section's DAO, and once as the only name in the
 * favourites list. For that reason the list must be opened after the favourite is stored.
 */
package com.cyrivia.ringtoneandroid.player

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.extension.birdSoundDao
import com.cyrivia.ringtoneandroid.extension.classicalMusicDao
import com.cyrivia.ringtoneandroid.screen.bottomsheet.ClassicalMusicBottomSheetSectionRingtoneFragment
import com.cyrivia.ringtoneandroid.screen.category.bird_sound.AllBirdSoundFragment
import com.cyrivia.ringtoneandroid.screen.category.bird_sound.BirdSoundFavoriteFragment
import com.cyrivia.ringtoneandroid.screen.category.bird_sound.BirdSoundFragment
import com.cyrivia.ringtoneandroid.screen.category.bird_sound.SearchBirdSoundFragment
import com.cyrivia.ringtoneandroid.screen.category.classic_music.AllClassicalMusicOfCategoryFragment
import com.cyrivia.ringtoneandroid.screen.category.classic_music.ClassicalMusicFavoriteFragment
import com.cyrivia.ringtoneandroid.screen.category.classic_music.ClassicalMusicFragment
import com.cyrivia.ringtoneandroid.screen.category.classic_music.SearchClassicalMusicFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The classical and bird-sound sections' search finds and plays a piece; a favourite set on it is
 * stored and the section's favourites list shows it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchFavouritesTest : HomePlayerTest() {

    /** The toolbar menu's "favourites" item. */
    private fun openFavouritesMenu() {
        // Takes the most recent popup, so the toolbar's menu button must have been clicked just
        // before this call. The listener is called directly with the favourites item, and idling
        // the main looper lets the navigation that follows complete.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.menu_favorites))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the label with the given view id from every adapter position, in order. An empty
     * adapter gives an empty list, and a list with no adapter throws.
     */
    private fun RecyclerView.names(id: Int) = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun classicalSearchPlaysAPieceAndItsSheetStoresTheFavourite() {
        openMozart()._binding.toolbar.btnSearch.performClick()
        val classical = shown<ClassicalMusicFragment>()!!
        // The search screen is attached through the nested host only after the main looper runs,
        // so the test must poll before it can fetch the child.
        idleUntil { child<SearchClassicalMusicFragment>(classical, R.id.navHostClassicalCategory) != null }
        val search = child<SearchClassicalMusicFragment>(classical, R.id.navHostClassicalCategory)!!
        search._binding.btnSearch.performClick()
        search._binding.edSearch.setText("spring")
        // Results arrive after the query is set, so the test waits for the two matching rows
        // before touching row 1.
        idleUntil { search._binding.rvClassicalMusicSearch.adapter!!.itemCount == 2 }

        // The piece's menu opens its sheet with the favourite button; the favourite is stored.
        click(search._binding.rvClassicalMusicSearch.row(1), R.id.btnMenu)
        click(shown<ClassicalMusicBottomSheetSectionRingtoneFragment>()!!.requireView(), R.id.btnFavorite)
        // The piece in row 1 is the first content of category 3, and its flag is already stored
        // when the click returns.
        assertTrue(app.classicalMusicDao.findClassicalMusicCateById("3")!!.contents[0].isFavourite)
        click(search._binding.rvClassicalMusicSearch.row(1), R.id.layoutContainer)
        idleUntil { playing() == ("Spring" to true) }

        // Leaving the player and then the search screen returns the host to the category list,
        // whose toolbar menu leads to the favourites.
        click(player(), R.id.backBtn)
        click(search.requireView(), R.id.btnBack)
        child<AllClassicalMusicOfCategoryFragment>(classical, R.id.navHostClassicalCategory)!!._binding.toolbar.btnMenu.performClick()
        openFavouritesMenu()
        idleUntil { child<ClassicalMusicFavoriteFragment>(classical, R.id.navHostClassicalCategory) != null }
        val favourites = child<ClassicalMusicFavoriteFragment>(classical, R.id.navHostClassicalCategory)!!
        assertEquals(listOf("Spring"), favourites._binding.rvClassicalMusicFavorite.names(R.id.tvName))
    }

    @Test
    fun birdSearchPlaysASoundAndFavouritesListIt() {
        openBirds()._binding.toolbar.btnSearch.performClick()
        val birds = shown<BirdSoundFragment>()!!
        idleUntil { child<SearchBirdSoundFragment>(birds, R.id.navHostBirdSounds) != null }
        val search = child<SearchBirdSoundFragment>(birds, R.id.navHostBirdSounds)!!
        // Unlike the classical search, the bird list is read straight after the text changes, so
        // its filtering needs no looper pass.
        search._binding.edSearch.setText("Wren")
        assertEquals(listOf("Wren"), search._binding.rvBirdSoundsSearch.names(R.id.soundName))
        click(search._binding.rvBirdSoundsSearch.row(0), R.id.layoutContainer)
        idleUntil { playing() == ("Wren" to true) }

        // Here the favourite is set from the player screen rather than from a bottom sheet.
        click(player(), R.id.addToFavoritesBtn)
        assertTrue(app.birdSoundDao.getAllBirdSound().single { it.bird_sound_id == "2006" }.isFavourite)
        click(player(), R.id.backBtn)
        click(search.requireView(), R.id.btnCloseLayoutSearch)
        child<AllBirdSoundFragment>(birds, R.id.navHostBirdSounds)!!._binding.toolbar.btnMenu.performClick()
        openFavouritesMenu()
        // The favourites list gets its adapter later than its fragment. The wait is therefore on
        // the adapter, which names() needs.
        idleUntil { child<BirdSoundFavoriteFragment>(birds, R.id.navHostBirdSounds)!!._binding.rvBirdSoundFavorite.adapter != null }
        val favourites = child<BirdSoundFavoriteFragment>(birds, R.id.navHostBirdSounds)!!
        assertEquals(listOf("Wren"), favourites._binding.rvBirdSoundFavorite.names(R.id.soundName))
    }
}
