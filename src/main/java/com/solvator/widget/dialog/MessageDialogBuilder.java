package com.solvator.widget.dialog;

import android.content.Context;
import android.view.View;

import com.solvator.widget.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;

public class MessageDialogBuilder extends QMUIDialog.MessageDialogBuilder {
    public MessageDialogBuilder(Context context) {
        super(context);
    }

    /**
     * Builds the dialog with R.style.DialogCustomTheme.
     */
    @Override
    public QMUIDialog create() {
        return create(R.style.DialogCustomTheme);
    }

    /**
     * Sets the message text.
     */
    public MessageDialogBuilder addMsg(CharSequence msg) {
        setMessage(msg);
        return this;
    }

    @Override
    protected View onCreateContent(QMUIDialog dialog, QMUIDialogView parent, Context context) {
        View content = super.onCreateContent(dialog, parent, context);
        // Runs after the superclass and only when there is a message view; 200 is in pixels.
        if (content != null) {
            content.setMinimumHeight(200);
        }
        return content;
    }
}
