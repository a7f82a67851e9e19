/*
 * Checks whether this app's notifications are allowed and opens the system page where the user can
 * change that. toSetNotification builds an intent that depends on the Android version and adds
 * NEW_TASK for a context that is not an Activity. If that page cannot be opened, it falls back to
 * the app details screen.
 */
package com.solvator.basiclib.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限：是否开启、跳转到系统的通知设置页
 */
public class NotificationsUtil {

    /**
     * 应用的通知是否开启
     */
    public static boolean isNotificationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开本应用的通知设置页；打不开时退回到应用详情页
     */
    public static void toSetNotification(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        // From Android 8.0 the public action and EXTRA_APP_PACKAGE are used. Older settings apps
        // read the package and uid from the "app_package" and "app_uid" extras instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws, so application and service contexts need this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent detail = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            detail.setData(Uri.fromParts("package", context.getPackageName(), null));
            if (!(context instanceof Activity)) {
                detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(detail);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
