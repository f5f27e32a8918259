/*
 * A WorkManager job that copies a remote video stream into local storage and reports where it
 * landed. A missing input fails at once, without touching any file.
 */
package com.cyrivia.ringtoneandroid.util

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.net.URL

/**
 * Downloads "video_url" into the app's files directory under "file_name", the file that
 * isFileDownloaded looks for, and returns its absolute path as "file_path". A failed download
 * leaves no file behind.
 */
class DownloadVideoWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        val videoUrl = inputData.getString("video_url") ?: return Result.failure()
        val fileName = inputData.getString("file_name") ?: return Result.failure()
        val file = applicationContext.getFileStreamPath(fileName)
        return try {
            // An existing file of the same name is overwritten, since outputStream truncates it
            // before the copy.
            URL(videoUrl).openStream().use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            Result.success(Data.Builder().putString("file_path", file.absolutePath).build())
        } catch (e: Exception) {
            e.printStackTrace()
            // Removes any partly written bytes, so a broken copy is never left where a finished
            // download would be.
            file.delete()
            Result.failure()
        }
    }
}
