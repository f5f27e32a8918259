/*
 * Defines the closed set of playback commands and player status updates carried over the event
 * bus. The object cases are data-free signals, and the class cases carry what a handler needs.
 * Because the class is sealed, a when over these events can cover every case without an else
 * branch.
 */
package com.cyrivia.ringtoneandroid.events

import com.cyrivia.ringtoneandroid.model.Audio
import com.cyrivia.ringtoneandroid.model.AudioType

sealed class PlayAudioEvents {
    object HandlePlayPause : PlayAudioEvents()
    /**
     * listAudio is typed as Any, so receivers must cast the items themselves.
     */
    class SetPlayList(val listAudio: List<Any>, val posStart: Int, val audioType: AudioType) :
        PlayAudioEvents()
    object Play : PlayAudioEvents()
    class Prepare(val currentAudioType: AudioType, val audioFromType: Any, val currentAudio: Audio) :
        PlayAudioEvents()
    object Pause : PlayAudioEvents()
    object Stop : PlayAudioEvents()
    class Next(val isShuffle: Boolean, val isCompleteMusic: Boolean) : PlayAudioEvents()
    object Previous : PlayAudioEvents()
    class SeekTo(val pos: Int, val fromUser: Boolean) : PlayAudioEvents()
    class SetDurationOfSong(val isPlaying: Boolean, val duration: Int) : PlayAudioEvents()
    object ShowPlayerFullScreen : PlayAudioEvents()
}
