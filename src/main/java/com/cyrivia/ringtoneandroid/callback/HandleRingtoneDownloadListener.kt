/*
 * Callbacks reporting a download's start, its resulting File, or failure.
 */
package com.cyrivia.ringtoneandroid.callback

import java.io.File

interface HandleRingtoneDownloadListener {
    fun onStartDownload()
    fun onDownloadSuccess(file: File)
    fun onDownloadFailure()
}
