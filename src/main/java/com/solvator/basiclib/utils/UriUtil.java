/*
 * Saves a bitmap as a full-quality JPEG in the app's cache directory and returns a file Uri for
 * it.
 */
package com.solvator.basiclib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 位图与 Uri 互转
 */
public class UriUtil {

    /**
     * 把位图存成缓存目录里的 jpg，返回它的 file:// Uri；位图为空或写不出时为 null
     */
    public static Uri getUriFromBitmap(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        // Each call creates a new timestamped file. These files stay until the cache directory is
        // cleared, e.g. by FileUtil.deleteCache.
        File file = new File(context.getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream before the Uri is returned, on success and on
        // failure.
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Uri.fromFile(file);
    }
}
