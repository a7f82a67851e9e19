/*
 * Update prompt dialog with a title, a description, a styled version line, an ignore button and a
 * go-to-update button. Setters may run before the dialog is first shown: they store values in
 * fields and touch the TextViews only if onCreate has already found them, and onCreate then
 * applies whatever was stored. The update button either opens the app market, when the build's
 * market flavor equals Config.CHANNEL_NAME, or calls the IUpdateListener. Force-update hides the
 * ignore button, blocks cancelling and makes Back close the application.
 */
package com.solvator.basiclib.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.blankj.utilcode.util.SpanUtils;
import com.solvator.basiclib.R;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.config.Config;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.GotoMarketManager;

public class NoticeUpdateDialog extends Dialog {
    private String title;
    private String content;
    private TextView ignoreText;
    private TextView gotoUpdateText;
    private TextView versionText;
    private TextView titleText;
    private TextView contentText;
    private SpannableStringBuilder versionSpan;
    private IUpdateListener updateListener;
    private boolean forceUpdate = false;

    public NoticeUpdateDialog(@NonNull Context context) {
        this(context, R.style.transparentDialog);
    }

    public NoticeUpdateDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // In force mode the dialog is not cancelable, so super's Back handling leaves it showing
        // and the whole application is closed.
        if (forceUpdate) {
            FollowMeApp.getInstance().closeApplication();
        }
    }

    public String getContent() {
        return content;
    }

    public String getDialogTitle() {
        return title;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setContent(String content) {
        this.content = content;
        if (contentText != null) {
            contentText.setText(content);
        }
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        // Before onCreate ignoreText is null, so neither the hiding nor setCancelable happens
        // here; onCreate applies both from the flag.
        if (forceUpdate) {
            if (ignoreText != null) {
                ignoreText.setVisibility(View.GONE);
                setCancelable(false);
            }
        }
    }

    public void setDialogTitle(String title) {
        this.title = title;
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    public void setVersionInfo(String content) {
        // Null or empty input is ignored, leaving any earlier version span in place.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Builds two lines: the version_update heading at size x32, then the given text at size
        // x21; each setFontSize applies to the segment appended just before it. For "2.1.0" the
        // result is the heading, a newline, then "2.1.0".
        versionSpan = new SpanUtils()
                .append(ResUtils.getString2(R.string.version_update))
                .setFontSize(ResUtils.getDimensionPixelOffset2(R.dimen.x32))
                .append("\n")
                .append(content)
                .setFontSize(ResUtils.getDimensionPixelOffset2(R.dimen.x21))
                .create();
        if (versionText != null) {
            versionText.setText(versionSpan);
        }
    }

    public void setUpdateListener(IUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_noticeupdate);
        ignoreText = (TextView) this.findViewById(R.id.ignoreTextV);
        gotoUpdateText = (TextView) this.findViewById(R.id.gotoUpdataTextV);
        versionText = (TextView) this.findViewById(R.id.versionTextV);
        titleText = (TextView) this.findViewById(R.id.titleTextV);
        contentText = (TextView) this.findViewById(R.id.contentTextV);
        // title and content may still be null here if no setter ran; versionSpan is applied only
        // when setVersionInfo has built one.
        titleText.setText(title);
        contentText.setText(content);
        if (versionSpan != null) {
            versionText.setText(versionSpan);
        }
        ignoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoticeUpdateDialog.this.isShowing()) {
                    NoticeUpdateDialog.this.dismiss();
                }
            }
        });
        gotoUpdateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open in both branches; only the ignore button dismisses it.
                if (FollowMeApp.getInstance().getFlavorMarket().equals(Config.CHANNEL_NAME)) {
                    GotoMarketManager.gotoMarket(getContext());
                } else {
                    if (updateListener != null) {
                        updateListener.update();
                    }
                }
            }
        });

        if (forceUpdate) {
            if (ignoreText != null) {
                ignoreText.setVisibility(View.GONE);
            }
            setCancelable(false);
        }
    }

    public interface IUpdateListener {
        void update();
    }
}
