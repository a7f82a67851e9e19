/*
 * Downloads the dynamic strings file for the current language into the dynamic strings root; once
 * it is saved, sets the update flag and loads it. The request URL is built from DYNAMIC_STRING_URL
 * with the language type and the MD5 of the copy already on disk. FileDownloader writes the result
 * over that same path. Progress, success and failure go to the optional OnDownloadListener.
 */
package com.solvator.basiclib.utils.dynamic;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.solvator.basiclib.utils.MultiLanguageUtil;
import com.solvator.basiclib.utils.dynamic.internal.DynamicStringsUtils;

import java.io.File;

/**
 * 下载当前语言的动态字符串 strings.xml，保存后启用并加载
 */
public class DynamicManagerHelper {

    public interface OnDownloadListener {
        void onSuccess(File file);

        void onProgress(int percent);

        void onFail();
    }

    public static void getDynamicStringXml(Context context, OnDownloadListener listener) {
        if (context == null) {
            return;
        }
        // The application context is what the download callbacks hold, and they run after this
        // method returns.
        final Context appContext = context.getApplicationContext();
        String savePath = DynamicStringsUtils.getDynamicStringRootPath() + File.separator + DynamicStringsUtils.FILES_NAME;
        // The hash of the file already saved lets the server answer with the same file when
        // nothing changed; an empty hash asks for the full file.
        String hash = FileUtils.isFileExists(savePath) ? FileUtils.getFileMD5ToString(savePath) : "";
        String url = String.format(DynamicStringsUtils.DYNAMIC_STRING_URL,
                MultiLanguageUtil.Companion.getInstance().getCurrentLanguageType(), hash == null ? "" : hash);
        // FileDownloader has to be set up with a context before getImpl is used.
        FileDownloader.setup(appContext);
        FileDownloader.getImpl().create(url)
                .setPath(savePath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (listener != null && totalBytes > 0) {
                            // Long arithmetic keeps soFarBytes * 100 from overflowing int for
                            // files over about 21 MB; for example, 512 of 2048 bytes reports 25.
                            // An unknown total (0 or less) reports nothing.
                            listener.onProgress((int) (soFarBytes * 100L / totalBytes));
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The flag is written before loadLocalStrings runs, and both happen before
                        // the listener hears of success.
                        DynamicStringsUtils.putIsNeedUpdate(appContext, "true");
                        DynamicStringsUtils.loadLocalStrings(appContext);
                        if (listener != null) {
                            listener.onSuccess(new File(task.getTargetFilePath()));
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // Only the error callback reaches onFail; pending, paused and warn are
                        // ignored.
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onFail();
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                })
                .start();
    }
}
