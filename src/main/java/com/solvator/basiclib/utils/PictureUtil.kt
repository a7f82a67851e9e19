/*
 * Launches camera, gallery and crop activities from the held Activity, and saves or straightens
 * images. takePhoto (request code 104) and cropImageUri (the caller's code) write into a
 * FollowMePhoto folder on external storage. They leave the file name or target Uri in public
 * fields for the Activity to read when the matching result arrives. getPicture uses code 103. The
 * companion downloads a URL through Glide, copies it to Config.SAVE_PIC_PATH, registers it with
 * MediaStore and reports by toast and callback. Its two bitmap helpers read an EXIF orientation
 * and rotate by it.
 */
package com.solvator.basiclib.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.request.target.Target
import com.solvator.basiclib.R
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import io.reactivex.Observable
import java.io.File
import java.io.IOException

class PictureUtil(private val mActivity: Activity) {


    /**
     * This holds only the file name; the folder is FollowMePhoto on external storage. Each
     * takePhoto call replaces the name.
     */
    @JvmField
    var mTakePhotoName: String? = null
    /**
     * This is the target of the latest crop request and is replaced on every cropImageUri call.
     */
    @JvmField
    var outputUri: Uri? = null

    /**
     * 拍照：照片存到外部存储的 FollowMePhoto/ 下（文件名记在 mTakePhotoName），结果请求码 104
     */
    fun takePhoto() {
        val dir = File(Environment.getExternalStorageDirectory(), "FollowMePhoto")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // A millisecond timestamp keeps names from successive calls distinct.
        mTakePhotoName = "${System.currentTimeMillis()}.jpg"
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With EXTRA_OUTPUT, the camera app writes the full-size image into this file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(dir, mTakePhotoName!!)))
        mActivity.startActivityForResult(intent, 104)
    }

    /**
     * 从相册选一张图片，结果请求码 103
     */
    fun getPicture() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        mActivity.startActivityForResult(intent, 103)
    }

    /**
     * 把 uri 的图片裁成正方形，存到 outputUri，结果请求码 requestCode
     */
    fun cropImageUri(uri: Uri, requestCode: Int) {
        val dir = File(Environment.getExternalStorageDirectory(), "FollowMePhoto")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        outputUri = Uri.fromFile(File(dir, "crop_${System.currentTimeMillis()}.jpg"))
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        // Asks for a 1:1 crop scaled to 164 by 164 pixels.
        intent.putExtra("outputX", 164)
        intent.putExtra("outputY", 164)
        // With return-data false, the cropped image is expected in the file at outputUri rather
        // than in the result intent.
        intent.putExtra("return-data", false)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        // Lets the crop activity read the source uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        mActivity.startActivityForResult(intent, requestCode)
    }

    /**
     * As a fun interface it accepts a Kotlin lambda. res is true only when the copy succeeded.
     */
    fun interface OnPictureSaveCallback {
        fun onSave(res: Boolean)
    }

    companion object {

        @JvmStatic
        fun savePic(url: String, activity: Activity, callback: OnPictureSaveCallback? = null) {
            // Inside map, get() blocks until Glide has the download in its cache. Any exception
            // thrown in map reaches the error handler below.
            Observable.just(url)
                    .map { s ->
                        val file = GlideApp.with(Utils.getApp())
                                .downloadOnly()
                                .load(url)
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .get()
                        // The name is the last path segment: ".../a/b.png" gives "/b.png", then
                        // "b.png". A URL with no "/" makes substring(-1) throw, which ends in the
                        // save_fail toast.
                        var fileName = s.substring(s.lastIndexOf("/"))
                        fileName = fileName.replace("/", "")
                        // Names without a dot get ".jpg".
                        if (!fileName.contains(".")) {
                            fileName += ".jpg"
                        }
                        val savedFile = File(Config.SAVE_PIC_PATH, fileName)
                        val copy = FileUtils.copy(file, savedFile)
                        // Only a successful copy is registered with MediaStore, by absolute path
                        // and always as image/jpeg.
                        if (copy) {
                            // 插入图库
                            val values = ContentValues(2)
                            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                            values.put(MediaStore.Images.Media.DATA, savedFile.absolutePath)
                            activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        }
                        // 删除缓存
                        file.delete()
                        // The Glide cache file is deleted either way, and the copy result becomes
                        // the Boolean passed to the subscriber.
                        copy
                    }
                    .compose(RxUtils.applySchedulers())
                    .subscribe({ b ->
                        if (b) {
                            ToastUtils.show(ResUtils.getString2(R.string.pic_has_saved))
                        } else {
                            ToastUtils.show(ResUtils.getString2(R.string.save_fail))
                        }
                        if (callback != null) {
                            callback.onSave(b)
                        }
                    }, {
                        // On the error path, a failed download or copy shows the fail toast and
                        // calls onSave(false).
                        ToastUtils.show(ResUtils.getString2(R.string.save_fail))
                        callback?.onSave(false)
                    })
        }

        /**
         * 读取照片旋转角度
         *
         * @param path 照片路径
         * @return 角度
         */
        @JvmStatic
        fun getBitmapDegree(path: String): Int {
            var degree = 0
            try {
                // 从指定路径下读取图片，并获取其EXIF信息
                val exifInterface = ExifInterface(path)
                // 获取图片的旋转信息
                val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL)
                // Only the three pure rotations map to degrees. Normal, flipped or transposed
                // orientations, a missing tag and an IOException all give 0.
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return degree
        }

        /**
         * 将图片按照某个角度进行旋转
         *
         * @param bm     需要旋转的图片
         * @param degree 旋转角度
         * @return 旋转后的图片
         */
        @JvmStatic
        fun rotateBitmapByDegree(bm: Bitmap, degree: Int): Bitmap {
            var returnBm: Bitmap? = null
            // 根据旋转角度，生成旋转矩阵
            val matrix = Matrix()
            matrix.postRotate(degree.toFloat())
            // An OutOfMemoryError leaves returnBm null, so the unrotated input is returned.
            try {
                // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
                returnBm = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }

            if (returnBm == null) {
                returnBm = bm
            }
            // The input is recycled only when a new bitmap was made. createBitmap can hand back
            // the same instance, for example for degree 0 on an immutable bitmap, and that
            // instance must stay usable. When the two differ, callers must stop using bm.
            if (bm != returnBm) {
                bm.recycle()
            }

            return returnBm
        }
    }
}
