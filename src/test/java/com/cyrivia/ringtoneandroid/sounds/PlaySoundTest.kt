/*
 * Exercises the player screen end to end under Robolectric. It covers streaming from the media
 * server and the play, seek, next and previous controls. It also covers each apply button, which
 * downloads the sound into the shared Music folder and then replaces the player with the success
 * screen. Every MediaPlayer the app creates is recorded through a ShadowMediaPlayer create
 * listener, so players.last() is always the most recently built one and its data source shows
 * which URL was streamed. Permission and pick results are answered with receiveResult. Contacts
 * are served by an in-test provider and scans by ScannerShadow.
 */
package com.cyrivia.ringtoneandroid.sounds

import android.app.Activity
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore
import android.os.Process
import android.provider.Settings
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.Constants
import com.cyrivia.ringtoneandroid.extension.ringtoneDao
import com.cyrivia.ringtoneandroid.screen.ringtone.ApplyRingtoneSuccessActivity
import com.cyrivia.ringtoneandroid.screen.ringtone.PlaySoundActivity
import com.cyrivia.ringtoneandroid.sounds.SoundScreens.app
import com.cyrivia.ringtoneandroid.sounds.SoundScreens.idleFor
import com.cyrivia.ringtoneandroid.sounds.SoundScreens.idleUntil
import com.cyrivia.ringtoneandroid.sounds.SoundScreens.music
import com.cyrivia.ringtoneandroid.sounds.SoundScreens.openPlayer
import com.cyrivia.ringtoneandroid.sounds.SoundScreens.server
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The player streams a sound from the server, and its buttons save it, set it as the phone's
 * ringtone, notification sound, alarm or a contact's ringtone, then open the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class PlaySoundTest {

    /**
     * Filled by the create listener in setUp. Its size is how many players the app has built,
     * which the unlock test uses to tell a restart from none.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        SoundScreens.fresh()
        // Write settings start allowed, so only the ringtone test, which refuses them, reaches the
        // settings screen.
        canWrite(true)
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
    }

    /**
     * Sets the WRITE_SETTINGS app-op for this app's uid. MODE_ERRORED is the refused state, under
     * which Set ringtone starts ACTION_MANAGE_WRITE_SETTINGS.
     */
    private fun canWrite(allowed: Boolean) = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName,
        if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)

    /**
     * Reads the file the media server serves under the same path, so a downloaded copy can be
     * compared byte for byte with its source.
     */
    private fun ogg(path: String) = File("stubs/media/app/RingtoneForAndroid/$path").readBytes()

    /** The download ends in the success screen, started in place of the player. */
    private fun awaitSuccess(player: PlaySoundActivity) {
        // Waits for the download thread by idling until some activity has been started. Only then
        // is the intent taken off the queue and checked.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(ApplyRingtoneSuccessActivity::class.java.name, SoundScreens.nextStarted()!!.component!!.className)
        assertTrue(player.isFinishing)
    }

    @Test
    fun playerStreamsAndItsControlsWork() {
        val player = openPlayer("Love", "Forever Yours").get()
        // The streamed URL is the sound's own file under the server's base, so players.last()
        // proves which sound is loaded.
        assertEquals(DataSource.toDataSource("$server/app/RingtoneForAndroid/ringtones/1/102.ogg"), players.last().dataSource)
        assertEquals("Forever Yours", player.binding.tvSoundName.text.toString())
        // 00:30 comes from the 30 000 ms duration that fresh registers for every server sound.
        assertEquals("00:30", player.binding.totalSongDuration.text.toString())

        // The first tap pauses the playing sound and clears the button's activated state. The
        // second tap starts it again.
        player.binding.btnPlayControl.performClick()
        assertFalse(player.binding.btnPlayControl.isActivated)
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.last().state)
        player.binding.btnPlayControl.performClick()
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)

        // Calls the seek bar's listener directly with fromUser true, as a drag would. After 300 ms
        // of looper time, the progress label shows the 12 000 ms position as 00:12.
        shadowOf(player.binding.seekBar).onSeekBarChangeListener.onProgressChanged(player.binding.seekBar, 12_000, true)
        idleFor(300)
        assertEquals("00:12", player.binding.currentSongProgress.text.toString())

        // Next walks the category in its list order: from Forever Yours to First Dance, then past
        // the last sound wrapping round to Sweet Heart. Previous steps back to First Dance.
        player.binding.btnNextSound.performClick()
        assertEquals("First Dance", player.binding.tvSoundName.text.toString())
        player.binding.btnNextSound.performClick()
        assertEquals("Sweet Heart", player.binding.tvSoundName.text.toString())
        player.binding.btnPreSound.performClick()
        assertEquals("First Dance", player.binding.tvSoundName.text.toString())
        // The last player built points at First Dance's file, so each step rebuilt the stream.
        assertEquals(DataSource.toDataSource("$server/app/RingtoneForAndroid/ringtones/1/103.ogg"), players.last().dataSource)
    }

    @Test
    fun saveDownloadsIntoMusicAndOpensSuccess() {
        val player = openPlayer("Mozart", "Symphony No. 40").get()
        // Saving writes the file to Music as ringtone_ plus the sound name plus .mp3, whatever the
        // source format, and then opens the success screen.
        player.binding.layoutItemSectionRingtone.btnSaveMediaFolder.performClick()
        awaitSuccess(player)
        assertArrayEquals(ogg("classical_music/1/1102.ogg"), File(music, "ringtone_Symphony No. 40.mp3").readBytes())
    }

    /** "Forever Yours" saved from [base]: the player, once its download dialog has closed. */
    private fun saveForeverYoursFrom(base: String): PlaySoundActivity {
        // Opens Sweet Heart against the working server, because openPlayer waits for playback
        // before BASE_URL is changed.
        val player = openPlayer("Love", "Sweet Heart").get()
        // From here on, URLs the app builds use base, so the save after stepping to Forever Yours
        // downloads from it.
        Constants.BASE_URL = base
        player.binding.btnNextSound.performClick()
        player.binding.layoutItemSectionRingtone.btnSaveMediaFolder.performClick()
        // The dialog is captured before idling. Its closing marks the end of the download, whether
        // it succeeded or failed.
        val downloading = ShadowDialog.getLatestDialog()
        idleUntil { !downloading.isShowing }
        return player
    }

    @Test
    fun downloadFailureOpensNoSuccessScreen() {
        // The server has nothing under /missing, so the download fails. After a further second no
        // activity has started, no file is left in Music, and the player stays open.
        val player = saveForeverYoursFrom("$server/missing")
        idleFor(1000)
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertFalse(File(music, "ringtone_Forever Yours.mp3").exists())
        assertFalse(player.isFinishing)
    }

    @Test
    fun downloadCutOffMidwayLeavesNoFileSoTheNextTryDownloadsItWhole() {
        // A server that sends the first 1000 bytes of a chunk and hangs up.
        val cutting = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        // The accept loop never ends, so it and the per-connection threads are daemons that cannot
        // keep the test JVM alive. Each socket is closed by use right after the short write.
        thread(isDaemon = true) {
            while (true) cutting.accept().let { socket -> thread(isDaemon = true) { socket.use {
                it.getInputStream().read(ByteArray(8192))
                it.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n10000\r\n".toByteArray() + ByteArray(1000))
            } } }
        }
        // The cut-off save must leave no file under the final name, so a partial body never passes
        // as the sound.
        val player = saveForeverYoursFrom("http://127.0.0.1:${cutting.localPort}")
        val file = File(music, "ringtone_Forever Yours.mp3")
        assertFalse(file.exists())

        // Back on the working server, stepping away and back reloads Forever Yours before saving
        // again, and the whole file must now arrive.
        Constants.BASE_URL = server
        player.binding.btnPreSound.performClick()
        player.binding.btnNextSound.performClick()
        player.binding.layoutItemSectionRingtone.btnSaveMediaFolder.performClick()
        awaitSuccess(player)
        assertArrayEquals(ogg("ringtones/1/102.ogg"), file.readBytes())
    }

    @Test
    fun setAsRingtoneAsksWriteSettingsThenSetsTheDefault() {
        // With writing refused, Set ringtone first starts the write settings screen instead of
        // downloading.
        canWrite(false)
        val player = openPlayer("Classic Phone", "Desk Bell").get()
        player.binding.layoutItemSectionRingtone.btnSetRingtone.performClick()
        val ask = SoundScreens.nextStarted()!!
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.action)
        // Writing is granted before the result returns. Although the result is RESULT_CANCELED,
        // the download and the success screen still follow.
        canWrite(true)
        shadowOf(player).receiveResult(ask, Activity.RESULT_CANCELED, null)
        awaitSuccess(player)
        val file = File(music, "ringtone_Desk Bell.mp3")
        assertArrayEquals(ogg("ringtones/3/302.ogg"), file.readBytes())
        // The ringtone default is the file URI of the saved copy in Music.
        assertEquals(Uri.fromFile(file), RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun setAsNotificationSetsTheDefault() {
        val player = openPlayer("Classic Phone", "Old Telephone").get()
        player.binding.layoutItemSectionRingtone.btnSetNotification.performClick()
        awaitSuccess(player)
        assertEquals(Uri.fromFile(File(music, "ringtone_Old Telephone.mp3")),
            RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION))
        // Only the notification default is set; the ringtone default stays unset.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun setAsAlarmSetsTheAlarmNotTheNotification() {
        val player = openPlayer("Vivaldi", "Winter").get()
        val resolver = shadowOf(player.contentResolver)
        // the media store's first row for this screen
        val media = Uri.parse("${MediaStore.Audio.Media.EXTERNAL_CONTENT_URI}/1")
        val copied = ByteArrayOutputStream()
        // Routes whatever the app writes to that row into copied, so it can be compared with the
        // source file.
        resolver.registerOutputStream(media, copied)
        player.binding.layoutItemSectionRingtone.btnSetAlarm.performClick()
        awaitSuccess(player)
        // The alarm default is the media store row, unlike the file URIs set for ringtone and
        // notification. The inserted row also carries IS_ALARM true.
        assertEquals(media, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM))
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION))
        assertArrayEquals(ogg("classical_music/3/1302.ogg"), copied.toByteArray())
        assertEquals(true, resolver.insertStatements.last().contentValues.getAsBoolean(MediaStore.Audio.AudioColumns.IS_ALARM))
    }

    /**
     * ScannerShadow replaces the media scanner, so the contact receives the fixed URI that it
     * reports.
     */
    @Test
    @Config(shadows = [ScannerShadow::class])
    fun setContactRingtoneWritesTheContactsCustomRingtone() {
        // Both contacts permissions are granted before the tap, and the tap then goes straight to
        // the contact pick.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS)
        // Registers Contacts under the contacts authority, so the app's queries and updates reach
        // it.
        val contacts = Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")
        val player = openPlayer("Love", "First Dance").get()
        player.binding.layoutItemSectionRingtone.btnSetContactRingtone.performClick()
        val pick = SoundScreens.nextStarted()!!
        assertEquals(Intent.ACTION_PICK, pick.action)
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, pick.type)
        // Answers the pick with contact 7, whose row the app then updates.
        shadowOf(player).receiveResult(pick, Activity.RESULT_OK, Intent().setData(contact))
        awaitSuccess(player)

        val file = File(music, "ringtone_First Dance.mp3")
        assertArrayEquals(ogg("ringtones/1/103.ogg"), file.readBytes())
        // The saved file is the one scanned, and the URI the scan reports becomes the contact's
        // CUSTOM_RINGTONE.
        assertEquals(file.absolutePath, ScannerShadow.scanned)
        assertEquals(ScannerShadow.URI.toString(), contacts.rows.getValue(contact).getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE))
    }

    /** The phone's contacts: contact 7, Ann; updates are kept by row. */
    class Contacts : ContentProvider() {
        /**
         * The values of the last update, keyed by the exact URI updated. The test reads the entry
         * for contact 7's URI.
         */
        val rows = mutableMapOf<Uri, ContentValues>()
        override fun onCreate() = true
        /**
         * Any query returns one row built from the URI's last segment, Ann and 1, in projection
         * order. A projection with other than three columns makes addRow throw.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply { addRow(arrayOf<Any>(uri.lastPathSegment!!, "Ann", 1)) }
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
            // Always reports one row changed. Null values fail here with a NullPointerException.
            rows[uri] = values!!
            return 1
        }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun afterAnUnlockEachChangePlaysOnce() {
        val player = openPlayer("Funny", "Duck Quack").get()
        // Counts players before the unlock, so a restarted sound would show as a larger count.
        val before = players.size
        player.binding.layoutItemSectionRingtone.btnSaveMediaFolder.performClick()
        // the locked collection asks to unlock; with no reward ad to show, the app unlocks it
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnWatchAdsToDownload).performClick()
        // The category with id "2" is stored unlocked in Room.
        assertTrue(app.ringtoneDao.findRingtoneCateById("2")!!.isUnlocked)
        assertEquals("the unlock does not restart the sound", before, players.size)

        // a sound picked in the (shared) view model, as the collection screen does
        player.getSoundViewModel.selectSoundPosition(1)
        assertEquals(1, players.size - before)
        assertEquals("Laughing Baby", player.binding.tvSoundName.text.toString())
        awaitSuccess(player)
        assertTrue(File(music, "ringtone_Duck Quack.mp3").exists())
    }
}

/** The system's media scanner: it scans the file and reports its media URI. */
@Implements(MediaScannerConnection::class)
class ScannerShadow {
    companion object {
        /**
         * The media URI that every scan reports, and that the contact test expects as the custom
         * ringtone.
         */
        val URI: Uri = Uri.parse("content://media/external/audio/media/77")
        /**
         * First path of the latest scan. As a companion field, it keeps its value across tests run
         * in the same JVM.
         */
        var scanned: String? = null

        /**
         * Robolectric calls this static in place of MediaScannerConnection.scanFile. It uses only
         * the first path and reports completion at once, on the calling thread.
         */
        @JvmStatic
        @Implementation
        fun scanFile(context: Context, paths: Array<String>, mimeTypes: Array<String>?,
                     callback: MediaScannerConnection.OnScanCompletedListener?) {
            scanned = paths[0]
            callback?.onScanCompleted(paths[0], URI)
        }
    }
}
