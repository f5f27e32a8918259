/*
 * Records microphone audio as AAC at 44100 Hz into a new .3gp file in the app's external files
 * directory, named by the current time in milliseconds. startRecording builds and starts a fresh
 * MediaRecorder on each call. Pause and resume only act on Android N and later, and stopRecording
 * stops, releases and clears the recorder. getRecordingPath returns the file that startRecording
 * set up last, or an empty string if none has been set up.
 */
package com.cyrivia.ringtoneandroid.util

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import java.io.IOException

@SuppressLint("NewApi")
class MyRecorder(private val context: Context) {
    private var myRecorder: MediaRecorder? = null
    private var outputFile: String = ""

    private fun init() {
        if (context == null) {
            return
        }
        // Without an external files directory, init returns with myRecorder still null, so
        // startRecording does nothing and outputFile keeps its earlier value.
        if (context.getExternalFilesDir(null) == null) {
            return
        }
        outputFile =
            context.getExternalFilesDir(null)!!.absoluteFile.toString() + "/" + System.currentTimeMillis() + ".3gp"

        myRecorder = MediaRecorder().apply {
            // MediaRecorder needs the audio source, then the output format, then the encoder, in
            // this order. The output file must also be set before prepare.
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioSamplingRate(44100)
            setOutputFile(outputFile)
        }
    }

    fun getRecordingPath(): String {
        return outputFile
    }

    fun startRecording() {
        try {
            // A fresh recorder and output file are built on every start; an earlier one is released.
            myRecorder?.release()
            myRecorder = null
            init()
            myRecorder?.let {
                it.prepare()
                it.start()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun pauseRecording() {
        try {
            myRecorder?.let {
                // Below Android N, the pause request is ignored and recording goes on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    it.pause()
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun resumeRecording() {
        try {
            myRecorder?.let {
                // Below Android N, nothing is done here, which matches pauseRecording never
                // pausing on those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    it.resume()
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun stopRecording() {
        // stop() throws a RuntimeException if no audio was captured. It is caught here, and the
        // recorder is released and cleared either way.
        try {
            myRecorder?.let {
                try { it.stop() } finally { it.release() }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } finally {
            myRecorder = null
        }
    }
}
