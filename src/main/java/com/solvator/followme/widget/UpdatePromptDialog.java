/*
 * Shows an update dialog built from its Builder's resource and text values. create copies the
 * Builder's fields into a new dialog. onCreate, which runs when the dialog is first shown,
 * inflates the layout and binds those values to it. The positive button only calls the listener
 * and does not dismiss the dialog.
 */
package com.solvator.followme.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solvator.followme.R;

/**
 * The update prompt: the new version's title and log, a download button (positiveButton) that stays
 * in the dialog, and a download progress bar (progress) shown while it runs.
 */
public class UpdatePromptDialog extends Dialog {

    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;

    public UpdatePromptDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_prompt);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.message)).setText(message);
        // The positive button is looked up here so its label and click handler can be bound to it.
        Button positiveButton = (Button) findViewById(R.id.positiveButton);
        positiveButton.setText(positiveText);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the button does nothing.
                if (positiveListener != null) {
                    // Passes this dialog and BUTTON_POSITIVE, as an AlertDialog listener would
                    // receive.
                    positiveListener.onClick(UpdatePromptDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Takes a string resource id and resolves it at once through the Builder's context.
         */
        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            this.positiveText = context.getString(text);
            this.positiveListener = listener;
            return this;
        }

        /**
         * The values must be in place before show, because onCreate reads them only once.
         */
        public UpdatePromptDialog create() {
            UpdatePromptDialog dialog = new UpdatePromptDialog(context);
            dialog.title = title;
            dialog.message = message;
            dialog.positiveText = positiveText;
            dialog.positiveListener = positiveListener;
            return dialog;
        }
    }
}
