/*
 * Checks browsing before playback. On the ringtones tab, it checks the category list read from
 * Room and its name filter, with a native ad row in the adapter. On a collection, it checks the
 * title, sound list, free badge, own search and premium button. After text is typed into a search
 * field, the main looper is advanced 250 ms before the rows are read, so the filter has applied.
 * Rows are read by their text through SoundScreens.rows.
 */
package com.cyrivia.ringtoneandroid.sounds

import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.cyrivia.ringtoneandroid.R
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.cyrivia.ringtoneandroid.screen.premium.PremiumActivity
import com.cyrivia.ringtoneandroid.screen.ringtone.RingtoneCollectionActivity
import com.cyrivia.ringtoneandroid.sounds.SoundScreens.home
import com.cyrivia.ringtoneandroid.sounds.SoundScreens.idleFor
import com.cyrivia.ringtoneandroid.sounds.SoundScreens.nextStarted
import com.cyrivia.ringtoneandroid.sounds.SoundScreens.openCollection
import com.cyrivia.ringtoneandroid.sounds.SoundScreens.ringtonesTab
import com.cyrivia.ringtoneandroid.sounds.SoundScreens.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ringtones tab lists the sound categories from Room and filters them by name; a row opens
 * its collection, whose own search filters the sounds.
 */
@RunWith(RobolectricTestRunner::class)
class SoundsBrowseTest {

    /**
     * Fresh catalogs and server for each test, so the lists below start from the same data.
     */
    @Before
    fun setUp() = SoundScreens.fresh()

    @Test
    fun ringtonesTabListsAndFiltersCategories() {
        val tab = ringtonesTab(home().get())
        val list = tab._binding.rvSoundCategory
        // The expected order is the list's own, from top to bottom.
        assertEquals(listOf("Love", "Funny", "Classic Phone", "Mozart", "Piano Favourites", "Vivaldi", "Bird Sounds"),
            rows(list, R.id.tvName).keys.toList())
        // The second row, Funny, counts two ringtones, matching the two sounds its collection
        // lists.
        assertEquals("2 ringtones", rows(list, R.id.tvNumberRingtone).keys.toList()[1])

        // With an ad loaded, the first filter removes the ad row; the next ones have none to remove.
        tab.soundCategoryAdapter.nativeAd = loadedAd
        // Filtering ignores case: PI keeps only Piano Favourites, while o and O give the same five
        // names.
        tab._binding.edSearch.setText("PI")
        idleFor(250)
        assertEquals(listOf("Piano Favourites"), rows(list, R.id.tvName).keys.toList())
        val withO = listOf("Love", "Classic Phone", "Mozart", "Piano Favourites", "Bird Sounds")
        tab._binding.edSearch.setText("o")
        idleFor(250)
        assertEquals(withO, rows(list, R.id.tvName).keys.toList())
        tab._binding.edSearch.setText("O")
        idleFor(250)
        assertEquals(withO, rows(list, R.id.tvName).keys.toList())
        tab._binding.edSearch.setText("zzz")
        idleFor(250)
        // A filter with no match shows the nothing-found layout.
        assertEquals(View.VISIBLE, tab._binding.layoutNothingFound.root.visibility)
    }

    /**
     * Only the headline is set. Every other asset is null, and setting a paid listener or
     * destroying the ad does nothing.
     */
    private val loadedAd = object : NativeAd() {
        override fun getHeadline() = "Ad"
        override fun getBody() = null
        override fun getCallToAction() = null
        override fun getIcon() = null
        override fun getStarRating() = null
        override fun getStore() = null
        override fun getPrice() = null
        override fun getAdvertiser() = null
        override fun getMediaContent() = null
        override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
        override fun destroy() {}
    }

    @Test
    fun collectionShowsItsSoundsFreeBadgeAndSearch() {
        // Love is free: its subtitle has one badge, and the unlock button is invisible while still
        // taking its space.
        val love = openCollection("Love")
        assertEquals("Love", love.binding.collapsingToolbar.title)
        assertEquals(listOf("Sweet Heart", "Forever Yours", "First Dance"),
            rows(love.binding.rvCollectionRingtone, R.id.tvSoundName).keys.toList())
        assertEquals(1, freeBadges(love))
        assertEquals(View.INVISIBLE, love.binding.btnUnlockCategoryExpanded.btnUnlockCategory.visibility)

        // Search opens the field, and dance matches First Dance whatever the case.
        love.binding.btnSearch.performClick()
        love.binding.edSearch.setText("dance")
        idleFor(250)
        assertEquals(listOf("First Dance"), rows(love.binding.rvCollectionRingtone, R.id.tvSoundName).keys.toList())

        val funny = openCollection("Funny")
        assertEquals(listOf("Duck Quack", "Laughing Baby"),
            rows(funny.binding.rvCollectionRingtone, R.id.tvSoundName).keys.toList())
        // Funny is locked: it has no free badge and its unlock button is shown.
        assertEquals(0, freeBadges(funny))
        assertEquals(View.VISIBLE, funny.binding.btnUnlockCategoryExpanded.btnUnlockCategory.visibility)

        // Premium opens over the collection; back then closes the collection, not premium again.
        funny.binding.btnGoPremium.performClick()
        assertEquals(PremiumActivity::class.java.name, nextStarted()!!.component!!.className)
        // The toolbar's only ImageButton is its navigation button; single fails if there are none
        // or several.
        val bar = funny.binding.toolbar
        (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        // After a second of looper time the collection is finishing and nothing further has
        // started, the premium intent having already been taken.
        idleFor(1000)
        assertTrue(funny.isFinishing)
        assertNull(nextStarted())
    }

    /**
     * Counts the ImageSpans in the subtitle, found as the toolbar's TextView whose text contains
     * ringtones. Plain text with no spans counts as 0.
     */
    private fun freeBadges(collection: RingtoneCollectionActivity): Int {
        val bar = collection.binding.collapsingToolbar
        val subtitle = (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<TextView>()
            .single { it.text.contains("ringtones") }.text
        return (subtitle as? Spanned)?.getSpans(0, subtitle.length, ImageSpan::class.java)?.size ?: 0
    }
}
