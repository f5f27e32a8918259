/*
 * Sets one volume level on both the left and right channels.
 */
package com.cyrivia.ringtoneandroid.extension

import android.media.MediaPlayer

fun MediaPlayer.changeVolume(volume: Float) {
    setVolume(volume, volume)
}
