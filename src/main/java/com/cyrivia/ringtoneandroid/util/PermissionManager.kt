/*
 * Checks and requests permissions for audio storage, contacts and system write settings, and
 * reports each result through the HandleEventCheckPermission callback. getInstance only stores the
 * context and returns the same object, so it must run before any check: mContext is lateinit, and
 * reading it first throws. When a permission is already held, a check calls back with true at
 * once. Otherwise it starts a MyPermission request whose listener reports the grant or denial
 * later. Write-settings access is requested by opening the system settings screen instead.
 */
package com.cyrivia.ringtoneandroid.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.content.ContextCompat

import com.cyrivia.ringtoneandroid.ads.Constants
import com.cyrivia.ringtoneandroid.ads.Utils
import com.nt.permission.MyPermission
import com.nt.permission.PermissionListener

class PermissionManager {

    private lateinit var mContext: Context
    private val deniedMessage = "If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]";


    fun getInstance(context: Context): PermissionManager {
        this.mContext = context
        return this
    }

    interface HandleEventCheckPermission {
        fun permissionResultCallback(isGranted: Boolean)
    }

    /**
     * Both outcomes clear Utils.isReadyShowOpenAds before invoking the caller's callback, so the
     * flag ends the same whether the user grants or denies.
     */
    private fun permissionListener(handleEventCheckPermission: HandleEventCheckPermission): PermissionListener {
        return object : PermissionListener {
            override fun onPermissionGranted() {
                Utils.isReadyShowOpenAds = false
                handleEventCheckPermission.permissionResultCallback(true)
            }

            override fun onPermissionDenied(deniedPermissions: List<String>) {
                Utils.isReadyShowOpenAds = false
                handleEventCheckPermission.permissionResultCallback(false)
            }

        }
    }

    private fun myPermissionBuilder(handleEventCheckPermission: HandleEventCheckPermission): MyPermission.Builder {
        return MyPermission.create().setPermissionListener(permissionListener(handleEventCheckPermission)).setDeniedMessage(deniedMessage)
    }

    fun checkPermissionStorage(handleEventCheckPermission: HandleEventCheckPermission) {
        if (isExternalGranted()) {
            handleEventCheckPermission.permissionResultCallback(true)
        } else {
            // isExternalGranted tests the permission for the same SDK level (only the read one on
            // older versions), so each request branch matches its check branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myPermissionBuilder(handleEventCheckPermission).setPermissions(Manifest.permission.READ_MEDIA_AUDIO).check()
            } else {
                myPermissionBuilder(handleEventCheckPermission).setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).check()
            }
        }
    }

    fun checkContactPermission(handleEventCheckPermission: HandleEventCheckPermission) {
        if (isContactPermissionGranted()) {
            handleEventCheckPermission.permissionResultCallback(true)
        } else {
            // Only READ_CONTACTS is tested as already granted; when it is missing, read and write
            // are requested together.
            myPermissionBuilder(handleEventCheckPermission).setPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS).check()
        }
    }

    fun isExternalGranted(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // checkSelfPermission returns either GRANTED or DENIED, so != DENIED here means the
            // same as == GRANTED in the other branch.
            return ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_DENIED
        } else {
            return ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun isPermissionWriteSettingGranted(): Boolean {
        // Settings.System.canWrite exists only from API 23 (M), so older versions report true
        // without asking.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) true
        else Settings.System.canWrite(mContext)
    }

    fun isContactPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
    }


    fun requestPermissionWriteSetting(activity: Activity) {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        // The "package:" URI opens the write-settings page for this app only.
        intent.data = Uri.parse("package:" + activity.packageName)
        // The user's choice does not come back here. The activity receives onActivityResult with
        // Constants.WRITE_SETTING_REQUEST_CODE and can then call isPermissionWriteSettingGranted
        // again.
        activity.startActivityForResult(intent, Constants.WRITE_SETTING_REQUEST_CODE)
    }
}
