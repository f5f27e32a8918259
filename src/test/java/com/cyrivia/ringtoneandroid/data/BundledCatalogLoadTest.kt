package com.cyrivia.ringtoneandroid.data

import com.cyrivia.ringtoneandroid.extension.birdSoundDao
import com.cyrivia.ringtoneandroid.extension.classicalMusicDao
import com.cyrivia.ringtoneandroid.extension.liveWallpaperDao
import com.cyrivia.ringtoneandroid.extension.ringtoneDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.cyrivia.ringtoneandroid.FreshApp
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The startup loaders read the bundled catalogs into the four Room databases.
 */
@RunWith(RobolectricTestRunner::class)
class BundledCatalogLoadTest {

    @Before
    fun freshApp() = FreshApp.reset()

    @Test
    fun loadersStoreTheBundledCatalogs() {
        val context = RuntimeEnvironment.getApplication()

        RingtoneCategoryData.loadAllRingtone(context)
        ClassicalMusicData.loadAllClassicalMusic(context)
        BirdSoundData.loadAllBirdSound(context)
        LiveWallpaperData.loadAllLiveWallpaper(context)

        assertEquals(3, context.ringtoneDao.getAllRingtoneSize())
        val funny = context.ringtoneDao.findRingtoneCateById("2")
        assertEquals("Funny", funny.cate_name.en)
        assertFalse(funny.isCollectionFree)
        assertEquals(listOf("201", "202"), funny.contents.map { it.ringtone_id })
        assertTrue(funny.contents.all { it.ringtoneCateId == "2" })

        assertEquals(3, context.classicalMusicDao.getAllClassicalMusicSize())
        val piano = context.classicalMusicDao.findClassicalMusicCateById("2")
        assertEquals(listOf("Chopin", "Beethoven"), piano.contents.map { it.composer })
        assertTrue(piano.contents.all { it.classicalMusicCateId == "2" })

        assertEquals(6, context.birdSoundDao.getAllBirdSoundSize())
        assertEquals("Robin", context.birdSoundDao.getAllBirdSound().first().sound_name)

        val wallpapers = context.liveWallpaperDao.getAllLiveWallpaper().associateBy { it.wallpaper_id }
        assertEquals(3, wallpapers.size)
        assertTrue(wallpapers.getValue("3").contents.all { it.isStaticWallpaper && it.liveWallpaperCateId == "3" })
        assertFalse(wallpapers.getValue("1").contents.any { it.isStaticWallpaper })
    }
}
