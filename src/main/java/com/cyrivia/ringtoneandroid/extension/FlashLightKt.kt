/*
 * Turns the device torch on or off. On Android M and up it uses CameraManager torch mode. Below M
 * it opens a legacy Camera, sets torch flash mode and keeps it previewing. The file-level
 * torchCamera keeps that camera open between an on call and the matching off call. The permission
 * check applies only to the legacy path, and requestCameraPermission sends its result to the
 * activity under Constants.CAMERA_REQUEST_CODE.
 */
package com.cyrivia.ringtoneandroid.extension

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.cyrivia.ringtoneandroid.ads.Constants

fun Context.isHasFlashLight() =
    packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) &&
            packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) == true

/**
 * Non-null only while the legacy path has the torch on; it is shared by every call in the process.
 */
private var torchCamera: Camera? = null

fun Context.adjustFlashlight(isTurnOn: Boolean = true) {
    if (!this.isHasFlashLight()) return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        try {
            val cameraManager = (getSystemService(Context.CAMERA_SERVICE) as CameraManager)
            // Only the first camera id is tried; if that camera has no flash, the torch is left
            // untouched.
            val cameraId = cameraManager.cameraIdList[0]
            val characteristics = cameraManager.getCameraCharacteristics(cameraId)
            val flashAvailable =
                characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
            Log.d("5555555666666666", "$cameraId   $flashAvailable")
            // The characteristic can be null, and comparing with true treats null as no flash.
            if (flashAvailable == true)
                cameraManager.setTorchMode(cameraId, isTurnOn)


        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        if (!isCameraPermissionGranted()) return
        try {
            // The camera opened to turn the torch on is held, so turning it off uses the same one.
            val camera = torchCamera ?: Camera.open() ?: return
            val modeOnOrOff = if (isTurnOn) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
            val parameters = camera.parameters ?: return
            parameters.flashMode = modeOnOrOff
            camera.parameters = parameters
            // Turning on keeps the camera open and previewing so the torch stays lit. Turning off
            // releases it and clears the field, so the next turn-on opens the camera again.
            if (isTurnOn) torchCamera = camera.apply { startPreview() } else {
                camera.stopPreview()
                camera.release()
                torchCamera = null
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun Context.isCameraPermissionGranted(): Boolean {
    // Returns true on M and up without asking; below M it checks the CAMERA permission.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) true else
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
}

fun Context.turnFlashlightOff() {
    adjustFlashlight(false)
}


fun Context.turnFlashlightOn() {
    adjustFlashlight(true)
}

fun AppCompatActivity.requestCameraPermission() {
    // The answer arrives in the activity's onRequestPermissionsResult, matched by
    // Constants.CAMERA_REQUEST_CODE.
    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), Constants.CAMERA_REQUEST_CODE)
}
