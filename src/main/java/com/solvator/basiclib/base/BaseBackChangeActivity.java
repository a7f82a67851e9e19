/*
 * Guards the back key when data has changed: while the flag is set, back shows a prompt dialog
 * instead of leaving. The cancel button only closes the dialog; the other button clears the flag
 * and repeats the back press, which then reaches BaseActivity.
 */
package com.solvator.basiclib.base;

import android.content.DialogInterface;
import android.view.Gravity;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;

/**
 * 当数据内容发生变化时，按返回按钮弹出“Lose Changes”弹窗
 */
public abstract class BaseBackChangeActivity<T extends BasePresenter> extends
        BaseActivity<T> {

    /**
     * Set by subclasses through setDataChanged; read on each back press.
     */
    private boolean dataChanged = false;

    private static void dismissDialog(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        if (!isDataChanged()) {
            super.onBackPressed();
        } else {
            new CustomPromptDialog.Builder(this)
                    .setMessage(ResUtils.getString2(R.string.change_data_not_save))
                    .setTitleDividerLineVisiable(false)
                    .setMessageGravity(Gravity.CENTER)
                    .setPositiveButton(R.string.cancel, BaseBackChangeActivity::dismissDialog)
                    .setNegativeButton(R.string.set_sign_out, this::discardAndGoBack)
                    .create()
                    .show();
        }
    }

    private void discardAndGoBack(final DialogInterface dialog, final int which) {
        // Must be cleared before onBackPressed runs again, otherwise the same dialog would open
        // again.
        setDataChanged(false);
        dialog.dismiss();
        onBackPressed();
    }

    public boolean isDataChanged() {
        return dataChanged;
    }

    public void setDataChanged(boolean dataChanged) {
        this.dataChanged = dataChanged;
    }
}
