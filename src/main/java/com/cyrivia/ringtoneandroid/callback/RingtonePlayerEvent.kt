/*
 * Callbacks for playing and stopping a ringtone URL, stepping to neighbouring list positions, and
 * applying a ringtone as ringtone, alarm, notification, contact ringtone or saved media.
 */
package com.cyrivia.ringtoneandroid.callback

interface RingtonePlayerEvent {
    fun onPlayRingtone(urlRingtone: String)
    fun onStopRingtone()
    fun onPreRingtone(position: Int)
    fun onNextRingtone(position: Int)
    /**
     * Each apply callback receives the URL, a display name and the list position.
     */
    fun setRingtone(urlRingtone: String, ringtoneName: String, position: Int)
    fun setAlarm(urlRingtone: String, ringtoneName: String, position: Int)
    fun setNotification(urlRingtone: String, ringtoneName: String, position: Int)
    fun setContactRingtone(urlRingtone: String, ringtoneName: String, position: Int)
    fun saveMediaFolder(urlRingtone: String, ringtoneName: String, position: Int)
}
