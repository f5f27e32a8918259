/*
 * Gets the default Vibrator for the API level and plays a one-shot buzz or a waveform, cancelling
 * any running vibration first.
 */
package com.cyrivia.ringtoneandroid.extension

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

/**
 * On S and up the cast is unchecked; below S, as? yields null when the service is not a Vibrator.
 */
fun Context.getVibrator() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }


fun Vibrator.vibrateOneShot(milliseconds: Long) {
    // Stops any vibration still running so the new one replaces it.
    cancel()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrate(milliseconds)
    }
}

/**
 * repeat is the pattern index to loop from, or -1 for no loop; the default 1 loops indefinitely.
 * On O and up, pattern needs exactly three timings to match the off, default, off amplitudes.
 */
fun Vibrator.vibrateWaveform(pattern: LongArray, repeat: Int = 1) {
    cancel()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrate(
            VibrationEffect.createWaveform(
                pattern, intArrayOf(0, VibrationEffect.DEFAULT_AMPLITUDE, 0), repeat
            )
        )
    } else {
        @Suppress("DEPRECATION")
        vibrate(pattern, repeat)
    }
}
