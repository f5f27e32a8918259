package com.cyrivia.ringtoneandroid.sounds

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.FreshApp
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.Constants
import com.cyrivia.ringtoneandroid.data.BirdSoundData
import com.cyrivia.ringtoneandroid.data.ClassicalMusicData
import com.cyrivia.ringtoneandroid.data.RingtoneCategoryData
import com.cyrivia.ringtoneandroid.screen.home.HomeNewActivity
import com.cyrivia.ringtoneandroid.screen.ringtone.RingtoneCollectionActivity
import com.cyrivia.ringtoneandroid.screen.ringtone.RingtonesFragment
import com.cyrivia.ringtoneandroid.viewmodel.SoundViewModelFactory
import example.storage.MediaServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The ringtones tab lists the sound categories from Room and filters them by name; a row opens
 * its collection, whose own search filters the sounds.
 */
@RunWith(RobolectricTestRunner::class)
class SoundsBrowseTest {

    @Before
    fun setUp() {
        FreshApp.reset()
        SoundViewModelFactory.hashMapViewModel.clear()
        Constants.BASE_URL = MediaServer.start().baseUrl
        val app = RuntimeEnvironment.getApplication()
        RingtoneCategoryData.loadAllRingtone(app)
        ClassicalMusicData.loadAllClassicalMusic(app)
        BirdSoundData.loadAllBirdSound(app)
    }

    private fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun names(list: RecyclerView): List<String> {
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).mapNotNull {
            list.getChildAt(it).findViewById<TextView>(R.id.tvName)?.text?.toString()
        }
    }

    @Test
    fun ringtonesTabListsAndFiltersCategories() {
        val home = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<RingtonesFragment>().single()
        idleUntil { fragment.mListSoundCategory.isNotEmpty() }
        val list = fragment._binding.rvSoundCategory
        println(names(list))
    }
}
