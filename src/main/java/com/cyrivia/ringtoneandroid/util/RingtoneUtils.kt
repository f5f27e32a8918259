/*
 * Downloads a ringtone by name, reusing a file already at its path, then sets it as the device
 * ringtone, notification sound, alarm sound or a contact's custom ringtone. Each public set method
 * goes through downloadRingtone, which records the request type in object-wide state and wraps the
 * caller's listener so that success is reported after Utils.delayFunction(500), followed by the
 * set step. setMediaTone either writes the file uri into Settings.System (Android 14 and up,
 * except alarms) or registers the file with MediaStore and makes it the default through
 * RingtoneManager. The contact path instead scans the file and writes the scanned uri into the
 * contact row.
 */
package com.cyrivia.ringtoneandroid.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.cyrivia.ringtoneandroid.ads.Utils
import com.cyrivia.ringtoneandroid.callback.HandleRingtoneDownloadListener
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

object RingtoneUtils {
    enum class RingtoneUtilType {
        SAVE_MEDIA_FOLDER, SET_RING_TONE, SET_CONTACT_RINGTONE, SET_NOTIFICATION, SET_ALARM
    }


    var currentUrlRingtoneDownload: String = ""

    /**
     * Overwritten by every downloadRingtone call, so it holds the type of the most recent request
     * across all callers of this singleton.
     */
    var mCurrentTypeRingtoneUtil = RingtoneUtilType.SAVE_MEDIA_FOLDER

    /**
     * The caller's onDownloadSuccess runs first and onSetSuccess second, both inside the delayed
     * block. Failure and start are forwarded at once, and onSetSuccess never runs after a failure.
     */
    fun downloadRingtone(
        url: String,
        ringtoneName: String,
        handleRingtoneDownloadListener: HandleRingtoneDownloadListener,
        typeRingtoneUtil: RingtoneUtilType = RingtoneUtilType.SAVE_MEDIA_FOLDER,
        onSetSuccess: (File) -> Unit
    ) {
        mCurrentTypeRingtoneUtil = typeRingtoneUtil

        downloadRingtone(
            url,
            ringtoneName,
            object : HandleRingtoneDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    // The delay applies to both a fresh download and a file that already exists.
                    Utils.delayFunction(500) {
                        handleRingtoneDownloadListener.onDownloadSuccess(file)
                        onSetSuccess(file)
                    }
                }

                override fun onDownloadFailure() {
                    handleRingtoneDownloadListener.onDownloadFailure()
                }

                override fun onStartDownload() {
                    handleRingtoneDownloadListener.onStartDownload()
                }

            }
        )
    }

    /**
     * The path depends only on ringtoneName, so an existing file with that name is reported as a
     * success and url is ignored. In that case onStartDownload is never called. Otherwise
     * DownloadRingtone drives the listener.
     */
    private fun downloadRingtone(
        url: String,
        ringtoneName: String,
        handleRingtoneDownloadListener: HandleRingtoneDownloadListener
    ) {
        val file = File(DownloadRingtone.getRingtoneFilePath(ringtoneName))
        if (file.exists()) {
            handleRingtoneDownloadListener.onDownloadSuccess(file)
        } else {
            DownloadRingtone(
                url,
                ringtoneName,
                handleRingtoneDownloadListener
            ).execute()
        }
    }


    /**
     * onSetSuccess runs only when setMediaTone returns true. A false result produces no callback
     * beyond the listener's download success.
     */
    fun setAsRingtone(
        context: Context,
        url: String,
        ringtoneName: String,
        handleRingtoneDownloadListener: HandleRingtoneDownloadListener,
        onSetSuccess: () -> Unit
    ) {
        downloadRingtone(
            url,
            ringtoneName,
            handleRingtoneDownloadListener,
            RingtoneUtilType.SET_RING_TONE
        ) { file ->
            if (setMediaTone(context, file, RingtoneUtilType.SET_RING_TONE)) onSetSuccess()
        }
    }

    /**
     * Same flow as setAsRingtone, but setMediaTone targets the notification sound.
     */
    fun setAsNotification(
        context: Context,
        url: String,
        ringtoneName: String,
        handleRingtoneDownloadListener: HandleRingtoneDownloadListener,
        onSetSuccess: () -> Unit
    ) {
        downloadRingtone(
            url,
            ringtoneName,
            handleRingtoneDownloadListener,
            RingtoneUtilType.SET_NOTIFICATION
        ) { file ->
            if (setMediaTone(context, file, RingtoneUtilType.SET_NOTIFICATION)) onSetSuccess()
        }
    }

    /**
     * Because setMediaTone excludes SET_ALARM from its settings branch, alarms always take the
     * MediaStore path on every API level.
     */
    fun setAsAlarm(
        context: Context,
        url: String,
        ringtoneName: String,
        handleRingtoneDownloadListener: HandleRingtoneDownloadListener,
        onSetSuccess: () -> Unit
    ) {

        downloadRingtone(
            url,
            ringtoneName,
            handleRingtoneDownloadListener,
            RingtoneUtilType.SET_ALARM
        ) { file ->
            if (setMediaTone(context, file, RingtoneUtilType.SET_ALARM)) onSetSuccess()
        }
    }

    /**
     * This method does not use setMediaTone. It takes an Activity so the contact update can run
     * through runOnUiThread after the media scan returns a content uri.
     */
    fun setRingtoneForContact(
        context: Activity,
        contactData: Uri,
        url: String, ringtoneName: String,
        handleRingtoneDownloadListener: HandleRingtoneDownloadListener,
        onSetSuccess: () -> Unit

    ) {
        downloadRingtone(
            url,
            ringtoneName,
            handleRingtoneDownloadListener,
            RingtoneUtilType.SET_CONTACT_RINGTONE
        ) { file ->
            scanFile(context, file) { scannedUri ->
                context.runOnUiThread {
                    try {
                        val contentResolver = context.getContentResolver()
                        val contactUri = contactData
                        // The contact uri is queried for id, name and phone flag, and only the
                        // first row is used.
                        val cursor = contentResolver.query(
                            contactUri,
                            arrayOf(
                                ContactsContract.Contacts._ID,
                                ContactsContract.Contacts.DISPLAY_NAME,
                                ContactsContract.Contacts.HAS_PHONE_NUMBER
                            ),
                            null,
                            null,
                            null
                        )
                        // A null cursor or an empty result does nothing, and onSetSuccess is not
                        // called. use closes the cursor either way.
                        cursor?.use { if (cursor.moveToFirst()) {
                            val name =
                                cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
                            // The uri that is updated is rebuilt from the row's _ID rather than
                            // taken from contactData directly.
                            var contactIdUri = Uri.withAppendedPath(
                                ContactsContract.Contacts.CONTENT_URI,
                                cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                            )
                            // Taken from the passed uri; for example, a uri ending in /42 gives
                            // "42".
                            val raw_contact_Id = contactUri.lastPathSegment

                            val values = ContentValues()
                            values.put(
                                ContactsContract.RawContacts.Data.RAW_CONTACT_ID,
                                raw_contact_Id
                            )
                            values.put(
                                ContactsContract.Contacts.CUSTOM_RINGTONE,
                                scannedUri.toString()
                            )
                            // Sets CUSTOM_RINGTONE to the scanned media uri string. onSetSuccess
                            // follows regardless of how many rows update reports.
                            context.contentResolver.update(contactIdUri, values, null, null)
                            onSetSuccess()
                        } }
                    } catch (e: Exception) {
                        // Any exception in the query or update is shown as a long toast with its
                        // message instead of reaching the caller, and onSetSuccess is skipped.
                        Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
                    }
                }

            }
        }
    }

    private fun getMIMEType(url: String): String? {
        var type: String? = null
        // Read from the name itself: the URL form gives no extension for a name with a space.
        val extension = File(url).extension
        if (extension != null) {
            // For example, "/x/tone.mp3" gives "mp3", which maps to the platform's audio mime
            // type. An unknown extension leaves type null.
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        return type
    }

    /**
     * Returns false when the tone could not be stored or set.
     */
    fun setMediaTone(context: Context, ringtoneFile: File, requestType: RingtoneUtilType): Boolean {
        // Assigned in every branch of the when below, so it is set before either
        // setActualDefaultRingtoneUri call.
        val type: Int

        // On API 34 and up, every type except SET_ALARM lands here, including SAVE_MEDIA_FOLDER
        // and SET_CONTACT_RINGTONE. This branch is outside the try, so an exception from putString
        // reaches the caller instead of producing false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && requestType != RingtoneUtilType.SET_ALARM) {
            // Android 14+: write the file uri straight into the system setting
            var currentTonePathName = Settings.System.RINGTONE

            // Only SET_NOTIFICATION switches the key; every other type keeps the ringtone setting.
            when (requestType) {
                RingtoneUtilType.SET_NOTIFICATION -> currentTonePathName =
                    Settings.System.NOTIFICATION_SOUND

                else -> {}
            }

            Settings.System.putString(
                context.contentResolver,
                currentTonePathName,
                Uri.fromFile(ringtoneFile).toString()
            )

        } else {
            try {
                val values = ContentValues()

                // SAVE_MEDIA_FOLDER and SET_CONTACT_RINGTONE fall to the else branch and are
                // flagged and set as a ringtone.
                when (requestType) {
                    RingtoneUtilType.SET_RING_TONE -> {
                        type = RingtoneManager.TYPE_RINGTONE
                        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true)
                    }

                    RingtoneUtilType.SET_NOTIFICATION -> {
                        type = RingtoneManager.TYPE_NOTIFICATION
                        values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true)
                    }

                    RingtoneUtilType.SET_ALARM -> {
                        type = RingtoneManager.TYPE_ALARM
                        values.put(MediaStore.Audio.AudioColumns.IS_ALARM, true)
                    }

                    else -> {
                        type = RingtoneManager.TYPE_RINGTONE
                        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true)
                    }
                }


                // The title is the full file name including its extension, such as "tone.mp3".
                // IS_MUSIC false marks the entry as not music.
                values.put(MediaStore.MediaColumns.TITLE, ringtoneFile.name)
                values.put(MediaStore.MediaColumns.MIME_TYPE, getMIMEType(ringtoneFile.absolutePath))
                values.put(MediaStore.MediaColumns.SIZE, ringtoneFile.length())
                values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false)

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Below Android 10: register the file by its path
                    values.put(MediaStore.MediaColumns.DATA, ringtoneFile.absolutePath)
                    // The content uri is chosen from the file's path.
                    val contentUri = MediaStore.Audio.Media.getContentUriForPath(
                        ringtoneFile.absolutePath
                    )

                    // Removes any earlier row with the same path before inserting, so repeated
                    // calls leave a single entry for the file.
                    context.contentResolver.delete(
                        contentUri!!,
                        MediaStore.MediaColumns.DATA + "=?",
                        arrayOf(ringtoneFile.absolutePath)
                    )
                    // If insert returns null, that null is passed on as the default tone uri.
                    val uri = context.contentResolver.insert(contentUri, values)
                    RingtoneManager.setActualDefaultRingtoneUri(context, type, uri)
                } else {
                    // Android 10+: copy the file content into a new media entry
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, ringtoneFile.name)
                    // A null result makes ringtoneUri!! throw, which the outer catch turns into
                    // false.
                    val ringtoneUri = context.contentResolver.insert(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        values
                    )

                    context.contentResolver.openOutputStream(ringtoneUri!!).use {
                        // The buffer holds the whole file, so the length must fit in an Int. The
                        // file is read with a single read call.
                        val arrayByte = ByteArray(ringtoneFile.length().toInt())

                        try {
                            val buf = BufferedInputStream(FileInputStream(ringtoneFile))
                            buf.read(arrayByte, 0, arrayByte.size)
                            buf.close()
                            it!!.write(arrayByte)
                            it.close()
                            it.flush()

                        } catch (e: IOException) {
                            e.printStackTrace()
                            // The copy failed, so the entry is not set as the default tone.
                            return false
                        }
                    }
                    // Reached only after the copy finished without an IOException.
                    RingtoneManager.setActualDefaultRingtoneUri(context, type, ringtoneUri)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
        return true
    }


    /**
     * Passing null mime types lets the scanner decide the type. onScanSuccess receives whatever
     * uri the scanner reports for the single path.
     */
    fun scanFile(context: Context, file: File, onScanSuccess: (Uri) -> Unit) {
        val paths = arrayOf(file.absolutePath)

        MediaScannerConnection.scanFile(
            context,
            paths,
            null
        ) { _, uri ->
            onScanSuccess(uri)
        }
    }

}
