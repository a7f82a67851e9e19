/*
 * Handles the runtime request for read and write external storage on SplashActivity.
 * requestStoragePermission goes straight to onStoragePermissionGranted when both are held, and
 * otherwise asks the system. The activity forwards the answer here, and
 * handleRequestPermissionsResult treats it as granted, never-ask-again when no rationale may be
 * shown, or denied. Other request codes are ignored.
 */
package com.solvator.followme.ui

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_CODE_STORAGE = 0

private val STORAGE_PERMISSIONS = arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

fun SplashActivity.requestStoragePermission() {
    if (PermissionUtils.hasSelfPermissions(this, *STORAGE_PERMISSIONS)) {
        onStoragePermissionGranted()
    } else {
        ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE)
    }
}

fun SplashActivity.handleRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CODE_STORAGE -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            onStoragePermissionGranted()
        } else {
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *STORAGE_PERMISSIONS)) {
                onStoragePermissionNeverAskAgain()
            } else {
                onStoragePermissionDenied()
            }
        }
    }
}
