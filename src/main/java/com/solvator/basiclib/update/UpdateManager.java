/*
 * Coordinates an app update: showNoticeDialog records the download URL, folder and file name and
 * shows a NoticeUpdateDialog, whose update button calls back into update(), which opens the URL
 * with an ACTION_VIEW intent. As the DownLoadDialog listener, hideView dismisses a showing
 * download dialog and posts a progress notification, and cancle cancels the download task if one
 * is set. checkInstallPermission installs the APK at savePath + fileName, first asking for the
 * unknown-sources permission on Android O and later.
 */
package com.solvator.basiclib.update;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PathUtils;
import com.solvator.basiclib.R;
import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;

public class UpdateManager implements DownLoadDialog.IDownLoadListener, NoticeUpdateDialog.IUpdateListener {
    public static final int INSTALL_PERMISSION_REQUEST = 10006;
    /**
     * Ends with a slash so it can serve as savePath and be joined to a file name by plain
     * concatenation.
     */
    public static final String DOWNLOAD_DIR = PathUtils.getExternalAppCachePath() + "/followme/";
    private final int connectTimeout = 30;
    private final int readTimeout = 30;
    private Context context;
    private String downloadUrl;
    private String savePath;
    private String fileName;
    private String updateContent;
    private boolean forceUpdate;

    private NoticeUpdateDialog noticeDialog;
    private DownLoadDialog downLoadDialog;
    private Notification notification;
    private RemoteViews notificationView;
    private NotificationManager notificationManager;
    private SocialApi socialApi;
    private boolean downloadFinished = false;
    private int progress;
    private BaseDownloadTask downloadTask;
    private static final int DEFAULT_SOUND_FLAG = 0x1;
    private static final int DEFAULT_VIBRATE_FLAG = 0x2;

    public UpdateManager(Context context) {
        this.context = context;
        noticeDialog = new NoticeUpdateDialog(context);
        noticeDialog.setUpdateListener(this);
    }

    private void installApk() {
        // savePath and fileName come from showNoticeDialog, so that must run first; a missing file
        // ends the call silently.
        File apkfile = new File(savePath + fileName);
        if (!apkfile.exists()) {
            return;
        }
        AppUtils.installApp(apkfile);
    }

    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            // Any failure to start the activity, such as no app handling the URL, is printed and
            // swallowed.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void requestInstallPermission() {
        Uri packageUri = Uri.parse("package:" + AppUtils.getAppPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        ((Activity) context).startActivityForResult(intent, INSTALL_PERMISSION_REQUEST);
    }

    public void checkInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Without the permission the prompt is shown and the method returns without
            // installing, so the caller has to call it again once the permission is granted.
            boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {

                new CustomPromptDialog.Builder(context).setTitle(R.string.update_install_notice)
                        .setMessage(R.string.update_install_notice_des)
                        .setPositiveButton(R.string.update_install_set, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Repeats the version check so the call to the @RequiresApi method
                                // sits inside a guard the annotation recognises.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    requestInstallPermission();
                                }
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                return;
            }
        }

        installApk();
    }

    @Override
    public void cancle() {
        if (downloadTask != null) {
            downloadTask.cancel();
        }
    }

    public void showNoticeDialog(String newVersionTitle, String newVersionDesc, String newVersionName, String downloadUrl, String savePath, String fileName) {
        this.downloadUrl = downloadUrl;
        this.savePath = savePath;
        this.fileName = fileName;
        this.updateContent = newVersionName;
        noticeDialog.setDialogTitle(newVersionTitle);
        noticeDialog.setContent(newVersionDesc);
        noticeDialog.setVersionInfo(newVersionName);
        noticeDialog.show();
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        // Forwards to the notice dialog, and to the download dialog only if one exists.
        noticeDialog.setForceUpdate(forceUpdate);
        if (downLoadDialog != null) {
            downLoadDialog.setForceUpdate(forceUpdate);
        }
    }


    @Override
    public void hideView() {
        if (downLoadDialog != null && downLoadDialog.isShowing()) {
            downLoadDialog.dismiss();
        }
        //显示通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        notificationView = new RemoteViews(context.getPackageName(), R.layout.notice_progress_layout);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        builder.setDefaults(DEFAULT_SOUND_FLAG);
        builder.setTicker(context.getResources().getString(R.string.update_downloading));
        builder.setContent(notificationView);
        notification = builder.build();
        // The assignment replaces any flags the builder set, leaving only auto-cancel, so a tap
        // removes the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Uses id 0, so each call replaces the previous progress notification.
        notificationManager.notify(0, notification);
        downloadFinished = true;
    }

    @Override
    public void update() {
        // downloadUrl is the value stored by the last showNoticeDialog call.
        openUrl(context, downloadUrl);
    }

}
