/*
 * Glide transformation that crops the source to its largest centered square and paints it as a
 * circle. All instances are equal and share one cache key.
 */
package com.solvator.basiclib.expand.glide

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class GlideCircleTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return cropCircle(pool, toTransform)
    }

    private fun cropCircle(pool: BitmapPool, source : Bitmap) : Bitmap {
        // The output size ignores outWidth/outHeight: a 100×60 source gives size 60, offsets 20
        // and 0, and radius 30.
        val size = Math.min(source.width, source.height)
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squared = Bitmap.createBitmap(source, x, y, size, size)
        // A fresh bitmap is created if the pool returns none.
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)?:Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(result)
        val paint = Paint()
        // The shader maps the square onto the circle, and pixels outside the circle are not drawn.
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true

        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)
        return result
    }

    override fun equals(other: Any?): Boolean {
        return other is GlideCircleTransformation
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun hashCode(): Int {
        return ID.hashCode()
    }

    companion object {
        /**
         * Raising VERSION changes ID, and with it both the hash and the disk cache key.
         */
        private const val VERSION = 1
        private const val ID = "com.solvator.basiclib.expand.glide.GlideCircleTransformation.$VERSION"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}
