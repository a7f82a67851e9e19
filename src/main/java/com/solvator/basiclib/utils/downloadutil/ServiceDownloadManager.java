/*
 * Downloads an update file from inside a service and reports its progress through a notification.
 * autoDownloadFile creates the notification channel and builder, then runs download on the RxUtils
 * IO scheduler. It hands the response body to a DownLoadSubscriber, with this object as the
 * progress callback. The callbacks reuse the builder and notificationManager set up there, so
 * autoDownloadFile has to run before any of them. Success and failure both cancel the
 * notification, show a toast, and stop the service when the context is one.
 */
package com.solvator.basiclib.utils.downloadutil;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.solvator.basiclib.R;
import com.solvator.basiclib.subscriber.DownLoadProgressCallBack;
import com.solvator.basiclib.subscriber.DownLoadSubscriber;
import com.solvator.basiclib.update.UpdateManager;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.utils.ToastUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 服务里的文件下载（版本更新的安装包）：下载到 UpdateManager.DOWNLOAD_DIR，通知栏显示进度，
 * 完成后开始安装，失败时提示；结束后停止所在的服务。
 */
public class ServiceDownloadManager implements DownLoadProgressCallBack {
    private static final String CHANNEL_ID = "download";
    private static final int NOTIFICATION_ID = 10007;
    private static final int TIMEOUT_SECONDS = 30;

    private final Context context;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    /**
     * Starts at -1 so the first update always posts, whatever its percentage.
     */
    private int percent = -1;

    public ServiceDownloadManager(Context context) {
        this.context = context;
    }

    /**
     * @param url      文件地址
     * @param fileName 保存的文件名（给的是地址时取最后一段）
     * @param icon     通知栏小图标
     */
    public void autoDownloadFile(String url, String fileName, @DrawableRes int icon) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String appName = context.getResources().getString(R.string.appname);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW together with setOnlyAlertOnce keeps the frequent progress updates
            // from alerting each time.
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_LOW));
        }
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(appName)
                .setTicker(context.getResources().getString(R.string.update_downloading))
                .setContentText(context.getResources().getString(R.string.update_downloading))
                .setOnlyAlertOnce(true)
                .setOngoing(true);
        // Keeps only what follows the last slash, so "apk/app.apk" becomes "app.apk"; a name
        // without a slash gives index 0 and is kept whole.
        String name = fileName.substring(fileName.lastIndexOf('/') + 1);
        Observable.fromCallable(() -> download(url))
                .subscribeOn(RxUtils.getSchedulerIO())
                .subscribe(new DownLoadSubscriber(UpdateManager.DOWNLOAD_DIR, name, null, this));
    }

    private ResponseBody download(String url) throws IOException {
        // A new client is built for each call, with 30 second connect and read timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        // A failed status or a missing body closes the response and throws, so the Observable ends
        // with an IOException instead of a body.
        if (!response.isSuccessful() || response.body() == null) {
            response.close();
            throw new IOException("download failed: HTTP " + response.code());
        }
        return response.body();
    }

    @Override
    public void onStart() {
        builder.setProgress(100, 0, true);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    @Override
    public void update(long size, long total) {
        // Scaled to whole percent: 512 of 2048 bytes gives 25, and an unknown total (0 or less)
        // gives 0. A repeated percentage is skipped so the same notification is not posted again.
        int now = total > 0 ? (int) (size * 100 / total) : 0;
        if (now == percent) {
            return;
        }
        percent = now;
        builder.setProgress(100, now, false);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    @Override
    public void onFailed(Throwable throwable) {
        notificationManager.cancel(NOTIFICATION_ID);
        ToastUtils.show(R.string.download_app_fail);
        stop();
    }

    @Override
    public void onSuccess(String path) {
        notificationManager.cancel(NOTIFICATION_ID);
        ToastUtils.show(R.string.download_app_success);
        // Stops the service first, then starts installing the saved file at path.
        stop();
        AppUtils.installApp(path);
    }

    private void stop() {
        if (context instanceof Service) {
            ((Service) context).stopSelf();
        }
    }
}
