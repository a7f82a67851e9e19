/*
 * Launches the camera or the gallery for an image and turns the result back into a File, and shows
 * dialogs for denied or rationale-needing permissions. The launchers and result readers are paired
 * by request code: startCameraCapture sends 104 and getCapturedImageFile accepts only 104, while
 * pickImageFromGallery sends 103 and getPickedImageFile accepts only 103. The caller must keep the
 * Uri returned by startCameraCapture and pass it to getCapturedImageFile from onActivityResult.
 * The dialog helpers build a MessageDialogBuilder dialog with a cancel and a confirm action.
 */
package com.solvator.basiclib.expand.kotlin

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.PathUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.BitmapUtil
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.PictureUtil
import com.solvator.basiclib.utils.UriUtil
import com.solvator.widget.dialog.MessageDialogBuilder

import java.io.File

import permissions.dispatcher.PermissionRequest

/**
 * Returns null for any other request code, for a non-OK result, or when any step throws; the
 * exception is printed and swallowed.
 */
fun Activity.getCapturedImageFile(imageUri: Uri, requestCode: Int, resultCode: Int, data: Intent?): File? {
    if (resultCode == Activity.RESULT_OK && requestCode == 104) {
        try {
            // Only the path of imageUri is read, so it must be the file Uri from
            // startCameraCapture and not a content Uri.
            val degree: Int = PictureUtil.getBitmapDegree(imageUri.path ?: "")
            var uri = imageUri
            // With degree 0 the original file is used as is; with 90, for example, the bitmap is
            // rotated by 90 and a new Uri is built from it.
            if (degree != 0) {
                uri = UriUtil.getUriFromBitmap(this, PictureUtil.rotateBitmapByDegree(BitmapUtil.getBitmap(uri.path), degree))
            }
            val realFilePath = FileUtil.getRealFilePath(this, uri)
            return File(realFilePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return null
}

/**
 * Needs RESULT_OK, request code 103 and a non-null data Uri, otherwise it returns null; unlike the
 * capture path, nothing here catches exceptions.
 */
fun Activity.getPickedImageFile(requestCode: Int, resultCode: Int, data: Intent?): File? {
    if (resultCode == Activity.RESULT_OK && requestCode == 103) {
        if (data != null && data.data != null) {
            return File(FileUtil.getRealFilePath(this, data.data))
        }
    }
    return null
}

/**
 * 相机拍照
 *
 * @param photoName 照片名称
 * @return 拍照图片写入本地地址
 */
fun Activity.startCameraCapture(photoName: String): Uri? {
    // With storage not mounted, no camera intent is started and the caller gets null.
    if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
        return null
    }

    try {
        val u: Uri
        val tempDir: String = PathUtils.getExternalAppCachePath()
        val tempImg = File(tempDir, photoName)
        // SDK_INT above M means API 24 and later, where the camera gets a content Uri from
        // FileProvider; this authority must match a FileProvider configured for the app. Older
        // versions pass the file Uri directly.
        u = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            FileProvider.getUriForFile(this, "com.solvator.followme.provider", tempImg)
        } else {
            Uri.fromFile(tempImg)
        }

        val imageCapture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        imageCapture.putExtra("orientation", 0)
        imageCapture.putExtra(MediaStore.EXTRA_OUTPUT, u)
        imageCapture.putExtra("android.intent.extra.screenOrientation", false)
        startActivityForResult(imageCapture, 104)
        // Returns a file Uri even when the camera got a content Uri, so getCapturedImageFile can
        // read its path.
        return Uri.fromFile(tempImg)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
    return null
}

/**
 * 调用系统相册
 */
fun Activity.pickImageFromGallery() {
    try {
        // Request code 103 is the one getPickedImageFile checks for.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, 103)
    } catch (e: ActivityNotFoundException) {
        // With no gallery app, nothing is shown and the call returns silently.
        return
    }
}

/**
 * The confirm action opens this app's system details screen, where a permission denied with "never
 * ask again" can still be granted.
 */
fun Context.showNeverAskPermissionDialog() {
    MessageDialogBuilder(this)
        .addMsg(ResUtils.getString(R.string.permission_deny_message))
        .addAction(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        .addAction(R.string.sure) { dialog, _ ->
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Builds a "package:<packageName>" Uri, which the details-settings action uses to
            // choose the app.
            val uri = Uri.fromParts("package", this?.packageName, null)
            intent.data = uri
            this.startActivity(intent)
            dialog.dismiss()
        }
        .create()
        .show()
}

/**
 * Passes the user's choice on to the PermissionRequest: cancel calls cancel() and confirm calls
 * proceed().
 */
fun Context.showRationaleDialog(request: permissions.dispatcher.PermissionRequest, desc: String) {
    val dialog = MessageDialogBuilder(this)
        .addMsg(desc)
        .addAction(R.string.cancel) { dialog, _ ->
            request.cancel()
            dialog.dismiss()
        }
        .addAction(R.string.sure) { dialog, _ ->
            request.proceed()
            dialog.dismiss()
        }
        .create()
    // The dialog can't be closed by touching outside it or by pressing back, so the request always
    // gets either cancel() or proceed().
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    dialog.show()
}
