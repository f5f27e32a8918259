/*
 * Turns broadcast intent actions into audio playback events posted through MyEvent. The action
 * string is matched against "previous", "play", "next" and "exit", each mapped to one
 * PlayAudioEvents value. A null intent, a null action or any other action string posts nothing.
 */
package com.cyrivia.ringtoneandroid.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.cyrivia.ringtoneandroid.events.MyEvent
import com.cyrivia.ringtoneandroid.events.PlayAudioEvents

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        action?.let {
            when (it) {
                "previous" -> {
                    MyEvent.postPlayAudioEvent(PlayAudioEvents.Previous)
                }

                "play" -> {
                    // One "play" action maps to HandlePlayPause, so the same broadcast is used
                    // whether audio is playing or paused.
                    MyEvent.postPlayAudioEvent(PlayAudioEvents.HandlePlayPause)
                }

                "next" -> {
                    // A skip from here always posts Next with both isShuffle and isCompleteMusic
                    // set to false.
                    MyEvent.postPlayAudioEvent(
                        PlayAudioEvents.Next(
                            isShuffle = false,
                            isCompleteMusic = false,
                        )
                    )
                }

                "exit" -> {
                    MyEvent.postPlayAudioEvent(PlayAudioEvents.Stop)
                }
            }
        }
    }
}
