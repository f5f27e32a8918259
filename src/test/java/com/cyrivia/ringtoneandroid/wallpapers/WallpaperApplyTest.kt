/*
 * Covers what the preview's apply button does, and what the live wallpaper service does with the
 * stored video. Each test resets the app through WallpaperSteps.start(), picks a free wallpaper
 * with freeContent, and walks home, category and preview through WallpaperSteps. It then clicks
 * btnApplyOrUnlock and checks the started intents, the app's files directory, Settings, dialogs
 * and toasts. Categories "1" and "2" are applied as live wallpapers, "3" as a static one. Tests
 * whose click must download a video call startWorkManager first. ClearingWallpaperManager lets the
 * cancel test see whether the app cleared the wallpaper.
 */
package com.cyrivia.ringtoneandroid.wallpapers

import android.app.WallpaperManager
import android.content.ComponentName
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.Constants
import com.cyrivia.ringtoneandroid.screen.wallpaper.ApplyWallpaperSuccessActivity
import com.cyrivia.ringtoneandroid.service.LiveWallpaperService
import com.cyrivia.ringtoneandroid.util.Settings
import com.cyrivia.ringtoneandroid.viewmodel.getLiveWalContentImage
import com.cyrivia.ringtoneandroid.wallpapers.WallpaperSteps.app
import com.cyrivia.ringtoneandroid.wallpapers.WallpaperSteps.follow
import com.cyrivia.ringtoneandroid.wallpapers.WallpaperSteps.freeContent
import com.cyrivia.ringtoneandroid.wallpapers.WallpaperSteps.idleUntil
import com.cyrivia.ringtoneandroid.wallpapers.WallpaperSteps.looper
import com.cyrivia.ringtoneandroid.wallpapers.WallpaperSteps.openCategory
import com.cyrivia.ringtoneandroid.wallpapers.WallpaperSteps.openPreview
import com.cyrivia.ringtoneandroid.wallpapers.WallpaperSteps.page
import com.cyrivia.ringtoneandroid.wallpapers.WallpaperSteps.startWorkManager
import example.storage.MediaServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
import org.robolectric.shadows.ShadowWallpaperManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Apply on the preview: a live wallpaper through the download and the system's chooser, a static one on a screen. */
@RunWith(RobolectricTestRunner::class)
class WallpaperApplyTest {
    /**
     * Built anew on each read; the assertions compare by equals, so only package and class matter.
     */
    private val service get() = ComponentName(app, LiveWallpaperService::class.java)

    @Before
    fun setUp() = WallpaperSteps.start()

    @Test
    fun applyLiveWallpaperDownloadsTheVideoAndAsksForTheLiveWallpaper() {
        startWorkManager()
        val content = freeContent("1")
        // The grid position is the wallpaper's index among the category's ids; for example, if
        // freeContent picks "102", the preview opens from position 1.
        val controller = openPreview(openCategory("1"), listOf("101", "102", "103").indexOf(content.wallpaper_id))
        controller.get().findViewById<View>(R.id.btnApplyOrUnlock).performClick()
        // The download runs on real threads, so the looper is idled until the chooser intent is
        // queued; peek leaves it for the next line to take.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.action)
        assertEquals(service, chooser.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        // The video is stored in the app's files directory under the content's name.
        val file = app.getFileStreamPath(content.name)
        // Read relative to the working directory: the file MediaServer serves for this id, named
        // wallpaper_id + "-720p.mp4". The bytes must match exactly.
        val served = File("stubs/media/app/RingtoneForAndroid/live_wallpaper/1/${content.wallpaper_id}-720p.mp4")
        assertArrayEquals(served.readBytes(), file.readBytes())
        assertEquals(file.absolutePath, Settings.currentPathLiveWallpaper)
        // Once the chooser is launched, the latest dialog opened during apply must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // The system's chooser sets the service, and the user comes back.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT")
        // Called by reflection, since setWallpaperComponent is not in the public SDK; the
        // permission granted above comes before it.
        WallpaperManager::class.java.getMethod("setWallpaperComponent", ComponentName::class.java)
            .invoke(WallpaperManager.getInstance(app), service)
        // Pausing then resuming is the return from the chooser. The test expects this to start
        // ApplyWallpaperSuccessActivity, which follow() checks by class name.
        controller.pause().resume()
        val success = follow(ApplyWallpaperSuccessActivity::class.java).get()
        // The success screen's "WALLPAPER" extra is the image URL for the same category and id.
        assertEquals(getLiveWalContentImage("1", content.wallpaper_id), success.intent.getStringExtra("WALLPAPER"))
        val image = success.findViewById<ImageView>(R.id.ivImageSuccess)
        // The image loads on a real thread, so the test waits for the drawable rather than
        // checking at once.
        idleUntil { image.drawable != null }
    }

    @Test
    @Config(shadows = [ClearingWallpaperManager::class])
    fun cancellingTheLiveWallpaperChooserKeepsTheWallpaperThatWasSet() {
        startWorkManager()
        val wallpapers = WallpaperManager.getInstance(app)
        // A 4x4 bitmap set beforehand stands for the user's current wallpaper.
        val own = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        wallpapers.setBitmap(own)
        val content = freeContent("1")
        val controller = openPreview(openCategory("1"), listOf("101", "102", "103").indexOf(content.wallpaper_id))
        controller.get().findViewById<View>(R.id.btnApplyOrUnlock).performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(app).nextStartedActivity.action)
        // The user backs out of the system's chooser.
        controller.pause().resume()
        // assertSame checks identity, so it passes only if the very bitmap set earlier is still
        // the system wallpaper after the cancel.
        assertSame(own, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM))
        // A cancel must start nothing, in particular no success screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun applyLiveWallpaperReusesTheDownloadedFile() {
        // There is no startWorkManager here: with the file already present, the click must reach
        // the chooser at once without any idling.
        val content = freeContent("2")
        val file = app.getFileStreamPath(content.name).apply { writeText("downloaded before") }
        openPreview(openCategory("2"), listOf("201", "202").indexOf(content.wallpaper_id)).get()
            .findViewById<View>(R.id.btnApplyOrUnlock).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(service, chooser.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        // The content is unchanged, so the file was reused and not downloaded again.
        assertEquals("downloaded before", file.readText())
        assertEquals(file.absolutePath, Settings.currentPathLiveWallpaper)
    }

    @Test
    fun failedVideoDownloadSaysSoAndLeavesNoFile() {
        startWorkManager()
        val content = freeContent("1")
        val slides = openPreview(openCategory("1"), listOf("101", "102", "103").indexOf(content.wallpaper_id)).get()
        // Changed after the preview is open, so only the video download uses the path the server
        // lacks.
        Constants.BASE_URL = MediaServer.start().baseUrl + "/gone" // the server has no video there
        slides.findViewById<View>(R.id.btnApplyOrUnlock).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.txt_failed), ShadowToast.getTextOfLatestToast())
        // A failed download must leave no partial file under the content's name.
        assertFalse(app.getFileStreamPath(content.name).exists())
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun applyStaticWallpaperOnLockScreen() {
        val content = freeContent("3")
        val index = listOf("301", "302").indexOf(content.wallpaper_id)
        val slides = openPreview(openCategory("3"), index).get()
        val page = page(slides, index)
        assertEquals(View.GONE, page.findViewById<View>(R.id.videoLiveWallPaper).visibility)
        // Waits for the thumbnail, so the image is loaded before apply is pressed.
        idleUntil { page.findViewById<ImageView>(R.id.ivThumbLiveWallpaper).drawable != null }
        slides.findViewById<View>(R.id.btnApplyOrUnlock).performClick()
        // For a static wallpaper the click opens a dialog to choose the screen instead of starting
        // a download.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnSetOnLockScreen).performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val manager = shadowOf(WallpaperManager.getInstance(app))
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
        // Only the lock screen gets the bitmap; the home screen stays unset.
        assertNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
        // The downloading dialog shown while the image loads is closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val success = follow(ApplyWallpaperSuccessActivity::class.java).get()
        // The static case passes true as the third argument when the expected URL is built.
        assertEquals(getLiveWalContentImage("3", content.wallpaper_id, true), success.intent.getStringExtra("WALLPAPER"))
    }

    @Test
    fun liveWallpaperServicePlaysTheStoredVideoMutedInALoop() {
        // The file holds only text. ShadowMediaPlayer serves the MediaInfo registered for the
        // path: a 1000 ms duration and no preparation delay.
        val path = app.getFileStreamPath("Waterfall").apply { writeText("video") }.absolutePath
        Settings.currentPathLiveWallpaper = path
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(1000, 0))
        var player: MediaPlayer? = null
        // Captures the player the engine creates, so its state can be read afterwards.
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        // What the system does with the wallpaper it was asked to set: an engine on a surface, then shown.
        val engine = Robolectric.setupService(LiveWallpaperService::class.java).onCreateEngine()
        engine.onSurfaceCreated(SurfaceView(app).holder)
        // Idled between surface creation and visibility, so anything posted on surface creation
        // has run first.
        looper.idle()
        engine.onVisibilityChanged(true)
        assertEquals(DataSource.toDataSource(path), shadowOf(player!!).dataSource)
        assertTrue(player!!.isPlaying)
        assertTrue(player!!.isLooping)
        // A left volume of exactly 0 (delta 0) is the muted check.
        assertEquals(0f, shadowOf(player!!).leftVolume, 0f)
    }
}

/** The system's wallpaper manager: clear() puts the default wallpaper back. */
@Implements(WallpaperManager::class)
class ClearingWallpaperManager : ShadowWallpaperManager() {
    /**
     * Replaces the platform clear() with the shadow's reset(), so a clear by the app drops the
     * bitmap set in the cancel test and assertSame would fail.
     */
    @Implementation
    protected fun clear() = reset()
}
