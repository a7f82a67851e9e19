/*
 * Glide transformation that draws the source into a pooled ARGB_8888 bitmap shrunk by sampling. It
 * then blurs that bitmap's pixels with three rounds of a horizontal and then a vertical
 * sliding-window box blur. The bitmap it returns has the shrunk size. equals, hashCode and the
 * disk-cache key all depend on radius and sampling, so different settings are cached separately.
 */
package com.solvator.basiclib.expand.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.max
import kotlin.math.min

/**
 * Blurs the image with a box blur of [radius] px (three passes, close to a gaussian), run on a
 * copy scaled down by [sampling] and drawn back at the original size.
 */
class BlurTransformation @JvmOverloads constructor(
    private val radius: Int = 25,
    private val sampling: Int = 1
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // Integer division, floored at 1. For example, a 100x50 source with sampling 4 gives
        // 25x12, and a width of 3 gives 1. Sampling must be at least 1, because 0 throws
        // ArithmeticException here.
        val scaledWidth = max(1, width / sampling)
        val scaledHeight = max(1, height / sampling)

        val bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Scaling by 1/sampling makes the whole full-size source fit on the smaller canvas.
        canvas.scale(1f / sampling, 1f / sampling)
        // Bitmap filtering smooths the downscale instead of picking nearest pixels.
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        canvas.drawBitmap(toTransform, 0f, 0f, paint)

        // A radius of 0 or less skips blurring and returns only the downscaled copy.
        if (radius > 0) {
            val pixels = IntArray(scaledWidth * scaledHeight)
            bitmap.getPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight)
            val temp = IntArray(pixels.size)
            // Each round blurs rows from pixels into temp, then columns from temp back into
            // pixels, so after the third round the result is in pixels again.
            repeat(3) {
                boxBlurHorizontal(pixels, temp, scaledWidth, scaledHeight, radius)
                boxBlurVertical(temp, pixels, scaledWidth, scaledHeight, radius)
            }
            bitmap.setPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight)
        }
        return bitmap
    }

    /**
     * For each row, keeps running sums of the four channels over a window of 2r+1 pixels centred
     * on x. Each output pixel then costs one add and one subtract, whatever the radius.
     */
    private fun boxBlurHorizontal(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int) {
        for (y in 0 until h) {
            val row = y * w
            var a = 0; var red = 0; var g = 0; var b = 0
            // The window is clamped at the edges, so edge pixels are repeated.
            for (i in -r..r) {
                val p = src[row + min(w - 1, max(0, i))]
                // ushr extracts alpha unsigned as 0..255; shr would sign-extend opaque pixels into
                // negatives.
                a += p ushr 24; red += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
            }
            val div = 2 * r + 1
            for (x in 0 until w) {
                // Each channel is averaged by integer division. For example, with r = 1 and alphas
                // 255, 255 and 0, the sum 510 / 3 gives 170.
                dst[row + x] = ((a / div) shl 24) or ((red / div) shl 16) or ((g / div) shl 8) or (b / div)
                // Sliding the window to x+1 drops the pixel at x-r and adds the one at x+r+1, both
                // clamped to the row.
                val out = src[row + min(w - 1, max(0, x - r))]
                val inp = src[row + min(w - 1, max(0, x + r + 1))]
                a += (inp ushr 24) - (out ushr 24)
                red += ((inp shr 16) and 0xff) - ((out shr 16) and 0xff)
                g += ((inp shr 8) and 0xff) - ((out shr 8) and 0xff)
                b += (inp and 0xff) - (out and 0xff)
            }
        }
    }

    /**
     * Same sliding-window average as the horizontal pass, run down each column with rows clamped
     * to 0..h-1.
     */
    private fun boxBlurVertical(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int) {
        for (x in 0 until w) {
            var a = 0; var red = 0; var g = 0; var b = 0
            for (i in -r..r) {
                val p = src[min(h - 1, max(0, i)) * w + x]
                a += p ushr 24; red += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
            }
            val div = 2 * r + 1
            for (y in 0 until h) {
                dst[y * w + x] = ((a / div) shl 24) or ((red / div) shl 16) or ((g / div) shl 8) or (b / div)
                val out = src[min(h - 1, max(0, y - r)) * w + x]
                val inp = src[min(h - 1, max(0, y + r + 1)) * w + x]
                a += (inp ushr 24) - (out ushr 24)
                red += ((inp shr 16) and 0xff) - ((out shr 16) and 0xff)
                g += ((inp shr 8) and 0xff) - ((out shr 8) and 0xff)
                b += (inp and 0xff) - (out and 0xff)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is BlurTransformation && other.radius == radius && other.sampling == sampling
    }

    override fun hashCode(): Int {
        // Equal radius and sampling give equal hashes, which matches equals. For example, radius
        // 25 and sampling 1 add 25,010 to the ID hash.
        return ID.hashCode() + radius * 1000 + sampling * 10
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The disk-cache key hashes ID followed by radius and sampling as text.
        messageDigest.update((ID + radius + sampling).toByteArray(Key.CHARSET))
    }

    companion object {
        /**
         * Changing this string changes every disk-cache key, so earlier cached results no longer
         * match.
         */
        private const val ID = "com.solvator.basiclib.expand.glide.BlurTransformation.1"
    }
}
