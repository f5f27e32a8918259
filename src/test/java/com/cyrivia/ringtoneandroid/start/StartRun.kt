/*
 * Drives the app's first run end to end under Robolectric. It resets app state, starts MediaServer
 * and points remote config at it, and launches SplashActivity from the package's launch intent.
 * From there it repeatedly builds whichever activity the previous screen started and clicks that
 * screen's buttons. next() and screen() share the shot counter, which numbers both the console
 * lines and the PNG names, so every screen must pass through screen() in the order the user meets
 * it.
 */
package com.cyrivia.ringtoneandroid.start

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.ringtoneandroid.FreshApp
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.Constants
import com.cyrivia.ringtoneandroid.screen.splash.SplashActivity
import example.storage.MediaServer
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry

/**
 * The README's start command (not a test: `mvn test` leaves it out by its name):
 *   mvn -B test -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false -Drobolectric.graphicsMode=NATIVE
 * Starts the launcher's activity in MyApplication with the media stand-in up and base_url pointed
 * at it, then goes through the first run as a new user does, tapping each screen's own buttons.
 * Prints each screen it reaches and, with Robolectric's native graphics (which it ships for Linux
 * x86-64, macOS and Windows, not Linux Arm), saves a PNG of it to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartRun {
    /**
     * A getter, so every read returns the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Runs when the test instance is created, so each run starts with an empty target/screens and
     * no PNGs left from earlier runs.
     */
    private val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private var shot = 0

    /** Lets the main looper and the app's worker threads (Room, Glide, HTTP) finish their work. */
    private fun settle(seconds: Long = 3) {
        // Each pass advances the looper clock by seconds*100 ms, so ten passes advance it by
        // seconds in total (default 3: ten steps of 300 ms). The 100 ms real sleep per pass gives
        // background threads wall-clock time to post their results.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 100))
            Thread.sleep(100)
        }
    }

    private fun screen(activity: Activity, note: String = "", wait: Boolean = true) {
        if (wait) settle()
        println("Screen ${++shot}: ${activity.javaClass.simpleName}$note")
        // Outside NATIVE mode the screen is only printed and no PNG is written.
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) != GraphicsMode.Mode.NATIVE) return
        val view = activity.window.decorView
        // The decor view must already be laid out, which setup() and settle() ensure; a width or
        // height of 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // For example, shot 2 with note "-slide2" gives "02-" plus the class name plus
        // "-slide2.png", so the files sort in visiting order.
        val file = File(screens, "%02d-%s.png".format(shot, activity.javaClass.simpleName + note))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  saved $file")
    }

    /** The activity the current screen started, shown. */
    private fun next(): Activity {
        // Takes the oldest queued start and removes it, so each call moves exactly one screen
        // forward.
        val intent = shadowOf(app).nextStartedActivity
        // The class comes from the intent's component, so the walk needs no knowledge of which
        // activity each screen opens.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get().also { screen(it) }
    }

    /**
     * performClick runs the listener synchronously; settle() then lets any resulting work and
     * activity starts land before next() reads the queue.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick().also { settle() }

    @Test
    fun firstRun() {
        FreshApp.reset()
        // Runs before any activity is built, so the app starts against the server.
        MediaServer.start().pointRemoteConfigHere()
        println("App: ${app.javaClass.name}, media stand-in: ${MediaServer.start().baseUrl}")

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // wait = false captures the splash as first laid out, before settling lets it move on.
        screen(splash, wait = false)
        settle()
        // Printed after settling, so it shows what the splash flow left in Constants.BASE_URL.
        println("base_url: ${Constants.BASE_URL}")

        val language = next()
        language.tap(R.id.btnTickLanguage)

        val intro = next()
        intro.tap(R.id.btnNext)
        screen(intro, "-slide2")
        intro.tap(R.id.btnNext)

        val welcome = next()
        // The list is already laid out by setup() and settle(), so row 0 has a holder; clicking
        // its itemView is the user's pick.
        welcome.findViewById<RecyclerView>(R.id.rvWelcome).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screen(welcome, "-picked")
        welcome.tap(R.id.btnNext)

        val permission = next()
        permission.tap(R.id.swAccessMusicAndAudioPermission)
        // The system's permission dialog: the user allows.
        val request = shadowOf(permission).lastRequestedPermission
        // The grant comes first, then the callback with the recorded code and permissions, in that
        // order. The result array has a single entry, for the single permission requested.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Drops any start queued by the grant, so the next next() follows the one btnGo triggers.
        shadowOf(app).clearNextStartedActivities()
        screen(permission, "-granted")
        permission.tap(R.id.btnGo)

        // Built only to print and save the last screen.
        next()
        println("Done: ${shot} screens in $screens")
    }
}
