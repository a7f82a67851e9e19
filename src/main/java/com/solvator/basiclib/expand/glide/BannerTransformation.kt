/*
 * Center-crops the bitmap to exactly outWidth×outHeight, then hands it to the inherited
 * rounded-corner transform. The corners are therefore rounded on the cropped frame, not on the
 * source.
 */
package com.solvator.basiclib.expand.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

class BannerTransformation(pixels: Int) : RoundedCornersTransformation(pixels, 0) {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val centerCropBitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return super.transform(pool, centerCropBitmap, outWidth, outHeight)
    }
}
