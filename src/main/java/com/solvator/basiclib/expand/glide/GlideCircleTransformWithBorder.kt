/*
 * Glide transformation that crops a bitmap to a centered circle and strokes a colored ring inside
 * its edge. Border width and color together drive equality, hashing and the disk cache key.
 */
package com.solvator.basiclib.expand.glide

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

class GlideCircleTransformWithBorder(borderWidth: Int, private val borderColor: Int) : BitmapTransformation() {

    /**
     * Converted from dp to pixels once, so every later size, radius and key value is in pixels.
     */
    private val borderWidth = ConvertUtils.dp2px(borderWidth.toFloat())

    /**
     * 圆形边框
     */
    private val borderPaint: Paint? = Paint().apply {
        isDither = true
        isAntiAlias = true
        color = borderColor
        style = Paint.Style.STROKE
        strokeWidth = this@GlideCircleTransformWithBorder.borderWidth.toFloat()
    }

    private fun cropCircle(pool: BitmapPool, source: Bitmap?): Bitmap? {
        if (source == null) return null
        // The output size comes from the source, not from outWidth/outHeight. Example: a 200×300
        // source with a 4 px border gives size 198, offsets 1 and 51, and radius 99.
        var size = Math.min(source.width, source.height)
        size -= borderWidth / 2
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squared = Bitmap.createBitmap(source, x, y, size, size)
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)

        if (borderPaint != null) {
            // A stroke is centered on its path, so pulling the radius in by half the border keeps
            // the ring inside the bitmap. In the example the radius is 97 and the ring spans 95 to
            // 99.
            val borderRadius = radius - borderWidth / 2
            canvas.drawCircle(radius, radius, borderRadius, borderPaint);
        }

        return result
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        return cropCircle(pool, toTransform)
    }

    /**
     * Instances compare equal and share one cache key only when border width and color match.
     */
    override fun equals(other: Any?): Boolean {
        return other is GlideCircleTransformWithBorder &&
                other.borderWidth == borderWidth && other.borderColor == borderColor
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Eight bytes hold the two ints, matching the fields compared in equals and hashCode.
        messageDigest.update(ByteBuffer.allocate(8).putInt(borderWidth).putInt(borderColor).array())
    }

    override fun hashCode(): Int {
        return 31 * (31 * ID.hashCode() + borderWidth) + borderColor
    }

    companion object {
        /**
         * VERSION is part of ID, so changing the drawing means raising it, which keeps results
         * cached under the old key from being reused.
         */
        private const val VERSION = 1
        private const val ID = "com.solvator.basiclib.expand.glide.GlideCircleTransformWithBorder.$VERSION"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET);
    }
}
