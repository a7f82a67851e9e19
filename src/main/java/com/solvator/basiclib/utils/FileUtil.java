/*
 * Static helpers with no shared state: they take an extension from a name or URL, write a Bitmap
 * as JPEG, read a whole file into memory, map file and content Uris to local paths, and empty the
 * app's cache directories. saveViewToFile renders a view and passes the bitmap to
 * saveImageToSDCard. The stream methods close their streams through closeQuietly in finally
 * blocks. Failures come back as false, null or a default rather than an exception, except for
 * exceptions from the content query in getRealFilePath.
 */
package com.solvator.basiclib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具：扩展名、保存图片、读文件、Uri 转路径、清缓存
 */
public class FileUtil {

    /**
     * 文件扩展名（不含点，小写）；没有扩展名时返回 defaultType
     */
    public static String getFileType(String name, String defaultType) {
        // The name is treated as a plain path, so a '?' or '#' stays part of it.
        return getFileType(name, defaultType, false);
    }

    /**
     * 同上；isUrl 为 true 时先去掉 url 的查询参数和锚点，只看路径部分
     */
    public static String getFileType(String name, String defaultType, boolean isUrl) {
        if (TextUtils.isEmpty(name)) {
            return defaultType;
        }
        String path = name;
        if (isUrl) {
            int cut = path.indexOf('?');
            if (cut >= 0) path = path.substring(0, cut);
            cut = path.indexOf('#');
            if (cut >= 0) path = path.substring(0, cut);
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        // dot <= slash covers both no dot at all (-1) and a dot only in a directory name, as in
        // "dir.v2/readme". A trailing dot, as in "name.", also gives defaultType, while
        // ".gitignore" gives "gitignore".
        if (dot <= slash || dot == path.length() - 1) {
            return defaultType;
        }
        return path.substring(dot + 1).toLowerCase();
    }

    /**
     * 把图片按 JPEG（quality 0-100）写到 path，需要时先建目录；成功返回 true
     */
    public static boolean saveImageToSDCard(Bitmap bitmap, int quality, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // mkdirs runs only when the parent is missing, so an existing directory does not count as
        // a failure.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * 把 view 当前的样子存成相册目录下的 name.jpg；成功返回 true
     */
    public static boolean saveViewToFile(android.view.View view, String name) {
        // Bitmap.createBitmap rejects a zero width or height, so a view that has not been laid out
        // is refused here.
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        return saveImageToSDCard(bitmap, 100, new File(dir, name + ".jpg").getPath());
    }

    /**
     * 读出整个文件；读不了时为 null
     */
    public static byte[] File2byte(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Reads in 8 KB chunks until end of stream, so the whole file must fit in memory.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * file:// 和 content:// 的 Uri 转成本地路径；查不到时为 null
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme, such as one parsed from "/sdcard/a.jpg", is taken as a bare path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = null;
            try {
                // Only the DATA column of the first row is used, and a missing row or column falls
                // through to null. Exceptions from the query propagate, but the finally block
                // still closes the cursor.
                cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        return cursor.getString(index);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    /**
     * 清空应用的内部和外部缓存目录；全部删除成功返回 true
     */
    public static boolean deleteCache(Context context) {
        // The internal cache is always emptied, and the external one only when the platform
        // returns one. &= does not short-circuit, so a failure in the first does not stop the
        // second.
        boolean ok = deleteContents(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            ok &= deleteContents(external);
        }
        return ok;
    }

    /**
     * Empties dir depth-first and keeps dir itself. A missing directory or a null listing counts
     * as success.
     */
    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    ok &= deleteContents(file);
                }
                // Also runs for directories, after the recursive call has emptied them, because
                // File.delete fails on a non-empty directory.
                ok &= file.delete();
            }
        }
        return ok;
    }

    /**
     * Accepts null and swallows close errors, so it can run unconditionally in finally blocks.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
