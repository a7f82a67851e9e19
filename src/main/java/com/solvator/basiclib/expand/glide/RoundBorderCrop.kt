/*
 * Glide transformation that circle-crops the image with TransformationUtils.circleCrop and then
 * strokes a ring onto that same bitmap. The colour and width decide equals, hashCode and the
 * disk-cache key, so each combination is cached separately.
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
 * Circle crop with a ring of [borderColor], [borderWidth] px wide, drawn inside the circle's edge.
 */
class RoundBorderCrop(private val borderColor: Int, private val borderWidth: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        // A width of zero or less returns the plain circle crop with nothing drawn on it.
        if (borderWidth <= 0) return circle
        val canvas = Canvas(circle)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.color = borderColor
        paint.strokeWidth = borderWidth.toFloat()
        val radius = Math.min(circle.width, circle.height) / 2f
        // A stroke is centred on its path, so pulling the radius in by half the width keeps the
        // whole ring inside the crop. For example, a 100 px circle with width 4 uses radius 48,
        // and the ring covers 46 to 50.
        canvas.drawCircle(circle.width / 2f, circle.height / 2f, radius - borderWidth / 2f, paint)
        return circle
    }

    override fun equals(other: Any?): Boolean {
        return other is RoundBorderCrop && other.borderColor == borderColor && other.borderWidth == borderWidth
    }

    override fun hashCode(): Int {
        // Equal colour and width give equal hashes, which matches equals.
        return ID.hashCode() + borderColor * 31 + borderWidth
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The disk-cache key hashes ID followed by the colour and width as text.
        messageDigest.update((ID + borderColor + borderWidth).toByteArray(Key.CHARSET))
    }

    companion object {
        private const val ID = "com.solvator.basiclib.expand.glide.RoundBorderCrop.1"
    }
}
