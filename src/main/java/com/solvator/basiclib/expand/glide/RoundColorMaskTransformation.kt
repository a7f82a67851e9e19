/*
 * Glide transformation that circle-crops the image and then fills a concentric circle with
 * maskColor on the same bitmap. The circle is shrunk by borderWidth, so an outer ring of that
 * width keeps its original pixels. Both values decide equals, hashCode and the disk-cache key.
 */
package com.solvator.basiclib.expand.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Circle crop with [maskColor] (usually a translucent black) painted over the circle, inset by
 * [borderWidth] px so a border drawn by an earlier transformation stays unmasked.
 */
class RoundColorMaskTransformation @JvmOverloads constructor(
    private val maskColor: Int,
    private val borderWidth: Int = 0
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        val canvas = Canvas(circle)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The paint keeps its default fill style, and maskColor's alpha decides how much of the
        // image shows through.
        paint.color = maskColor
        // For example, a 100 px crop with border 4 gives a mask radius of 46. If the border is
        // half the size or more, the radius is not positive and no mask is drawn.
        val radius = Math.min(circle.width, circle.height) / 2f - borderWidth
        if (radius > 0) {
            canvas.drawCircle(circle.width / 2f, circle.height / 2f, radius, paint)
        }
        return circle
    }

    override fun equals(other: Any?): Boolean {
        // Glide compares transformations with equals, so both fields must match for a cached
        // result to be reused.
        return other is RoundColorMaskTransformation && other.maskColor == maskColor && other.borderWidth == borderWidth
    }

    override fun hashCode(): Int {
        return ID.hashCode() + maskColor * 31 + borderWidth
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The disk-cache key hashes ID followed by the mask colour and border width as text.
        messageDigest.update((ID + maskColor + borderWidth).toByteArray(Key.CHARSET))
    }

    companion object {
        private const val ID = "com.solvator.basiclib.expand.glide.RoundColorMaskTransformation.1"
    }
}
