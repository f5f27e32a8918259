/*
 * Downloads one ringtone URL on an AsyncTask into the public Music directory, as an mp3 named
 * after the ringtone, and reports start, success or failure to a listener. On the UI thread,
 * onPreExecute records the URL in RingtoneUtils and calls onStartDownload. doInBackground then
 * copies the stream and sets isError on any exception. Finally onPostExecute picks the success or
 * failure callback from that flag. A file already at the target path is not downloaded again and
 * is reported as a success.
 */
package com.cyrivia.ringtoneandroid.util

import android.os.AsyncTask
import android.os.Environment
import android.util.Log
import com.cyrivia.ringtoneandroid.callback.HandleRingtoneDownloadListener
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

@Suppress("DEPRECATION")
class DownloadRingtone(
    private val url: String,
    private val ringtoneName: String,
    private val mHandleRingtoneDownloadListener: HandleRingtoneDownloadListener
) : AsyncTask<String, String, String>() {

    private lateinit var file: File
    /**
     * Written only in doInBackground's catch block and read in onPostExecute, which runs after
     * doInBackground returns.
     */
    private var isError = false

    override fun onPreExecute() {
        super.onPreExecute()
        RingtoneUtils.currentUrlRingtoneDownload = url
        this.mHandleRingtoneDownloadListener.onStartDownload()
    }

    override fun doInBackground(vararg params: String?): String? {
        try {
            val filePath = getRingtoneFilePath(ringtoneName)
            file = File(filePath)
            // An existing file is taken as-is and its content is not checked.
            if (!file.exists()) {
                val connection = URL(url).openConnection()
                connection.connect()

                // Both streams are closed when the copy ends, also on an error.
                BufferedInputStream(connection.getInputStream(), 8192).use { input ->
                    FileOutputStream(file).use { output ->

                        val data = ByteArray(1024)

                        var bytesRead = input.read(data)
                        while (bytesRead != -1) {
                            output.write(data, 0, bytesRead)
                            bytesRead = input.read(data)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            isError = true
            // A file cut off mid-download is removed, so a later request downloads it again.
            if (::file.isInitialized) file.delete()
        }
        return null
    }

    override fun onPostExecute(s: String?) {
        if (!isError) {
            this.mHandleRingtoneDownloadListener.onDownloadSuccess(file)
        } else {
            this.mHandleRingtoneDownloadListener.onDownloadFailure()
        }
        Log.d("=======>5555555555555", "onPostExecute: ")
    }

    companion object {
        fun getRingtoneFilePath(ringtoneName: String): String {
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
            // For example, the name "abc" gives ringtone_abc.mp3 in the Music directory. The same
            // name always maps to the same path, which lets doInBackground skip ringtones that are
            // already saved.
            val fileName = "ringtone_$ringtoneName.mp3"
            val file = File(directory, fileName)
            return file.path
        }
    }
}
