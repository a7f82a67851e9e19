package com.solvator.basiclib.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvator.basiclib.utils.LogUtils;

/**
 * 全屏的提示浮层：居中的深色圆角框，显示一段文字，可带加载圈；可定时关闭
 */
public class PromptPopupWindow extends PopupWindow {

    private Context mContext;

    private ProgressBar mProgressBar;

    private TextView mTextView;

    public PromptPopupWindow(Context context) {
        this(context, null);
    }

    public PromptPopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromptPopupWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        float density = context.getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        box.setBackground(background);

        mProgressBar = new ProgressBar(context);
        int size = (int) (36 * density);
        LinearLayout.LayoutParams progressLp = new LinearLayout.LayoutParams(size, size);
        progressLp.bottomMargin = (int) (10 * density);
        box.addView(mProgressBar, progressLp);

        mTextView = new TextView(context);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setMaxWidth((int) (240 * density));
        box.addView(mTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        root.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        setContentView(root);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
    }

    /**
     * 定时关闭
     *
     * @param secondsInFuture 秒数
     */
    public void closeLater(int secondsInFuture) {
        int open = secondsInFuture * 1000;
        new CountDownTimer(open, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                try {
                    if (PromptPopupWindow.this.isShowing())
                        dismiss();
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        }.start();
    }

    public void setPromptText(int txtResId, boolean progress) {
        String txt = mContext.getString(txtResId);
        setPromptText(txt, progress);
    }

    public void setPromptText(String txt, boolean progress) {
        mTextView.setText(txt);
        mProgressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
    }

    public void showAtLocation(View parent) {
        try {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        } catch (Exception e) {

        }
    }
}
