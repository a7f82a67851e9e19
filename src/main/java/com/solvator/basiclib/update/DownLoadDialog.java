/*
 * Dialog showing download progress with cancel and download buttons, reporting clicks to an
 * IDownLoadListener. Its views exist only after onCreate, run by the first show() or create(), so
 * getProgressBar and getRateText return null before that. Force-update mode hides the button row,
 * makes the dialog non-cancelable and makes Back close the whole application. Title and message
 * are only stored for the getters; onCreate does not put them into the layout.
 */
package com.solvator.basiclib.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.solvator.basiclib.R;
import com.solvator.basiclib.application.FollowMeApp;

public class DownLoadDialog extends Dialog {
    private String title;
    private String message;
    private ProgressBar progressBar;
    private TextView rateText;
    private Button cancelButton;
    private Button downloadButton;
    private View buttonLayout;
    private boolean forceUpdate = false;

    private IDownLoadListener listener;

    public DownLoadDialog(@NonNull Context context) {
        this(context, R.style.transparentDialog);
    }

    public DownLoadDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back still reaches super first; in force mode the dialog is not cancelable, so super
        // leaves it open and the application is closed instead.
        if (forceUpdate) {
            FollowMeApp.getInstance().closeApplication();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_progress);
        downloadButton = findViewById(R.id.download);
        cancelButton = findViewById(R.id.cancle);
        buttonLayout = findViewById(R.id.button_layout);
        progressBar = findViewById(R.id.progress);
        rateText = findViewById(R.id.rate);

        cancelButton.setOnClickListener(this::onCancelClick);
        downloadButton.setOnClickListener(this::onDownloadClick);

        // Applies a flag set before the views existed; the setter below can act on views only once
        // this has run.
        if (forceUpdate) {
            if (buttonLayout != null) {
                buttonLayout.setVisibility(View.GONE);
                setCancelable(false);
            }
        }
    }

    private void onCancelClick(View v) {
        dismiss();
        if (listener != null) {
            listener.cancle();
        }
    }

    private void onDownloadClick(View v) {
        // Dismisses before calling hideView, and any exception from the listener is printed so the
        // click handler does not throw.
        this.dismiss();
        try {
            if (listener != null) {
                listener.hideView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getMessage() {
        return message;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getRateText() {
        return rateText;
    }

    public String getDialogTitle() {
        return title;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setListener(IDownLoadListener listener) {
        this.listener = listener;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        // Only true changes the views, and only after onCreate; before that onCreate applies the
        // flag.
        if (forceUpdate) {
            if (buttonLayout != null) {
                buttonLayout.setVisibility(View.GONE);
                setCancelable(false);
            }
        }
    }

    public void setRateText(TextView rateText) {
        this.rateText = rateText;
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    public interface IDownLoadListener {
        void hideView();
        void cancle();
    }
}
