package com.solvator.componentchat.newim.ui.widget.groupimage

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.FileDescriptor

class CompressHelper private constructor() {
    companion object {
        @JvmStatic
        val instance: CompressHelper
            get() = SingletonHolder.instance
    }

    /**
     * Holder object is initialised on first access of instance, so one CompressHelper is created
     * lazily.
     */
    private object SingletonHolder {
        val instance = CompressHelper()
    }

    /**
     * Returns 1 when either requested size is zero. Otherwise it doubles the factor while half the
     * size still covers the request. For 4000x3000 with a 1000x750 request it tries 1 and 2 (both
     * fit) and stops at 4, so the decode comes out at 1000x750.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (reqWidth == 0 || reqHeight == 0) {
            return inSampleSize
        }
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    fun decodeFileDescriptorScaled(fileDescriptor: FileDescriptor?, reqWidth: Int, reqHeight: Int): Bitmap {
        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // This bounds-only pass fills outWidth and outHeight without allocating pixels, so its
        // return value is ignored.
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
    }

    fun decodeResourceScaled(res: Resources?, resId: Int, reqWidth: Int, reqHeight: Int): Bitmap {
        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // Same bounds-only pass for a resource; the sample size below needs the raw dimensions it
        // fills in.
        BitmapFactory.decodeResource(res, resId, options)

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeResource(res, resId, options)
    }

    /**
     * Scales each axis separately to exactly reqWidth x reqHeight, so the aspect ratio is not
     * kept. Filtering is on for smoother resampling.
     */
    fun scaleBitmap(bitmap: Bitmap, reqWidth: Int, reqHeight: Int): Bitmap {
        val raw_width = bitmap.width
        val raw_height = bitmap.height
        val matrix = Matrix()
        val scaleWidth = reqWidth / raw_width.toFloat()
        val scaleHeight = reqHeight / raw_height.toFloat()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(bitmap, 0, 0, raw_width, raw_height, matrix, true)
    }

}
