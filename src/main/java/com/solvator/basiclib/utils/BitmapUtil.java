/*
 * Small Bitmap and Drawable helpers: Matrix scaling, top-left cropping, fit-in-box scale factors,
 * PNG encoding, file decoding and Drawable rasterising. zoomDrawable first draws the Drawable at
 * its intrinsic size, then reuses zoomImg, so both scale the same way.
 */
package com.solvator.basiclib.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 图片缩放、裁剪、读取
 */
public class BitmapUtil {

    /**
     * 把图片缩放到 newWidth x newHeight（px）
     */
    public static Bitmap zoomImg(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The x and y factors are separate, so the aspect ratio is not kept. Example: 200x100 to
        // 100x100 scales by 0.5 and 1.
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * 把 Drawable 画成 width x height（px）的位图后返回，边界为 0,0,width,height
     */
    public static Drawable zoomDrawable(Drawable drawable, int width, int height) {
        // Drawables without an intrinsic size report -1, for example colour drawables. They are
        // drawn at 1x1 so createBitmap never gets a zero or negative size.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap source = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(source);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        Bitmap zoomed = zoomImg(source, Math.max(width, 1), Math.max(height, 1));
        BitmapDrawable result = new BitmapDrawable(Resources.getSystem(), zoomed);
        // The bounds already match the zoomed size, so callers can draw the result without calling
        // setBounds.
        result.setBounds(0, 0, zoomed.getWidth(), zoomed.getHeight());
        return result;
    }

    /**
     * 把 imgWidth x imgHeight 的图片等比放进 maxWidth x maxHeight 的框所需的缩放比例
     */
    public static float getZoomImgScale(int imgWidth, int imgHeight, int maxWidth, int maxHeight) {
        if (imgWidth <= 0 || imgHeight <= 0) {
            return 1f;
        }
        // The smaller ratio wins so both sides fit. Example: 400x200 into 100x100 gives min(0.25,
        // 0.5) = 0.25, which is 100x50. Image sizes of zero or less return 1 and so never divide
        // by zero.
        return Math.min((float) maxWidth / imgWidth, (float) maxHeight / imgHeight);
    }

    /**
     * 从左上角裁出 width x height（px），超出原图的部分按原图大小截断
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int width, int height) {
        // Example: cropping 300x300 from a 200x500 bitmap gives 200x300. Sizes of 0 or less become
        // 1, because createBitmap rejects them.
        int w = Math.min(width, bitmap.getWidth());
        int h = Math.min(height, bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, Math.max(w, 1), Math.max(h, 1));
    }

    /**
     * 读取本地图片文件；读不出时为 null
     */
    /**
     * 图片按 PNG 编码成字节
     */
    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static Bitmap getBitmap(String path) {
        if (path == null) {
            return null;
        }
        // decodeFile also returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Drawable 转 Bitmap：BitmapDrawable 直接取其 Bitmap，其他按固有尺寸（没有时 1x1）画出来
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        // The drawable's own Bitmap is returned, not a copy, so changing it also changes the
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
