/*
 * Plays the stored video as a live wallpaper, with one MediaPlayer per engine tied to the life of
 * the surface: created when the surface appears and released when it goes. isPrepared gates start
 * and pause, because preparation is asynchronous and visibility can change before the player is
 * ready.
 */
package com.cyrivia.ringtoneandroid.service

import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.cyrivia.ringtoneandroid.util.Settings

/**
 * Live wallpaper that loops, muted, the video file stored in Settings.currentPathLiveWallpaper.
 */
class LiveWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var mediaPlayer: MediaPlayer? = null
        private var isPrepared = false

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // Stored before setup so that the catch below can release it through releasePlayer.
            val player = MediaPlayer()
            mediaPlayer = player
            try {
                player.apply {
                    setSurface(holder.surface)
                    // A missing or unreadable path throws here; the catch logs it and releases the
                    // player, leaving the engine with no player.
                    setDataSource(Settings.currentPathLiveWallpaper)
                    isLooping = true
                    setVolume(0f, 0f)
                    setOnPreparedListener {
                        isPrepared = true
                        // If the wallpaper was hidden while preparing, the player stays idle until
                        // onVisibilityChanged(true) starts it.
                        if (isVisible) it.start()
                    }
                    prepareAsync()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                releasePlayer()
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            // Before it is prepared, onPrepared starts it if the wallpaper is visible by then.
            if (isPrepared) mediaPlayer?.let { if (visible) it.start() else it.pause() }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            releasePlayer()
            super.onSurfaceDestroyed(holder)
        }

        private fun releasePlayer() {
            mediaPlayer?.release()
            mediaPlayer = null
            // Cleared so that the next surface's player is not started by onVisibilityChanged
            // before its own preparation completes.
            isPrepared = false
        }
    }
}
