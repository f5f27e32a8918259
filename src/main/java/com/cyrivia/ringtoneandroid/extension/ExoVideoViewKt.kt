/*
 * Streams a remote video into a PlayerView with ExoPlayer and reports idle, first play and end
 * through callbacks. loadVideoView builds a new player on the main dispatcher, attaches it to the
 * view, gives it a progressive HTTP source from buildMediaSource and starts playback. A listener
 * then maps state changes to the callbacks and mutes the player once it first plays.
 */
package com.cyrivia.ringtoneandroid.extension

import android.content.Context
import android.net.Uri
import androidx.annotation.MainThread
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val MIN_BUFFER_DURATION = 2000

private const val MIN_PLAYBACK_RESUME_BUFFER = 2000

private const val MIN_PLAYBACK_START_BUFFER = 1500

private const val MAX_BUFFER_DURATION = 5000

@MainThread
fun PlayerView.loadVideoView(
    link: String,
    context: Context,
    onIdle: () -> Unit,
    onReady: () -> Unit,
    onFinish: () -> Unit
) {
    // Runs on Dispatchers.Main because ExoPlayer is accessed from the thread it was built on.
    CoroutineScope(Dispatchers.Main).launch {
        // Create a player instance.
        val player = ExoPlayer.Builder(context).build()
        // Makes onReady fire only once, on the first change to playing; later pause and resume
        // cycles do not repeat it.
        var isLoaded = false
        this@loadVideoView.player = player

        player.setMediaSource(buildMediaSource(link))
        player.playWhenReady = true
        // Starts at the first media item, at position 0 ms.
        player.seekTo(0, 0L)
        player.prepare()


        player.addListener(object : Player.Listener {

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    // ExoPlayer also falls back to STATE_IDLE after a playback error, so onIdle
                    // covers failures too.
                    Player.STATE_IDLE -> {
                        onIdle.invoke()
                    }
                    Player.STATE_ENDED -> {
                        onFinish.invoke()
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)

                if (!isLoaded && isPlaying) {
                    //Finally, make sure the player is muted
                    try {
                        onReady.invoke()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    isLoaded = true
                    player.volume = 0.0f
                }
            }
        })
    }
}


private fun buildMediaSource(
    url: String
): MediaSource {

        // Uses a plain HTTP data source with default settings. ProgressiveMediaSource plays a
        // single media file rather than an adaptive stream.
        val dataSourceFactory=DefaultHttpDataSource.Factory()
    return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
            MediaItem.fromUri(uriParser(url))
        )
    }

fun uriParser(url: String): Uri = Uri.parse(url)
