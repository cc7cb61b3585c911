/*
 * Checks and requests the camera and external-storage runtime permissions. The check methods
 * return false for a null context, and the request methods do nothing for a null fragment. Camera
 * requests use the fixed request code 1, so the fragment's result callback must match on that
 * code. isPermissionGranted reads the grant array that the callback receives.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation.filehandling

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import javax.inject.Inject

class CameraPermissions @Inject constructor() {

    fun hasCameraPermission(context: Context): Boolean = hasPermission(Manifest.permission.CAMERA, context)

    fun hasCameraAndStoragePermission(context: Context?): Boolean {
        return context?.let {
            hasPermission(Manifest.permission.CAMERA, it) && hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, it)
        } ?: false
    }

    fun hasStoragePermission(context: Context?): Boolean {
        return context?.let {
            hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE, it)
        } ?: false
    }

    fun requestCameraPermission(fragment: Fragment) {
        fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
    }

    fun requestCameraAndStoragePermission(fragment: Fragment?) {
        fragment?.requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), 1
        )
    }

    fun requestStoragePermission(fragment: Fragment?, requestCode: Int) {
        fragment?.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), requestCode)
    }

    fun isPermissionGranted(grantResults: IntArray): Boolean {
        // An empty array, which Android delivers when the request is interrupted, counts as not
        // granted. Otherwise every entry must be granted.
        return grantResults.isNotEmpty() && !grantResults.contains(PackageManager.PERMISSION_DENIED)
    }

    private fun hasPermission(permission: String, context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
