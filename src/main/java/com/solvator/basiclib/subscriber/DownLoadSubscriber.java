/*
 * Observer that writes a downloaded ResponseBody to disk and reports to a
 * DownLoadProgressCallBack. onNext hands the body to saveBody, which picks a file name and folder,
 * copies the stream in 4 KB chunks and then optionally checks the file's MD5. Progress, success
 * and failure reach the callback through one-item Observables observed on the Android main thread,
 * so the copy can run off the main thread while the callback updates UI.
 */
package com.solvator.basiclib.subscriber;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.MD5Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class DownLoadSubscriber extends BaseSubscriber<ResponseBody> {
    /**
     * Compared against the whole content-type string to choose a suffix when the file name has
     * none.
     */
    private static String apkMimeType = "application/vnd.android.package-archive";
    private static String pngMimeType = "image/png";
    private static String jpgMimeType = "image/jpg";
    private String fileSuffix = "";
    private String savePath;
    private String fileName;
    private String md5;
    private DownLoadProgressCallBack progressCallBack;

    public DownLoadSubscriber(String savePath, String fileName, String md5, DownLoadProgressCallBack callBack) {
        this.savePath = savePath;
        this.fileName = fileName;
        this.progressCallBack = callBack;
        this.md5 = md5;
    }

    @Override
    public void onStart() {
        // The network check in super may already have reported failure and disposed; the
        // callback's onStart is still called, directly on this thread, while that failure arrives
        // later through the main-thread post.
        super.onStart();
        if (progressCallBack != null) {
            progressCallBack.onStart();
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    protected void handleComplete() {
        super.handleComplete();
    }

    @Override
    public void handleError(Throwable e) {
        notifyFailure(e);
    }

    /**
     * Left empty because the body is consumed in onNext after super.onNext has called this hook.
     */
    @Override
    public void handleNext(ResponseBody responseBody) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(@NonNull ResponseBody responseBody) {
        super.onNext(responseBody);
        saveBody(savePath, fileName, FollowMeApp.getInstance(), responseBody);
    }

    private boolean saveBody(String savePath, String fileName, Context context, ResponseBody responseBody) {
        InputStream is = null;
        byte[] buf = new byte[4096];
        int len = 0;
        FileOutputStream fos = null;
        if (responseBody != null && responseBody.contentType() != null) {
            LogUtils.i("contentType:====" + responseBody.contentType().toString());
        }
        // Without a name, the current time in milliseconds becomes the name before a suffix is
        // added below.
        if (TextUtils.isEmpty(fileName)) {
            fileName = "" + System.currentTimeMillis();
        }
        // A suffix is added only when the name has no dot. The whole type string is compared, so
        // "image/png; charset=x" misses the png case but still ends as ".png" through subtype(),
        // and "application/pdf" becomes ".pdf".
        if (!fileName.contains(".") && responseBody.contentType() != null) {
            if (responseBody.contentType().toString().equals(apkMimeType)) {
                fileSuffix = ".apk";
            } else if (responseBody.contentType().toString().equals(pngMimeType)) {
                fileSuffix = ".png";
            } else if (responseBody.contentType().toString().equals(jpgMimeType)) {
                fileSuffix = ".jpg";
            } else {
                fileSuffix = "." + responseBody.contentType().subtype();
            }
            fileName += fileSuffix;
        }
        // savePath is joined to fileName by plain concatenation, so a path given by the caller
        // must end with a separator; the default adds one.
        if (TextUtils.isEmpty(savePath)) {
            savePath = "" + context.getExternalFilesDir(null) + File.separator;
        }
        File path = new File(savePath);
        if (!path.exists()) {
            path.mkdirs();
        }
        LogUtils.i("path:===" + savePath);
        try {
            File apkFile = new File(savePath + fileName);
            FileUtils.createOrExistsFile(apkFile);

            try {
                // OkHttp reports -1 when the length is unknown; the value is passed unchanged to
                // update().
                long total = responseBody.contentLength();
                LogUtils.d("file length: " + total);
                is = responseBody.byteStream();

                fos = new FileOutputStream(apkFile);
                long sum = 0;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;

                    // One main-thread post per chunk: with full 4096-byte reads a 10000-byte body
                    // gives updates of 4096, 8192 and 10000. sum is copied into current because
                    // the lambda needs an effectively final value.
                    if (progressCallBack != null) {
                        long current = sum;
                        Observable.just(sum)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(progress -> dispatchProgress(current, total, progress), DownLoadSubscriber::logProgressError);

                    }

                }
                fos.flush();
                // With no expected hash, success is reported at once with the full path savePath +
                // fileName.
                if (TextUtils.isEmpty(md5)) {
                    if (progressCallBack != null) {
                        Observable.just(savePath + fileName)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(progressCallBack::onSuccess, DownLoadSubscriber::logSuccessError);
                        LogUtils.i("file downloaded: is sucess");
                    }
                } else {
                    // md5Judge compares the written file against the expected hash; a mismatch
                    // goes to onFailed instead of onSuccess.
                    if (MD5Util.md5Judge(savePath + fileName, md5)) {
                        if (progressCallBack != null) {
                            Observable.just(savePath + fileName).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(progressCallBack::onSuccess, DownLoadSubscriber::logMd5Error);
                            LogUtils.i("file downloaded: " + sum + " of " + total);
                            LogUtils.i("file downloaded: is sucess");
                        }
                    } else {
                        if (progressCallBack != null) {
                            notifyFailure(new Throwable("MD5验证错误！"));
                        }
                    }

                }
                return true;
            } catch (IOException e) {
                notifyFailure(e);
                return false;
            } finally {
                if (is != null) is.close();
                if (fos != null) fos.close();
            }
        } catch (IOException e) {
            notifyFailure(e);
            return false;
        }
    }

    /**
     * The emitted value is ignored; bytesRead and contentLength come from the values captured when
     * the post was made.
     */
    private void dispatchProgress(long bytesRead, long contentLength, Long progress) throws Exception {
        progressCallBack.update(bytesRead, contentLength);
    }

    private static void logProgressError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    /**
     * The callback is checked here because notifyFailure is also reached from handleError without
     * a null check.
     */
    private void dispatchFailed(Throwable throwable) throws Exception {
        if (DownLoadSubscriber.this.progressCallBack != null) {
            progressCallBack.onFailed(throwable);
        }
    }

    private static void logSuccessError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    private static void logMd5Error(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    /**
     * Error consumer for notifyFailure: an exception thrown inside onFailed is printed instead of
     * reaching RxJava's global error handler.
     */
    private static void logFailure(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    /**
     * Moves the failure to the main thread so onFailed can touch UI whichever thread the error
     * came from.
     */
    private void notifyFailure(Throwable throwable) {
        Observable.just(throwable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dispatchFailed, DownLoadSubscriber::logFailure);
    }
}
