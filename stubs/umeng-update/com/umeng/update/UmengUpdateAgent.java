// Stand-in for the Umeng update agent (com.umeng.update, discontinued, not served): an app-store
// update service, not rebuilt. A check answers "no update" to the listener set; a download of a
// response reports its start and end.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    /** The status a check reports when no newer version is offered. */
    public static final int STATUS_NO_UPDATE = 1;

    private static UmengUpdateListener updateListener;
    private static UmengDownloadListener downloadListener;
    private static boolean updateCheckConfig = true;
    private static boolean updateAutoPopup = true;
    private static boolean updateOnlyWifi = true;

    public static void setUpdateCheckConfig(boolean check) {
        updateCheckConfig = check;
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
        updateAutoPopup = autoPopup;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDownloadListener(UmengDownloadListener listener) {
        downloadListener = listener;
    }

    public static void update(Context context) {
        if (updateListener != null) {
            updateListener.onUpdateReturned(STATUS_NO_UPDATE, null);
        }
    }

    public static void startDownload(Context context, UpdateResponse response) {
        if (downloadListener != null) {
            downloadListener.OnDownloadStart();
            downloadListener.OnDownloadEnd(0, null);
        }
    }
}
