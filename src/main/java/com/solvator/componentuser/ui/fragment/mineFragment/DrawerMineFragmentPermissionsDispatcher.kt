/*
 * Gates showCameraScanner behind the CAMERA runtime permission: checkCameraPermission opens the
 * scanner directly or requests the permission with code 0, and the fragment must forward its
 * results to onRequestPermissionsResult, which then opens the scanner only if granted.
 */
package com.solvator.componentuser.ui.fragment.mineFragment

import android.Manifest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_CAMERA = 0

fun DrawerMineFragment.onRequestPermissionsResult(requestCode: Int,grantResults: IntArray){
    when (requestCode) {
        REQUEST_CAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                this.showCameraScanner()
            }
        }
    }
}

private val CAMERA_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA)

 fun DrawerMineFragment.checkCameraPermission(){
    if (PermissionUtils.hasSelfPermissions(this.activity, *CAMERA_PERMISSIONS)) {
        this.showCameraScanner()
    } else {
        requestPermissions(CAMERA_PERMISSIONS, REQUEST_CAMERA)
    }
}
