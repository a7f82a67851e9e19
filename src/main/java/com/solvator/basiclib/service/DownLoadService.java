/*
 * Started service that downloads one file per start request. startDownload puts the url and
 * version into the intent, and onStartCommand passes them, with the launcher icon, to a new
 * ServiceDownloadManager.
 */
package com.solvator.basiclib.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.downloadutil.ServiceDownloadManager;

/**
 * 下载服务
 */
public class DownLoadService extends Service {

    public static final String EXTRA_DOWNLOAD_URL = "DOWNLOAD_URL";

    private static final String EXTRA_VERSION = "VERSION";

    public static void startDownload(Context context, String downloadUrl,String version){
        Intent intent = new Intent(context,DownLoadService.class);
        intent.putExtra(EXTRA_DOWNLOAD_URL,downloadUrl);
        intent.putExtra(EXTRA_VERSION,version);
        context.startService(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is start-only, so binding returns null.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips the download.
        if(intent != null){
            String downloadUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
            String version = intent.getStringExtra(EXTRA_VERSION);
            ServiceDownloadManager manager = new ServiceDownloadManager(DownLoadService.this);
            // With a version, the file name is the app name, then the version, then ".apk"; for
            // example "App" and "2.1" give "App2.1.apk". With an empty or missing version, the url
            // itself is passed as the name.
            manager.autoDownloadFile(downloadUrl, TextUtils.isEmpty(version)?downloadUrl:getResources().getString(R.string.appname) + version + ".apk", R.mipmap.ic_launcher);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
