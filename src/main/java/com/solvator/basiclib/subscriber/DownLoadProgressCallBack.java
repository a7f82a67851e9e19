/*
 * Callbacks for a file download: start, byte progress, failure, saved path.
 */
package com.solvator.basiclib.subscriber;

public interface DownLoadProgressCallBack {
    void update(long size, long total);

    void onStart();

    void onFailed(Throwable throwable);

    void onSuccess(String path);
}
