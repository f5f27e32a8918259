/*
 * Posts playback events to the default EventBus for any subscriber registered there.
 */
package com.cyrivia.ringtoneandroid.events

import org.greenrobot.eventbus.EventBus

object MyEvent {

    fun postPlayAudioEvent(event: PlayAudioEvents) {
        EventBus.getDefault().post(event)
    }

}
