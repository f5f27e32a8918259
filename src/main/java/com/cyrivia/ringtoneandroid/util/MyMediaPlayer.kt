/*
 * Wraps a single MediaPlayer and a ticker on the main thread. playAudioFromLink puts in a new
 * player and prepares it asynchronously. When it is ready it starts and posts the ticker, which
 * posts itself again every 200 ms and reports only while playing. Only stopPlay and completion
 * remove the ticker; pausing leaves it running idle.
 */
package com.cyrivia.ringtoneandroid.util

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.cyrivia.ringtoneandroid.callback.MediaPlayerListener

/**
 * Streams one sound at a time and reports its progress to the listener: onPrepared when loading
 * starts, onStartMedia once it plays, then onUpdatePosition every 200 ms while it is playing.
 */
class MyMediaPlayer(private val mContext: Context, private val mListener: MediaPlayerListener) {
    private var myPlay: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())

    private val updatePositionRunnable = object : Runnable {
        override fun run() {
            myPlay?.let {
                if (it.isPlaying) mListener.onUpdatePosition(it.currentPosition)
            }
            // Posts itself again even while paused, so it keeps running until stopPlay or
            // completion removes it.
            handler.postDelayed(this, 200)
        }
    }

    /**
     * In milliseconds; 0 while nothing is loaded.
     */
    val duration: Int
        get() = myPlay?.duration ?: 0

    fun playAudioFromLink(url: String, isLooping: Boolean) {
        val player = MediaPlayer()
        myPlay = player
        mListener.onPrepared()
        try {
            player.setDataSource(mContext, Uri.parse(url))
            player.isLooping = isLooping
            player.setOnPreparedListener {
                it.start()
                mListener.onStartMedia()
                // Removing before posting keeps a single ticker, so positions are not reported
                // twice per 200 ms.
                handler.removeCallbacks(updatePositionRunnable)
                handler.post(updatePositionRunnable)
            }
            player.setOnCompletionListener {
                handler.removeCallbacks(updatePositionRunnable)
                mListener.onCompletion()
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            player.setOnErrorListener { _, _, _ ->
                stopPlay()
                mListener.onError()
                true
            }
            player.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            // Covers a bad URL or data source; the listener gets onError just as it does for a
            // failure during preparation.
            stopPlay()
            mListener.onError()
        }
    }

    fun isPlay(): Boolean {
        // False while nothing is loaded, for example after stopPlay.
        return myPlay?.isPlaying ?: false
    }

    fun pausePlay() {
        myPlay?.let {
            if (it.isPlaying) {
                it.pause()
                mListener.onPauseMedia()
            }
        }
    }

    fun resumePlay() {
        myPlay?.let {
            // The ticker is restarted because completion removes it; removing it before posting
            // keeps a single copy running.
            it.start()
            handler.removeCallbacks(updatePositionRunnable)
            handler.post(updatePositionRunnable)
            mListener.onResumeMedia()
        }
    }

    fun setCurrentPosition(currentPosition: Int) {
        // Takes milliseconds, the same unit as duration and onUpdatePosition; does nothing while
        // no player is loaded.
        myPlay?.seekTo(currentPosition)
    }

    /**
     * Releases the player; the next sound needs playAudioFromLink again.
     */
    fun stopPlay() {
        handler.removeCallbacks(updatePositionRunnable)
        myPlay?.let {
            try {
                // Failures here are only logged, so myPlay is still cleared below.
                it.reset()
                it.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        myPlay = null
    }
}
