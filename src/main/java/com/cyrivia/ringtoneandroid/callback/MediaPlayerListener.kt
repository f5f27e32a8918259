/*
 * Callbacks for player preparation, completion, start, resume, pause, position updates and errors.
 */
package com.cyrivia.ringtoneandroid.callback

interface MediaPlayerListener {
    fun onCompletion()
    fun onPrepared()
    fun onStartMedia()
    fun onResumeMedia()
    fun onPauseMedia()
    fun onUpdatePosition(pos: Int)
    fun onError()
}
