package com.solvator.basiclib.expand.glide

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Top crop to the target size (the image fills the width and its top part is kept, as for a tall
 * picture), then rounds all corners with [radius] px inset by [margin] px. A non-zero [maskColor]
 * is painted over the result.
 */
class RoundedTransformation(
    private val radius: Int,
    private val margin: Int,
    private val maskColor: Int = 0
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val srcWidth = toTransform.width
        val srcHeight = toTransform.height
        // Scale so the image covers the target, anchored at the top.
        val scale = maxOf(outWidth.toFloat() / srcWidth, outHeight.toFloat() / srcHeight)
        val dx = (outWidth - srcWidth * scale) / 2f
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate(dx, 0f)

        val bitmap = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)
        val canvas = Canvas(bitmap)
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(matrix)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        paint.shader = shader
        val rect = RectF(margin.toFloat(), margin.toFloat(), (outWidth - margin).toFloat(), (outHeight - margin).toFloat())
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        if (maskColor != 0) {
            val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            maskPaint.color = maskColor
            canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), maskPaint)
        }
        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        return other is RoundedTransformation && other.radius == radius && other.margin == margin &&
                other.maskColor == maskColor
    }

    override fun hashCode(): Int {
        return ID.hashCode() + radius * 10000 + margin * 1000 + maskColor * 100
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + radius + margin + maskColor).toByteArray(Key.CHARSET))
    }

    companion object {
        private const val ID = "com.solvator.basiclib.expand.glide.RoundedTransformation.1"
    }
}
