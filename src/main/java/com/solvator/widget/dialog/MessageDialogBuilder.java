package com.solvator.widget.dialog;

import android.content.Context;
import android.view.ViewGroup;

import com.solvator.widget.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class MessageDialogBuilder extends QMUIDialog.MessageDialogBuilder {
    public MessageDialogBuilder(Context context) {
        super(context);
    }

    /**
     * Builds the dialog with R.style.DialogCustomTheme.
     */
    @Override
    public QMUIDialog i() {
        return j(R.style.DialogCustomTheme);
    }

    @Override
    protected void u(QMUIDialog dialog, ViewGroup ll, Context context) {
        super.u(dialog, ll, context);
        // Runs after the superclass u() and only when J() returns non-null; 200 is in pixels.
        if (J() != null) {
            J().setMinHeight(200);
        }
    }
}
