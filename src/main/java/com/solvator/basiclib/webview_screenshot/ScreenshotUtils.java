/*
 * Screenshot helpers for web pages. They capture a view as a bitmap and stack several equal-width
 * captures into one image, optionally keeping only the bottom of the last one. They also shrink a
 * bitmap by re-encoding it as JPEG and write a bitmap to a file path as JPEG. Each returns null or
 * does nothing on null input.
 */
package com.solvator.basiclib.webview_screenshot;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class ScreenshotUtils {

	private ScreenshotUtils() {
	}

	/**
	 * 压缩Bitmap
	 */
	public static final Bitmap compressBitmap(@NonNull Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int quality = 100;
		// Quality drops by 10 while the JPEG exceeds 100 KB. Reaching 0 breaks without
		// re-encoding, so at most ten encodings (100, 90 … 10) occur, and the result may still
		// exceed 100 KB.
		while (baos.toByteArray().length / 1024 > 100) {
			quality -= 10;
			if (quality < 10) {
				break;
			}
			baos.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		// Decoding yields a new bitmap of the same pixel size; the input bitmap is left unchanged.
		Bitmap bitmapCompress = BitmapFactory.decodeStream(isBm);
		return bitmapCompress;
	}

	/**
	 * 截图View
	 */
	public static final Bitmap captureView(@NonNull View view) {
		if (view == null) {
			return null;
		}
		view.setDrawingCacheEnabled(true);
		// The cache is copied before caching is disabled, so the returned bitmap does not depend
		// on the view's cache.
		Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		return bitmap;
	}

	/**
	 * 拼接多个Bitmap
	 */
	public static final Bitmap stitchBitmaps(@NonNull List<Bitmap> bitmaps, int totalHeight) {
		return stitchBitmapsWithCrop(bitmaps, totalHeight, 0);
	}

	/**
	 * 拼接多个Bitmap（裁剪最后一张图片）
	 * @param bitmaps List<Bitmap>
	 * @param totalHeight 拼接后的总高度
	 * @param lastImageCropTop 最后一张图片裁剪的高度
	 * @return Bitmap
	 */
	public static final Bitmap stitchBitmapsWithCrop(
			@NonNull List<Bitmap> bitmaps,
			int totalHeight,
			int lastImageCropTop
	) {
		if (bitmaps == null || bitmaps.size() <= 0) {
			return null;
		}
		// Output width comes from the first bitmap and height from totalHeight; RGB_565 drops any
		// transparency.
		Bitmap result = Bitmap.createBitmap(bitmaps.get(0).getWidth(), totalHeight, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(result);
		Rect src;
		RectF rect;
		Paint paint = new Paint();
		int bitmapsSize = bitmaps.size();
		for (int i = 0; i < bitmapsSize; i++) {
			Bitmap bitmap = bitmaps.get(i);
			// Offsets assume every bitmap has the current one's height; three 800-pixel captures
			// get tops 0, 800 and 1600.
			float top = bitmap.getHeight() * i;
			if (i == bitmapsSize - 1 && lastImageCropTop > 0) {
				// With lastImageCropTop 300 and a 1000-pixel last bitmap, source rows 700 to 1000
				// are drawn, keeping only its bottom 300 pixels.
				int bottom = bitmap.getHeight() - lastImageCropTop;
				src = new Rect(0, bottom, bitmap.getWidth(), bitmap.getHeight());
				rect = new RectF(0, top, bitmap.getWidth(), top + lastImageCropTop);
			} else {
				src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
				rect = new RectF(0, top, bitmap.getWidth(), top + bitmap.getHeight());
			}
			canvas.drawBitmap(bitmap, src, rect, paint);
		}
		return result;
	}

	/**
	 * 保存图片
	 */
	public static final void saveBitmap(@NonNull Bitmap bitmap, @NonNull String bitName) {
		if (bitmap == null || TextUtils.isEmpty(bitName)) {
			return;
		}
		File file = new File(bitName);
		// Compresses a copy, so the caller's bitmap is not touched.
		bitmap = Bitmap.createBitmap(bitmap);
		OutputStream fOut = null;
		try {
			fOut = new FileOutputStream(file);
			// Writes at quality 100; a file that cannot be opened is printed and the method
			// returns normally.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (fOut != null) {
				try {
					fOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
