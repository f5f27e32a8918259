/*
 * Gathers app-wide helpers: DAO accessors for four databases, a check for running services, a
 * premium check and two ways of drawing an activity under the system bars. The top-level getters
 * reach each database through the application singleton, and the Context properties use the
 * receiver instead. The two window helpers write systemUiVisibility flags, so whichever one runs
 * last decides the layout.
 */
package com.cyrivia.ringtoneandroid.extension

import android.app.ActivityManager
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.cyrivia.ringtoneandroid.R
import com.cyrivia.ringtoneandroid.ads.MyApplication
import com.cyrivia.ringtoneandroid.buy_premium.BillingClientSetup
import com.cyrivia.ringtoneandroid.data.dao.BirdSoundDao
import com.cyrivia.ringtoneandroid.data.dao.ClassicalMusicDao
import com.cyrivia.ringtoneandroid.data.dao.LiveWallpaperDao
import com.cyrivia.ringtoneandroid.data.dao.RingtoneDao
import com.cyrivia.ringtoneandroid.data.database.BirdSoundDatabase
import com.cyrivia.ringtoneandroid.data.database.ClassicalMusicDatabase
import com.cyrivia.ringtoneandroid.data.database.LiveWallpaperDatabase
import com.cyrivia.ringtoneandroid.data.database.RingtoneDatabase

/**
 * Needs no Context, but relies on MyApplication.myApplication having been set; if it is null, the
 * !! throws a NullPointerException.
 */
fun getRingtoneDao(): RingtoneDao {
    return RingtoneDatabase.getInstance(MyApplication.myApplication!!).ringtoneDao()
}

fun getBirdSoundDao(): BirdSoundDao {
    return BirdSoundDatabase.getInstance(MyApplication.myApplication!!).birdSoundDao()
}

fun getClassicalMusicDao(): ClassicalMusicDao {
    return ClassicalMusicDatabase.getInstance(MyApplication.myApplication!!).classicalDao()
}

/**
 * Context-based form that returns the same kind of DAO without depending on the application
 * static.
 */
val Context.ringtoneDao: RingtoneDao
    get() = RingtoneDatabase.getInstance(this).ringtoneDao()

val Context.classicalMusicDao: ClassicalMusicDao
    get() = ClassicalMusicDatabase.getInstance(this).classicalDao()

val Context.liveWallpaperDao: LiveWallpaperDao
    get() = LiveWallpaperDatabase.getInstance(this).liveWallpaperDao()

val Context.birdSoundDao: BirdSoundDao
    get() = BirdSoundDatabase.getInstance(this).birdSoundDao()

@Suppress("DEPRECATION")
fun Context.isMyServiceRunning(serviceClass: Class<*>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // getRunningServices is deprecated, and on newer Android versions it lists only the caller's
    // own services, so only this app's services can match.
    for (service in manager.getRunningServices(Int.MAX_VALUE)) {
        // Compares fully qualified class names and returns on the first match; an empty list gives
        // false.
        if (serviceClass.name == service.service.className) {
            return true
        }
    }
    return false
}

fun Context.hasPremium(): Boolean {
    return BillingClientSetup.isUpgraded(this)
}

/**
 * Hides both the status and navigation bars in sticky immersive mode, so a swipe shows them only
 * briefly. The layout flags size the content as if the bars were absent, so the content does not
 * jump when they appear.
 */
fun AppCompatActivity.hideBottomNavigationBar() {
     window.decorView.systemUiVisibility =
        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

    // The listener puts the same flags back whenever the fullscreen bit is cleared, so the bars do
    // not stay visible.
    window.decorView.setOnSystemUiVisibilityChangeListener { visibility: Int ->
        //Observe whether the system bars are shown again
        if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
            //If visibility changes, set the visibility again.
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }
}

/**
 * Lays content out under the status bar but leaves the navigation bar alone. When isLightStatusBar
 * is true, the light-status-bar flag is added so the status icons are drawn dark.
 */
fun AppCompatActivity.setFullScreen(isLightStatusBar: Boolean = true) {
    this.window.apply {
        var visibility: Int = if(isLightStatusBar){
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else{
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        decorView.systemUiVisibility = visibility
        // A transparent status bar lets the content laid out under it show through.
        statusBarColor = ContextCompat.getColor(applicationContext, R.color.color_transparent)
    }
}
