/*
 * Base observer that checks connectivity when it is subscribed and routes item, error and
 * completion callbacks to subclass hooks. With no network, onStart sends a localized no-network
 * error to handleError and disposes itself. onError logs the message before calling handleError,
 * and onNext and onComplete forward to handleNext and the optional handleComplete.
 */
package com.solvator.basiclib.subscriber;

import android.content.res.Resources;

import com.solvator.basiclib.R;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.exception.NoNetWorkException;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.NetworkUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

public abstract class BaseSubscriber<T> extends DisposableObserver<T> {
    private static final String TAG = "BaseSubscriber";

    @Override
    public void onStart() {
        super.onStart();
        if (!NetworkUtil.isNetworkAvailable()) {
            Resources resources = FollowMeApp.getInstance().getResources();
            String message = resources.getString(R.string.network_not_connect);
            // Goes straight to handleError, not onError, so nothing is logged; disposing
            // afterwards cancels the upstream that DisposableObserver received before onStart.
            handleError(new NoNetWorkException(message));
            if (!this.isDisposed()) {
                this.dispose();
            }
        }
    }

    @Override
    public void onComplete() {
        handleComplete();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        LogUtils.d(TAG, e.getMessage());
        handleError(e);
    }

    @Override
    public void onNext(@NonNull T item) {
        handleNext(item);
    }

    public abstract void handleError(Throwable e);

    public abstract void handleNext(T item);

    protected void handleComplete() {

    }
}
