/*
 * Sets up the process-wide Application. On creation it stores itself in a static reference and
 * starts the Adjust SDK in production mode, with verbose logging and preinstall tracking. It also
 * registers activity callbacks that report resume and pause to Adjust, and passes
 * Settings.themeType to Utils.changeTheme.
 */
package com.cyrivia.ringtoneandroid.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.cyrivia.ringtoneandroid.util.Settings

class MyApplication : Application() {
    companion object {
        var myApplication: MyApplication? = null

        /**
         * Returns the instance stored by onCreate, or constructs one if none is stored yet.
         */
        fun getInstance(): MyApplication {
            if (myApplication == null) {
                myApplication = MyApplication()
            }
            return myApplication!!
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The instance is stored before any other setup, so from here on getInstance returns this
        // object that the framework created.
        myApplication = this

        val appToken = "ADJUST_APP_TOKEN"
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(this, appToken, environment)
        config.setLogLevel(LogLevel.VERBOSE)
        config.setPreinstallTrackingEnabled(true)
        Adjust.onCreate(config)
        // One registration reports every activity's resume and pause to Adjust, so activities need
        // not call Adjust.onResume or Adjust.onPause themselves.
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())

        Utils.changeTheme(Settings.themeType)

    }

    private class AdjustLifecycleCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {}
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
