/*
 * Progress subscriber that builds its own RequestDialog from a context and message in its
 * constructor, installing the cancel listener itself because the dialog field is assigned without
 * setDialog.
 */
package com.solvator.basiclib.subscriber;

import android.content.Context;

import com.solvator.basiclib.widget.dialog.RequestDialog;

//特殊处理的进度条
public abstract class ProgressSubcriber<T> extends BaseProgressSubscriber<T> {

    private Context context;
    private String message;

    public ProgressSubcriber(Context context, String message){
        this.context = context;
        this.message = message;
        createDialog();
    }

    //创建dialog
    private void createDialog(){
        dialog = new RequestDialog(context, message);
        installCancelListener();
    }
}
