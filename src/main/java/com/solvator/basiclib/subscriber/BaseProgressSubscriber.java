/*
 * Ties a Dialog to an Rx observer's lifetime: the dialog is shown when the subscription starts and
 * dismissed on the first item, on completion or on error. Each dialog handed in through the
 * constructor or setDialog gets a cancel listener, and when cancelOnDialogCancel is true,
 * cancelling the dialog disposes the subscription. Subclasses still supply handleNext and
 * handleError from BaseSubscriber.
 */
package com.solvator.basiclib.subscriber;

import android.app.Dialog;
import android.content.DialogInterface;

import io.reactivex.annotations.NonNull;

/**
 * decribe:进度监听器
 */

public abstract class BaseProgressSubscriber<T> extends BaseSubscriber<T> {

    protected Dialog dialog;
    /**
     * Read when the dialog is cancelled, not when the listener is installed, so it may be set
     * before or after the dialog; it defaults to false.
     */
    private boolean cancelOnDialogCancel;

    public BaseProgressSubscriber(){};

    //现实进度
    private void showDialog() {
        if (dialog == null) return;

        dialog.show();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        showDialog();
    }

    public void cancelRequest() {
        if (!isDisposed()) {
            dispose();
        }
    }

    //安装dialog的点击区域外的监听事件
    protected void installCancelListener(){
        if (dialog == null) return;
        dialog.setOnCancelListener(dialog -> {
            if (cancelOnDialogCancel){
                cancelRequest();
            }
        });
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
        installCancelListener();
    }

    public void setCancelOnDialogCancel(boolean cancelOnDialogCancel) {
        this.cancelOnDialogCancel = cancelOnDialogCancel;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        dismissDialog();
    }

    @Override
    public void onNext(@NonNull T item) {
        super.onNext(item);
        // Dismissed on the first item, so for a stream of several items the dialog is gone before
        // completion.
        dismissDialog();
    }

    public BaseProgressSubscriber(Dialog dialog) {
        this.dialog = dialog;
        installCancelListener();
    }
}
