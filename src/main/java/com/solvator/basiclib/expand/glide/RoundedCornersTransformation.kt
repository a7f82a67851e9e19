/*
 * Glide transformation that fills a rounded-rectangle path with the source through a BitmapShader,
 * on a pooled bitmap the size of the source. When maskColor is not 0, the same path is filled
 * again with that colour. outWidth and outHeight are not used, so the size follows the source.
 * Every constructor argument decides equals, hashCode and the disk-cache key.
 */
package com.solvator.basiclib.expand.glide

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds the chosen corners of the image with [radius] px, inset by [margin] px on every side.
 * A non-zero [maskColor] is painted over the rounded image (e.g. a translucent black to dim it).
 * The output has the source's size; the area outside the rounded shape is transparent.
 */
open class RoundedCornersTransformation @JvmOverloads constructor(
    private val radius: Int,
    private val margin: Int,
    private val cornerType: CornerType = CornerType.ALL,
    private val maskColor: Int = 0
) : BitmapTransformation() {

    /**
     * Lets a caller pass a mask colour without a corner type, and then all four corners are
     * rounded.
     */
    constructor(radius: Int, margin: Int, maskColor: Int) : this(radius, margin, CornerType.ALL, maskColor)

    enum class CornerType {
        ALL,
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT,
        TOP, LEFT, RIGHT
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Marks the bitmap as having alpha, so the area outside the path stays transparent instead
        // of being treated as opaque.
        bitmap.setHasAlpha(true)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        // The shader maps the source at its own coordinates, so a margin crops rather than
        // shrinks. For example, margin 10 on a 100x100 source shows source pixels 10..90.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val path = roundedPath(width.toFloat(), height.toFloat())
        canvas.drawPath(path, paint)
        if (maskColor != 0) {
            val maskPaint = Paint()
            maskPaint.isAntiAlias = true
            maskPaint.color = maskColor
            // Reusing the path dims only the rounded area and leaves the outside transparent.
            canvas.drawPath(path, maskPaint)
        }
        return bitmap
    }

    private fun roundedPath(width: Float, height: Float): Path {
        val r = radius.toFloat()
        // Radii pairs in the order top-left, top-right, bottom-right, bottom-left.
        val (tl, tr, br, bl) = when (cornerType) {
            // Each list gives the corners in top-left, top-right, bottom-right, bottom-left order,
            // and a 0 there leaves that corner square.
            CornerType.ALL -> listOf(r, r, r, r)
            CornerType.TOP_LEFT -> listOf(r, 0f, 0f, 0f)
            CornerType.TOP_RIGHT -> listOf(0f, r, 0f, 0f)
            CornerType.BOTTOM_LEFT -> listOf(0f, 0f, 0f, r)
            CornerType.BOTTOM_RIGHT -> listOf(0f, 0f, r, 0f)
            CornerType.TOP -> listOf(r, r, 0f, 0f)
            CornerType.LEFT -> listOf(r, 0f, 0f, r)
            CornerType.RIGHT -> listOf(0f, r, r, 0f)
        }
        val path = Path()
        // The rounded shape is inset by margin on every side.
        val rect = RectF(margin.toFloat(), margin.toFloat(), width - margin, height - margin)
        // Each corner takes equal x and y radii, which gives circular arcs. For example, TOP with
        // r = 8 yields 8, 8, 8, 8, 0, 0, 0, 0.
        path.addRoundRect(rect, floatArrayOf(tl, tl, tr, tr, br, br, bl, bl), Path.Direction.CW)
        return path
    }

    override fun toString(): String {
        return "RoundedTransformation(radius=$radius, margin=$margin, cornerType=${cornerType.name}, maskColor=$maskColor)"
    }

    override fun equals(other: Any?): Boolean {
        return other is RoundedCornersTransformation && other.radius == radius && other.margin == margin &&
                other.cornerType == cornerType && other.maskColor == maskColor
    }

    override fun hashCode(): Int {
        // Each parameter is weighted by a different factor, and equal parameters give equal
        // hashes, which matches equals.
        return ID.hashCode() + radius * 10000 + margin * 1000 + maskColor * 100 + cornerType.ordinal * 10
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key text ends with the corner type's enum name, after the radius, margin and mask
        // colour.
        messageDigest.update((ID + radius + margin + maskColor + cornerType).toByteArray(Key.CHARSET))
    }

    companion object {
        private const val VERSION = 1
        /**
         * The ID includes VERSION, so raising it changes every disk-cache key.
         */
        private const val ID = "com.solvator.basiclib.expand.glide.RoundedCornersTransformation.$VERSION"
    }
}
