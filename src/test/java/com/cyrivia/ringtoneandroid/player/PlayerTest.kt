/*
 * Robolectric tests of the classical-music and bird-sound players built on HomePlayerTest. A tap
 * in a section starts and binds PlayAudioService, which takes the audio focus and plays; the
 * bottom mini player, the full-screen BottomSheetPlayAudioFragment and the notification buttons
 * then act on that one service. The tests poll playing() for the expected title and state, and
 * move the looper clock with idleFor where timing matters, such as a pause's fade-out, a sound
 * running to its end, or the service's position ticks. They also check the section sheets,
 * ringtone writing, and recovery from a source that will not open or an activity restored from
 * saved state.
 */
package com.cyrivia.ringtoneandroid.player

import android.Manifest
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.Settings.System
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.FreshApp
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.Constants
import com.cyrivia.ringtoneandroid.data.BirdSoundData
import com.cyrivia.ringtoneandroid.events.PlayAudioEvents
import com.cyrivia.ringtoneandroid.data.ClassicalMusicData
import com.cyrivia.ringtoneandroid.data.LiveWallpaperData
import com.cyrivia.ringtoneandroid.data.RingtoneCategoryData
import com.cyrivia.ringtoneandroid.extension.birdSoundDao
import com.cyrivia.ringtoneandroid.extension.classicalMusicDao
import com.cyrivia.ringtoneandroid.receiver.NotificationReceiver
import com.cyrivia.ringtoneandroid.screen.bottomsheet.BirdSoundBottomSheetSectionRingtoneFragment
import com.cyrivia.ringtoneandroid.screen.bottomsheet.BottomSheetPlayAudioFragment
import com.cyrivia.ringtoneandroid.screen.bottomsheet.ClassicalMusicBottomSheetSectionRingtoneFragment
import com.cyrivia.ringtoneandroid.screen.category.bird_sound.AllBirdSoundFragment
import com.cyrivia.ringtoneandroid.screen.category.bird_sound.BirdSoundFragment
import com.cyrivia.ringtoneandroid.screen.category.classic_music.AllClassicalMusicOfCategoryFragment
import com.cyrivia.ringtoneandroid.screen.category.classic_music.AllClassicalMusicalCategoryFragment
import com.cyrivia.ringtoneandroid.screen.category.classic_music.ClassicalMusicFragment
import com.cyrivia.ringtoneandroid.screen.home.HomeActivity
import com.cyrivia.ringtoneandroid.screen.home.HomeFragment
import com.cyrivia.ringtoneandroid.service.PlayAudioService
import com.cyrivia.ringtoneandroid.util.Settings
import com.cyrivia.ringtoneandroid.viewmodel.getBirdSoundUrl
import com.cyrivia.ringtoneandroid.viewmodel.getClassicalAudioUrl
import example.storage.MediaServer
import java.io.File
import java.io.IOException
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * HomeActivity's classical music and bird-sound sections play through PlayAudioService: the
 * screens' own taps, the mini and full-screen players, the section sheets and the notification.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerTest : HomePlayerTest() {
    @Test
    fun classicalPieceTapPlaysAndThePlayersControlIt() {
        // Row 1 is checked to be "Symphony No. 40" before row 0 is played, which fixes the order
        // next and previous must follow.
        val pieces = openMozart()._binding.rvClassicalMusic
        assertEquals("Symphony No. 40", pieces.row(1).findViewById<TextView>(R.id.tvName).text.toString())
        click(pieces.row(0), R.id.layoutContainer)
        idleUntil { playing() == ("Eine kleine Nachtmusik" to true) }
        // The section started and bound the service, which took the audio focus.
        assertEquals(PlayAudioService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val audio = home.getSystemService(AudioManager::class.java)
        // The focus request's listener is the service itself, so focus changes go straight to it.
        assertEquals(service, shadowOf(audio).lastAudioFocusRequest.listener)
        assertEquals(View.VISIBLE, home.binding.layoutBottomNowPlaying.layoutBottomNowPlaying.visibility)
        assertEquals("Eine kleine Nachtmusik", home.binding.layoutBottomNowPlaying.tvSongName.text.toString())
        assertEquals("Eine kleine Nachtmusik", player().findViewById<TextView>(R.id.current_song_name).text.toString())

        // Next and previous move through the category's list in order: row 0 to row 1 and back.
        click(player(), R.id.nextBtn)
        idleUntil { playing() == ("Symphony No. 40" to true) }
        click(player(), R.id.previousBtn)
        idleUntil { playing() == ("Eine kleine Nachtmusik" to true) }
        // The seek bar's listener is called directly with fromUser true and 60_000 ms.
        shadowOf(player().findViewById<SeekBar>(R.id.seekBar)).onSeekBarChangeListener
            .onProgressChanged(player().findViewById(R.id.seekBar), 60_000, true)
        idleFor(10)
        // After 10 ms of looper time the position is expected to be 60_000 ms plus at most one
        // second.
        assertTrue(service.myMediaPlayer!!.getCurrentPosition() in 60_000..61_000)
        click(player(), R.id.pauseBtn)
        // The pause is not immediate; 600 ms of looper time lets it finish.
        idleFor(600)
        assertEquals("Eine kleine Nachtmusik" to false, playing())
        // Play resumes with no wait, so it is checked right after the click.
        click(player(), R.id.playBtn)
        assertEquals("Eine kleine Nachtmusik" to true, playing())

        // Each click moves the stored repeat setting on: the first gives REPEAT_TYPE_ONE and the
        // second REPEAT_TYPE_ALL; Settings keeps it as the enum's ordinal.
        click(player(), R.id.repeat_mode)
        assertEquals(Settings.RepeatType.REPEAT_TYPE_ONE.ordinal, Settings.repeatType)
        click(player(), R.id.repeat_mode)
        assertEquals(Settings.RepeatType.REPEAT_TYPE_ALL.ordinal, Settings.repeatType)
        click(player(), R.id.shuffle_mode)
        assertTrue(Settings.isShuffle)
        click(player(), R.id.addToFavoritesBtn)
        // The heart marks the playing piece, content 0 of category "1", in the DAO.
        assertTrue(app.classicalMusicDao.findClassicalMusicCateById("1")!!.contents[0].isFavourite)

        // Closing the full-screen player leaves the mini player; tapping it opens the player again.
        click(player(), R.id.backBtn)
        assertEquals(null, shown<BottomSheetPlayAudioFragment>())
        home.binding.layoutBottomNowPlaying.layoutBottomNowPlaying.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Eine kleine Nachtmusik", player().findViewById<TextView>(R.id.current_song_name).text.toString())
        click(player(), R.id.backBtn)
        // The mini player's own next button acts on the same service as the full-screen one.
        home.binding.layoutBottomNowPlaying.nextBtn.performClick()
        idleUntil { playing() == ("Symphony No. 40" to true) }
        assertEquals("Symphony No. 40", home.binding.layoutBottomNowPlaying.tvSongName.text.toString())
    }

    @Test
    fun pieceThePlayerCannotOpenStopsThePlayback() {
        // Opening the second Mozart piece's source throws, as a file the player cannot open would.
        ShadowMediaPlayer.addException(DataSource.toDataSource(getClassicalAudioUrl("1102", "1")), IOException("unsupported"))
        val pieces = openMozart()._binding.rvClassicalMusic
        click(pieces.row(1), R.id.layoutContainer)
        // One second of looper time lets the failure run its course before the mini player is
        // checked.
        idleFor(1_000)
        // No endless spinner: the playback stops, the mini player closes, and another piece plays.
        assertEquals(View.GONE, home.binding.layoutBottomNowPlaying.layoutBottomNowPlaying.visibility)
        click(pieces.row(0), R.id.layoutContainer)
        idleUntil { playing() == ("Eine kleine Nachtmusik" to true) }
    }

    @Test
    fun fullScreenPlayerSetsThePlayingPieceAsRingtone() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // What the system's write-settings screen grants: the app-op Settings.System.canWrite reads.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        click(openMozart()._binding.rvClassicalMusic.row(2), R.id.layoutContainer)
        idleUntil { playing() == ("Rondo alla Turca" to true) }
        click(player(), R.id.set_as_ringtone_wrap)
        // The piece is written to the public Music folder as "ringtone_" plus its title plus
        // ".mp3".
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "ringtone_Rondo alla Turca.mp3")
        // The check mark is shown once the file is written and the ringtone set.
        idleUntil { player().findViewById<View>(R.id.ringtone_check).visibility == View.VISIBLE }
        assertTrue(file.length() > 0)
        assertEquals(Uri.fromFile(file).toString(), System.getString(app.contentResolver, System.RINGTONE))
    }

    @Test
    fun classicalSectionSheetSavesTheChosenPiece() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // The row's menu button opens the classical section sheet for that piece, here row 1.
        click(openMozart()._binding.rvClassicalMusic.row(1), R.id.btnMenu)
        val sheet = shown<ClassicalMusicBottomSheetSectionRingtoneFragment>()!!
        // The sheet keeps the URL of the chosen piece, not of anything playing.
        assertEquals(getClassicalAudioUrl("1102", "1"), sheet.urlRingtone)
        assertEquals("Symphony No. 40", sheet.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        click(sheet.requireView(), R.id.btnSaveMediaFolder)
        // Saving ends with the tick shown; the file uses the same name scheme as the ringtone
        // test.
        idleUntil { sheet.requireView().findViewById<View>(R.id.ivTickSaveMediaFolder).visibility == View.VISIBLE }
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "ringtone_Symphony No. 40.mp3")
        assertTrue(file.length() > 0)
    }

    @Test
    fun birdSoundTapStartsTheServiceAndPlays() {
        // Row 1 of the bird list is "Nightingale".
        playBird(1)
        idleUntil { playing() == ("Nightingale" to true) }
        assertEquals(PlayAudioService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val audio = home.getSystemService(AudioManager::class.java)
        assertEquals(service, shadowOf(audio).lastAudioFocusRequest.listener)
        assertEquals("Nightingale", home.binding.layoutBottomNowPlaying.tvSongName.text.toString())

        // The full-screen player's more options open the bird's section sheet; its favourite is stored.
        click(player(), R.id.more_options_wrap)
        val sheet = shown<BirdSoundBottomSheetSectionRingtoneFragment>()!!
        // The sheet carries the URL of the playing bird, id "2002".
        assertEquals(getBirdSoundUrl("2002"), sheet.urlRingtone)
        click(sheet.requireView(), R.id.btnFavorite)
        // The favourite is stored on that bird's row in the DAO.
        assertTrue(app.birdSoundDao.getAllBirdSound().single { it.bird_sound_id == "2002" }.isFavourite)
    }

    @Test
    fun birdSoundsOpenedWhileTheServiceRunsConnectToIt() {
        val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, PlayAudioService::class.java) }
        // Lists PlayAudioService as already running, so the section opened next finds it running.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        openBirds()
        // Connected, the section hands the service the audio focus.
        assertEquals(service, shadowOf(home.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.listener)
    }

    @Test
    fun birdSoundsScreenRestoredBeforeTheSoundsAreLoadedListsThemOnceLoaded() {
        openBirds()
        val saved = Bundle()
        // Saves the activity's state and then tears it down completely, as when the process ends.
        homeController.saveInstanceState(saved).pause().stop().destroy()
        // The process is gone: the restored screen comes back with new view models and no list yet.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup(saved).get()
        // The rebuilt list must reach all six bird sounds once its data loads.
        idleUntil { child<AllBirdSoundFragment>(shown<BirdSoundFragment>()!!, R.id.navHostBirdSounds)!!._binding.rvAllBirdSounds.adapter!!.itemCount == 6 }
    }

    @Test
    fun finishedSoundFollowsTheRepeatSetting() {
        playBird(2)
        idleUntil { playing() == ("Cuckoo" to true) }
        click(player(), R.id.repeat_mode)
        // Repeat one: the finished sound starts again.
        assertEquals(Settings.RepeatType.REPEAT_TYPE_ONE.ordinal, Settings.repeatType)
        // 8_200 ms of looper time must exceed Cuckoo's registered duration, so the sound reaches
        // its end.
        idleFor(8_200)
        assertEquals("Cuckoo" to true, playing())
        click(player(), R.id.repeat_mode)
        idleFor(8_200)
        // The second click sets repeat all, so the end of Cuckoo moves on to the next bird,
        // "Blackbird".
        assertEquals("Blackbird" to true, playing())
    }

    /**
     * The system hands the button's explicit broadcast to the manifest's NotificationReceiver alone
     * (Robolectric would also hand it to the service's own registration, so it is delivered here).
     */
    private fun tap(action: Notification.Action) {
        val sent = shadowOf(action.actionIntent)
        // The button must send a broadcast addressed to NotificationReceiver.
        assertTrue(sent.isBroadcast)
        assertEquals(NotificationReceiver::class.java.name, sent.savedIntent.component!!.className)
        // The receiver is called with the saved intent, as the system would deliver it.
        NotificationReceiver().onReceive(app, sent.savedIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun notificationButtonsActOnThePlayback() {
        playBird(0)
        idleUntil { playing() == ("Robin" to true) }
        val manager = app.getSystemService(NotificationManager::class.java)
        // The service's notification channel must exist before the notification is posted.
        assertTrue(manager.getNotificationChannel(PlayAudioService.CHANNEL_ID) != null)
        // The notification is rebuilt on a background task, so its title is polled until it shows
        // the playing bird.
        idleUntil { shadowOf(service).lastForegroundNotification?.extras?.getCharSequence("android.title")?.toString() == "Robin" }
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(PlayAudioService.CHANNEL_ID, notification.channelId)
        // Tapping the notification itself opens HomeActivity.
        assertEquals(HomeActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        // The indexes used below follow this order: 0 previous, 1 play/pause, 2 next, 3 exit.
        assertEquals(listOf("Previous", "Play", "Next", "Exit"), notification.actions.map { it.title.toString() })

        tap(notification.actions[2])
        idleUntil { playing() == ("Nightingale" to true) }
        tap(notification.actions[0])
        idleUntil { playing() == ("Robin" to true) }
        tap(notification.actions[1])
        // A pause finishes after its fade-out, so 600 ms of looper time is given before checking.
        idleFor(600)
        assertEquals("Robin" to false, playing())
        // The notification is built on a background task: Exit comes once the paused one is up.
        idleUntil { shadowOf(service).lastForegroundNotification.actions[1].getIcon().resId == R.drawable.ic_mp_play }
        tap(notification.actions[3])
        // Exit stops the foreground service and playback, and hides the mini player.
        assertTrue(shadowOf(service).isForegroundStopped)
        assertFalse(service.myMediaPlayer!!.isPlay())
        assertEquals(View.GONE, home.binding.layoutBottomNowPlaying.layoutBottomNowPlaying.visibility)
    }

    /** The position ticks the service posts for the seek bars. */
    class Ticks {
        /**
         * Reset by the test before each one-second window it measures.
         */
        var count = 0

        @Subscribe
        fun onEvent(event: PlayAudioEvents) {
            // Only ticks the service sends count; seeks the user makes carry fromUser and are left
            // out.
            if (event is PlayAudioEvents.SeekTo && !event.fromUser) count++
        }
    }

    @Test
    fun serviceKeepsOneTickLoopAndReleasesThePlayerWhenDestroyed() {
        // Registered on the default EventBus, the same bus the service posts its ticks to.
        val ticks = Ticks().also { EventBus.getDefault().register(it) }
        playBird(0)
        idleUntil { playing() == ("Robin" to true) }
        click(player(), R.id.nextBtn)
        idleUntil { playing() == ("Nightingale" to true) }
        // Counting starts only after the second sound, so a tick loop left from the first one
        // would show up as extra ticks.
        ticks.count = 0
        idleFor(1_000)
        // Four to six ticks in one second is what one loop gives; a second loop running alongside
        // would roughly double the count.
        assertTrue("${ticks.count} ticks in a second", ticks.count in 4..6)

        // A pause taken back at once: the fade-out stops and the sound plays on.
        click(player(), R.id.pauseBtn)
        idleFor(100)
        // Play comes 100 ms after pause, inside the fade-out, and must cancel it.
        click(player(), R.id.playBtn)
        idleFor(700)
        assertEquals("Nightingale" to true, playing())

        // Called directly; the service must stop its tick loop and release the player.
        service.onDestroy()
        ticks.count = 0
        idleFor(1_000)
        // No ticks arrive once the service is destroyed.
        assertEquals(0, ticks.count)
        // The released player is left in its not-played state.
        assertTrue(service.myMediaPlayer!!.isNotPlayed())
    }
}
