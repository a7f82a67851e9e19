/*
 * Sends content to the system share sheet through an ACTION_SEND chooser rather than a share SDK.
 * The link entry and both text entries build a plain-text string and pass it to sendText. sendText
 * sets the text/plain type, wraps the intent in a chooser and starts it. Images are handed to
 * ShareWrap instead.
 */
package com.solvator.basiclib.sdkwrap;

import android.app.Activity;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 不经过分享 SDK、直接用系统分享面板分享的平台（分享页中的 platform 2 的文字、platform 8 的链接/图片/文字）
 */
public class ShareHelper {

    /**
     * 分享链接：标题和链接合成一段文字
     */
    public static void shareLinkByPlatform8(Context activity, String url, String title) {
        // Example: a title T and a url U give T, a newline, then U. With an empty title only U
        // remains, and if both are empty the shared text is empty.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            sb.append(title).append("\n");
        }
        if (!TextUtils.isEmpty(url)) {
            sb.append(url);
        }
        // The title is used twice: once inside the shared text and once as the chooser heading.
        sendText(activity, sb.toString(), title);
    }

    /**
     * 分享本地图片（文件不存在时提示分享失败）
     */
    public static void shareImageByPlatform8(Context activity, String imagePath, String content) {
        ShareWrap.shareImage(activity, imagePath);
    }

    public static void shareTextByPlatform2(Context activity, String content) {
        sendText(activity, content, null);
    }

    public static void shareTextByPlatform8(Context activity, String content) {
        sendText(activity, content, null);
    }

    private static void sendText(Context activity, String text, String chooserTitle) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // A null text is sent as an empty string, so EXTRA_TEXT is never null.
        intent.putExtra(Intent.EXTRA_TEXT, text == null ? "" : text);
        Intent chooser = Intent.createChooser(intent, chooserTitle);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
        if (!(activity instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If no app can take the chooser, the exception is printed and the share does nothing
        // else.
        try {
            activity.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
