/*
 * Wraps one MediaPlayer at a time that plays a file path, either looped as a ringtone or once as
 * music. Pause and resume are done as short volume fades run on a main-thread handler. Each play
 * call releases the previous player before it stores the new one. stopPlay releases the player and
 * sets the field to null, which isNotPlayed then reports. Pausing fades the volume to 0 over
 * fadeDuration and then pauses, while resuming starts the player and fades the volume back up.
 */
package com.cyrivia.ringtoneandroid.util

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log

class MyMediaPlayerRingtone(private val mContext: Context) {
    private var myPlay: MediaPlayer? = null
     /**
      * Set to true by stopPlay. While it is true, the completion listener in playMusic skips
      * onComplete.
      */
     var isStopped = false
     var timeElapsed = 0
    val handler = Handler(Looper.getMainLooper())
    /**
     * Milliseconds. With the 100 ms fadeInterval, each fade takes five steps.
     */
    val fadeDuration = 500
    val fadeInterval = 100
    val maxVolume = 1f


    /**
     * Both fades share timeElapsed. Starting either one cancels the other and resets it to 0.
     */
    private val fadeInRunnable = object : Runnable {
        override fun run() {
            // Trace: timeElapsed goes 100, 200, 300, 400, 500, giving volumes 0.2, 0.4, 0.6, 0.8
            // and 1.0. The next run finds 500, sets maxVolume and stops posting.
            if (timeElapsed < fadeDuration) {
                timeElapsed += fadeInterval
                val volume = timeElapsed.toFloat() / fadeDuration
                setVolume(volume)
                handler.postDelayed(this, fadeInterval.toLong())
            } else {
                setVolume(maxVolume)
            }
        }
    }

    private val fadeOutRunnable = object : Runnable {
        override fun run() {
            if (timeElapsed < fadeDuration) {
                timeElapsed += fadeInterval
                // The volume falls 0.8, 0.6, 0.4, 0.2, 0.0 over five runs. Only the sixth run,
                // finding timeElapsed at 500, pauses the player.
                val volume = 1 - (timeElapsed.toFloat() / fadeDuration)
                setVolume(volume)
                handler.postDelayed(this, fadeInterval.toLong())
            } else {
                setVolume(0f)
                myPlay?.pause()
            }
        }
    }

    private fun fadeInStartAudio() {
        removeAllCallbacks()
        // The player restarts at whatever volume the fade-out left, which is 0 after a finished
        // fade. The first fade step raises it to 0.2 straight away, because the runnable is posted
        // without delay.
        myPlay?.start()
        handler.post(fadeInRunnable)
    }

    private fun fadeOutAudio() {
        removeAllCallbacks()
        handler.post(fadeOutRunnable)
    }

    private fun removeAllCallbacks() {
        timeElapsed = 0
        handler.removeCallbacks(fadeInRunnable)
        handler.removeCallbacks(fadeOutRunnable)
    }


    fun playRingtone(
        path: String = "",
        onPrepare: () -> Unit,
        onReady: () -> Unit,
        onError: () -> Unit
    ) {
        try {
            val player = MediaPlayer()
            // A player left from an earlier track is released before it is replaced.
            myPlay?.release()
            myPlay = player
            player.apply {
                // onPrepare runs before setDataSource, so it is still called when the path is bad
                // and onError follows.
                onPrepare()
                setDataSource(path)
                prepareAsync()
                setOnPreparedListener {
                    start()
                    onReady()
                }
                this.setVolume(1.0F, 1f)
                // A looping player does not fire completion, so ringtone playback never reaches
                // the empty completion listener.
                isLooping = true
                setOnCompletionListener { }
            }
        } catch (e: Exception) {
            onError()
            e.printStackTrace()
        }
    }

    fun playMusic(
        path: String = "",
        onPrepare: () -> Unit,
        onReady: () -> Unit,
        onComplete: () -> Unit,
        onError: () -> Unit
    ) {
        // As in playRingtone, onError covers the exceptions thrown here, such as a bad path in
        // setDataSource.
        try {
            val player = MediaPlayer()
            // A player left from an earlier track is released before it is replaced.
            myPlay?.release()
            myPlay = player
            player.apply {
                onPrepare()
                setDataSource(path)
                prepareAsync()
                setOnPreparedListener {
                    start()
                    onReady()
                }
                this.setVolume(1.0F, 1f)
                isLooping = false
                setOnCompletionListener {
                    if (!isStopped) onComplete()
                    Log.d("=====>55555555555", "onComplete: ")
                }
            }
        } catch (e: Exception) {
            onError()
            e.printStackTrace()
        }
    }

    fun stopPlay() {
        removeAllCallbacks()
        try {
            Log.d("=====>55555555555", "stopPlay: ")
            // stop() throws if the player was never prepared. The player is released and myPlay
            // is cleared either way, and the error is caught.
            myPlay?.let {
                try { it.stop() } finally { it.release() }
            }
        } catch (e: Exception) {
            Log.d("=====>55555555555", "stopPlay: ${e.message}")
            e.printStackTrace()
        }
        // Cleared even when stop or release threw, so isNotPlayed returns true after every
        // stopPlay.
        myPlay = null
        isStopped = true
    }

    fun pausePlay() {
        try {
            // This only starts the fade. The player pauses about 500 ms later, so isPlay keeps
            // returning true until then.
            fadeOutAudio()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCurrentPosition(): Int {
        myPlay?.let {
            Log.d("555555555", "${myPlay!!.currentPosition}")
            return myPlay!!.currentPosition
        }
        return 0
    }

    fun setCurrentPosition(currentPosition: Int) {
        myPlay?.let {
            myPlay!!.seekTo(currentPosition)
        }
    }

    fun setVolume(volume: Float) {
        myPlay?.let {
            myPlay!!.setVolume(volume, volume)
        }
    }

    fun resumePlay() {
        try {
            fadeInStartAudio()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getDuration(): Int {
        // Returns 0 when there is no player, the same fallback getCurrentPosition uses.
        return myPlay?.let { it.duration } ?: 0
    }

    fun isPlay(): Boolean {
        return myPlay?.let { it.isPlaying } ?: false
    }

    fun isNotPlayed(): Boolean {
        return myPlay == null
    }
}
