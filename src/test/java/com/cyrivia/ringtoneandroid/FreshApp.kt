/*
 * Test helper that puts the app's process-wide singletons back to their starting state between
 * Robolectric tests. reset points the preference holders at the current Application's file, closes
 * and clears the four Room instances, empties both view model caches, drops the default EventBus
 * and clears AppCompat's list of activities. withCatalogs builds on reset and loads the bundled
 * data. idleUntil pumps the main looper while background threads finish.
 */
package com.cyrivia.ringtoneandroid

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.room.RoomDatabase
import com.cyrivia.ringtoneandroid.ads.Constants
import com.cyrivia.ringtoneandroid.data.BirdSoundData
import com.cyrivia.ringtoneandroid.data.ClassicalMusicData
import com.cyrivia.ringtoneandroid.data.LiveWallpaperData
import com.cyrivia.ringtoneandroid.data.RingtoneCategoryData
import com.cyrivia.ringtoneandroid.data.database.BirdSoundDatabase
import com.cyrivia.ringtoneandroid.data.database.ClassicalMusicDatabase
import com.cyrivia.ringtoneandroid.data.database.LiveWallpaperDatabase
import com.cyrivia.ringtoneandroid.data.database.RingtoneDatabase
import com.cyrivia.ringtoneandroid.util.FirstOpenSharePre
import com.cyrivia.ringtoneandroid.util.MySharePreference
import com.cyrivia.ringtoneandroid.util.Settings
import com.cyrivia.ringtoneandroid.viewmodel.SoundViewModelFactory
import com.cyrivia.ringtoneandroid.viewmodel.WallpaperViewModelFactory
import example.storage.MediaServer
import org.greenrobot.eventbus.EventBus
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import sun.misc.Unsafe

/**
 * Robolectric makes a new Application for every test but keeps the app's classes, and so its
 * singletons, for the whole run. Call reset() first in each test (@Before): the preference
 * singletons then read this test's preferences, the Room databases, the shared view models and the
 * event bus start empty, as they do when the app process starts. AppCompat forgets the activities of
 * earlier tests too, so a theme or language change recreates only this test's.
 */
object FreshApp {
    /**
     * Unsafe is used because Field.set refuses to write static final fields even after
     * setAccessible, and Unsafe can write them.
     */
    private val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.get(null) as Unsafe

    fun reset() {
        // Both preference holders get this test's Application file, replacing the one cached from
        // an earlier test's Application.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Base App", Context.MODE_PRIVATE)
        setStatic(FirstOpenSharePre::class.java, "sharedPreferences", prefs)
        setStatic(Settings::class.java, "sharedPreferences", prefs)
        setStatic(MySharePreference::class.java, "mySharePreferenceDB", null)
        // Each database instance, if one is set, is closed and then nulled, so no test sees rows
        // or an open connection left by an earlier one.
        for (database in listOf(
            RingtoneDatabase::class.java, ClassicalMusicDatabase::class.java,
            BirdSoundDatabase::class.java, LiveWallpaperDatabase::class.java
        )) {
            (getStatic(database, "instance") as RoomDatabase?)?.close()
            setStatic(database, "instance", null)
        }
        SoundViewModelFactory.hashMapViewModel.clear()
        WallpaperViewModelFactory.hashMapViewModel.clear()
        // The next EventBus.getDefault() builds a new bus, so subscribers registered in earlier
        // tests receive nothing.
        setStatic(EventBus::class.java, "defaultInstance", null)
        (getStatic(AppCompatDelegate::class.java, "sActivityDelegates") as MutableCollection<*>).clear()
    }

    /** reset(), then the four bundled catalogs in Room and base_url at the media stand-in. */
    fun withCatalogs() {
        reset()
        val app = RuntimeEnvironment.getApplication()
        Constants.BASE_URL = MediaServer.start().baseUrl
        RingtoneCategoryData.loadAllRingtone(app)
        ClassicalMusicData.loadAllClassicalMusic(app)
        BirdSoundData.loadAllBirdSound(app)
        LiveWallpaperData.loadAllLiveWallpaper(app)
    }

    /** Idles the main looper until the condition holds (loads and downloads run on real threads), then once more. */
    fun idleUntil(condition: () -> Boolean) {
        // Allows ten seconds of wall-clock time; after that, check throws
        // IllegalStateException("timed out") and the test fails.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Advances the paused main looper by 50 ms of simulated time and runs the tasks due in
            // it, such as 200 ms tickers; the sleep then gives the real threads time to work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // One last idle runs whatever was posted as the condition became true, so observers have
        // handled it before the test asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Plain reflection is enough to read a field; only writes need Unsafe.
     */
    private fun getStatic(owner: Class<*>, name: String): Any? =
        owner.getDeclaredField(name).apply { isAccessible = true }.get(null)

    private fun setStatic(owner: Class<*>, name: String, value: Any?) {
        val field = owner.getDeclaredField(name)
        // staticFieldBase and staticFieldOffset find the field's slot in the class's static
        // storage, and putObject stores the value there with no access or final checks.
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value)
    }
}
