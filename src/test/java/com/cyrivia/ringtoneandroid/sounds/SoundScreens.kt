/*
 * Holds the steps every sounds test shares: resetting the app against the media server, and
 * waiting on the main looper while background threads work. It also reads list rows by their text
 * and opens home, a collection or the player the way taps would. Each open step taps a row, takes
 * the started intent from the application's queue and builds that activity from it, so openPlayer
 * passes through home, the ringtones tab, a collection and then the player. fresh must run first,
 * because the catalogs, BASE_URL and the media info the player needs all come from it.
 */
package com.cyrivia.ringtoneandroid.sounds

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.FreshApp
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.Constants
import com.cyrivia.ringtoneandroid.data.BirdSoundData
import com.cyrivia.ringtoneandroid.data.ClassicalMusicData
import com.cyrivia.ringtoneandroid.data.LiveWallpaperData
import com.cyrivia.ringtoneandroid.data.RingtoneCategoryData
import com.cyrivia.ringtoneandroid.screen.home.HomeNewActivity
import com.cyrivia.ringtoneandroid.screen.ringtone.PlaySoundActivity
import com.cyrivia.ringtoneandroid.screen.ringtone.RingtoneCollectionActivity
import com.cyrivia.ringtoneandroid.screen.ringtone.RingtonesFragment
import example.storage.MediaServer
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Shared steps of the sounds tests: a fresh app over the media server, and the way in to each screen. */
object SoundScreens {
    /**
     * Getters rather than stored values, so every read returns the current test's application and
     * the server's current URL.
     */
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read anew through MediaServer.start on each use. URLs built from it are later compared for
     * equality with URLs the app builds from BASE_URL.
     */
    val server: String get() = MediaServer.start().baseUrl
    val music: File get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)

    /** Catalogs in Room, base_url at the media server, storage granted, every server sound known to the player. */
    fun fresh() {
        // Reset comes first so the loads below fill Room from empty, and BASE_URL is set before
        // any screen builds a URL.
        FreshApp.reset()
        Constants.BASE_URL = server
        RingtoneCategoryData.loadAllRingtone(app)
        ClassicalMusicData.loadAllClassicalMusic(app)
        BirdSoundData.loadAllBirdSound(app)
        LiveWallpaperData.loadAllLiveWallpaper(app)
        // Audio read is granted up front for these flows. The permission screen itself is
        // exercised in StartFlowTest.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        music.mkdirs()
        // Empties Music, so file checks see only what the current test saved.
        music.listFiles()?.forEach { it.delete() }
        // Registers a 30 000 ms duration under each .ogg's server URL, since ShadowMediaPlayer
        // cannot prepare a source with no registered info. For example, stubs/media/app/x.ogg
        // becomes server/app/x.ogg.
        File("stubs/media").walk().filter { it.name.endsWith(".ogg") }.forEach {
            val url = server + "/" + it.relativeTo(File("stubs/media")).invariantSeparatorsPath
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(30_000, 0))
        }
    }

    /** Runs the main looper (and its clock) until check holds, while background work finishes. */
    fun idleUntil(check: () -> Boolean) {
        // A wall-clock deadline of ten seconds is used because downloads run on real threads. Each
        // round advances the looper 50 ms and sleeps 10 ms so those threads can progress. If check
        // never holds, the final assertion fails with waited 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertEquals("waited 10 s", true, check())
    }

    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The rows of a list by the text of their textId view. */
    fun rows(list: RecyclerView, textId: Int): Map<String, View> {
        // Lays the list out at 1000 by 10000 px so RecyclerView attaches rows for items up to that
        // height; rows beyond it are absent from the map. Rows without the text view are skipped,
        // and two rows with the same text keep only the later one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 10000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .mapNotNull { row -> row.findViewById<TextView>(textId)?.let { it.text.toString() to row } }.toMap()
    }

    /**
     * Removes and returns the head of the started-intent queue, or null when it is empty, so each
     * call consumes one intent.
     */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    fun home(): ActivityController<HomeNewActivity> = Robolectric.buildActivity(HomeNewActivity::class.java).setup()

    fun ringtonesTab(home: HomeNewActivity): RingtonesFragment {
        val tab = home.supportFragmentManager.fragments.filterIsInstance<RingtonesFragment>().single()
        // Waits until the tab's category list has loaded, so its rows can be read.
        idleUntil { tab.mListSoundCategory.isNotEmpty() }
        return tab
    }

    /** Home, then a tap on the category row: the collection screen the tap starts. */
    fun openCollection(category: String): RingtoneCollectionActivity {
        val tab = ringtonesTab(home().get())
        rows(tab._binding.rvSoundCategory, R.id.tvName).getValue(category).performClick()
        // The tap only queues the intent; the collection is then built from it here.
        val intent = nextStarted()!!
        assertEquals(RingtoneCollectionActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(RingtoneCollectionActivity::class.java, intent).setup().get()
    }

    /** The collection, then a tap on the sound: the player the tap starts, once it plays. */
    fun openPlayer(category: String, sound: String): ActivityController<PlaySoundActivity> {
        val collection = openCollection(category)
        rows(collection.binding.rvCollectionRingtone, R.id.tvSoundName).getValue(sound).performClick()
        val intent = nextStarted()!!
        assertEquals(PlaySoundActivity::class.java.name, intent.component!!.className)
        return play(intent)
    }

    fun play(intent: Intent): ActivityController<PlaySoundActivity> {
        val player = Robolectric.buildActivity(PlaySoundActivity::class.java, intent).setup()
        // Waits until the play button is activated, the sign that the first sound is playing.
        idleUntil { player.get().binding.btnPlayControl.isActivated }
        return player
    }
}
