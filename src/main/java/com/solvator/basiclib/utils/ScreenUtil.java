/*
 * Reads the screen size in pixels from the display metrics and renders views into ARGB_8888
 * bitmaps. getCardBitmap draws a view over a background colour and writes it through
 * FileUtil.saveImageToSDCard. It can also register the file with the gallery, and it passes the
 * saved path to the callback.
 */
package com.solvator.basiclib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.solvator.basiclib.callback.CallBack;
import com.solvator.basiclib.config.Config;

import java.io.File;

/**
 * 屏幕尺寸与截屏
 */
public class ScreenUtil {

    /**
     * 屏幕高度（px）
     */
    public static int getHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕宽高（px），[0] 为宽，[1] 为高
     */
    public static int[] getWindowWidthAndHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * 截取当前 Activity 窗口的内容；窗口尚未布局时为 null
     */
    public static Bitmap screenShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Before the first layout the decor view measures 0, and createBitmap would throw for that
        // size.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 把 view 画成图片（bgColor 为底色，如 -1 即白色），存到 Config.SAVE_PIC_PATH；
     * saveToGallery 为 true 时同时加入系统相册。成功后以保存的路径回调，失败不回调。
     */
    public static void getCardBitmap(Context context, View view, boolean saveToGallery, int bgColor, CallBack<String> callBack) {
        if (context == null || view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The background is painted first so that transparent parts of the view take bgColor in
        // the JPEG, which has no alpha channel.
        canvas.drawColor(bgColor);
        view.draw(canvas);
        // The millisecond timestamp keeps names apart between calls. The name is appended
        // directly, so SAVE_PIC_PATH must end with a separator for the file to land inside that
        // directory.
        String path = Config.SAVE_PIC_PATH + "card_" + System.currentTimeMillis() + ".jpg";
        if (!FileUtil.saveImageToSDCard(bitmap, 100, path)) {
            return;
        }
        if (saveToGallery) {
            try {
                // insertImage adds its own copy to the media store. If it fails, the error is only
                // logged and the scan broadcast is still sent.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), path, new File(path).getName(), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        }
        if (callBack != null) {
            // Runs on the caller's thread after all the file work, which happens synchronously in
            // this method.
            callBack.onCallBack(path);
        }
    }
}
