/*
 * Checks the catalog data path against empty databases. One test calls the four startup loaders
 * directly and reads back through the DAOs. One starts the view models on empty tables and pumps
 * the main looper until each has posted. One unlocks two categories after their rows have been
 * deleted.
 */
package com.cyrivia.ringtoneandroid.data

import com.cyrivia.ringtoneandroid.extension.birdSoundDao
import com.cyrivia.ringtoneandroid.extension.classicalMusicDao
import com.cyrivia.ringtoneandroid.extension.liveWallpaperDao
import com.cyrivia.ringtoneandroid.extension.ringtoneDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.cyrivia.ringtoneandroid.FreshApp
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.cyrivia.ringtoneandroid.viewmodel.BirdSoundViewModel
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicEvent
import com.cyrivia.ringtoneandroid.viewmodel.ClassicalMusicViewModel
import com.cyrivia.ringtoneandroid.viewmodel.LiveWallpaperViewModel
import com.cyrivia.ringtoneandroid.viewmodel.RingtoneViewModel

/**
 * The startup loaders, and the view models on empty tables, read the bundled catalogs into the
 * four Room databases; an unlock holds for the session even with no stored row.
 */
@RunWith(RobolectricTestRunner::class)
class BundledCatalogLoadTest {

    /**
     * Runs before each test; the empty-table test depends on it, since loaders run in another test
     * would otherwise leave rows behind.
     */
    @Before
    fun freshApp() = FreshApp.reset()

    @Test
    fun loadersStoreTheBundledCatalogs() {
        val context = RuntimeEnvironment.getApplication()

        RingtoneCategoryData.loadAllRingtone(context)
        ClassicalMusicData.loadAllClassicalMusic(context)
        BirdSoundData.loadAllBirdSound(context)
        LiveWallpaperData.loadAllLiveWallpaper(context)

        // The loaders finish before returning, so the rows can be read at once without idling.
        assertEquals(3, context.ringtoneDao.getAllRingtoneSize())
        val funny = context.ringtoneDao.findRingtoneCateById("2")!!
        assertEquals("Funny", funny.cate_name.en)
        assertFalse(funny.isCollectionFree)
        assertEquals(listOf("201", "202"), funny.contents.map { it.ringtone_id })
        // Each item is tied back to its category: both of Funny's items carry id 2.
        assertTrue(funny.contents.all { it.ringtoneCateId == "2" })

        assertEquals(3, context.classicalMusicDao.getAllClassicalMusicSize())
        val piano = context.classicalMusicDao.findClassicalMusicCateById("2")!!
        assertEquals(listOf("Chopin", "Beethoven"), piano.contents.map { it.composer })
        assertTrue(piano.contents.all { it.classicalMusicCateId == "2" })

        assertEquals(6, context.birdSoundDao.getAllBirdSoundSize())
        // first() relies on the DAO returning the birds in a stable order, with Robin first.
        assertEquals("Robin", context.birdSoundDao.getAllBirdSound().first().sound_name)

        val wallpapers = context.liveWallpaperDao.getAllLiveWallpaper().associateBy { it.wallpaper_id }
        assertEquals(3, wallpapers.size)
        // Category 3 holds only static wallpapers and category 1 none, so both values of the flag
        // are covered.
        assertTrue(wallpapers.getValue("3").contents.all { it.isStaticWallpaper && it.liveWallpaperCateId == "3" })
        assertFalse(wallpapers.getValue("1").contents.any { it.isStaticWallpaper })
    }

    @Test
    fun viewModelsOnEmptyTablesPostTheCatalogsTheyStore() {
        val app = RuntimeEnvironment.getApplication()
        // Each fetch loads on other threads, and the results reach the LiveData through the main
        // looper, so the test must wait with idleUntil.
        val ringtones = RingtoneViewModel(app).apply { fetchRingtoneData() }
        val birds = BirdSoundViewModel(app).apply { fetchBirdSoundData() }
        val classical = ClassicalMusicViewModel(app).apply { fetchClassicalMusicData() }
        val wallpapers = LiveWallpaperViewModel(app).apply { fetchLiveWallpaperData() }
        // Classical music must reach Result, not just any non-null value, because an earlier
        // non-null event would pass a plain null check.
        FreshApp.idleUntil {
            ringtones.ringtoneEventData.value != null && birds.birdSoundList.value != null &&
                classical.classicalMusicEventData.value is ClassicalMusicEvent.Result && wallpapers.getLiveWallpaperEventData().value != null
        }
        assertEquals(3, ringtones.ringtoneEventData.value!!.allRingtoneCate.size)
        assertEquals(6, birds.birdSoundList.value!!.size)
        assertEquals(3, classical.classicalMusicEventData.value!!.allClassicalMusicCate.size)
        assertEquals(3, wallpapers.getLiveWallpaperEventData().value!!.allLiveWallpaperCate.size)
    }

    @Test
    fun unlockingACollectionWithNoStoredRowUnlocksItForTheSession() {
        val context = RuntimeEnvironment.getApplication()
        RingtoneCategoryData.loadAllRingtone(context)
        ClassicalMusicData.loadAllClassicalMusic(context)
        val funny = context.ringtoneDao.findRingtoneCateById("2")!!
        val piano = context.classicalMusicDao.findClassicalMusicCateById("2")!!
        // Deleting the stored rows after loading leaves the in-memory objects as the only holders
        // of the two categories.
        context.ringtoneDao.clearAll()
        context.classicalMusicDao.clearAll()

        funny.setCollectionFree()
        piano.setCollectionFree()
        // The unlock holds on the objects even though no row exists to store it in.
        assertTrue(funny.isSoundCollectionUnlocked() && piano.isSoundCollectionUnlocked())
        // setCollectionFree writes no row back: the deleted category is still absent.
        assertNull(context.classicalMusicDao.findClassicalMusicCateById("2"))
    }
}
