/*
 * Floating panel placed inside the activity's content frame and positioned by margins next to an
 * anchor view. addContentView installs the content and attaches the container once. bindView
 * measures it, places it above the anchor (or below when there is no room) and shows it, and
 * hidView hides it and notifies the listener. isShow tracks visibility so the listener fires once
 * per show.
 */
package com.solvator.basiclib.widget.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 悬浮在页面内容之上的容器：放进 activity 的内容区，显示在锚点 view 的上方（上方放不下时在下方）
 */
public class FloatContainerView extends FrameLayout {

    private OnDismissListener dismissListener;
    private boolean isShow;

    public FloatContainerView(Context context) {
        this(context, null);
    }

    public FloatContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(4 * density);
        setBackground(background);
        setElevation(4 * density);
        // Starts hidden, so attaching it in addContentView shows nothing until bindView runs.
        setVisibility(GONE);
    }

    /**
     * 设置悬浮的内容，并把容器加到 activity 的内容区（先隐藏）
     */
    public void addContentView(View content, Activity activity) {
        // Replaces any earlier content, so the container holds one child at a time.
        removeAllViews();
        addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Stops repeated calls from adding the same container to the content frame twice.
        if (getParent() == null) {
            ViewGroup root = activity.findViewById(android.R.id.content);
            root.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * 显示在锚点 view 的上方，水平居中对齐锚点
     */
    public void bindView(final View anchor) {
        if (anchor == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        final ViewGroup parent = (ViewGroup) getParent();
        setVisibility(VISIBLE);
        isShow = true;
        // Measured here, before layout, because the position below needs its width and height now;
        // AT_MOST keeps it within the parent.
        measure(MeasureSpec.makeMeasureSpec(parent.getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(parent.getHeight(), MeasureSpec.AT_MOST));
        int[] anchorLocation = new int[2];
        int[] parentLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        parent.getLocationInWindow(parentLocation);
        int anchorLeft = anchorLocation[0] - parentLocation[0];
        int anchorTop = anchorLocation[1] - parentLocation[1];
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int x = anchorLeft + (anchor.getWidth() - width) / 2;
        // Centred on the anchor, then clamped into the parent: with parent 1080, panel 400 and an
        // anchor at 900 with width 100, x is 750, clamped to 680.
        x = Math.max(0, Math.min(x, parent.getWidth() - width));
        int y = anchorTop - height;
        // With anchor top 50 and panel height 120, y is -70, so the panel is placed just under the
        // anchor's bottom edge instead.
        if (y < 0) {
            y = anchorTop + anchor.getHeight();
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        setLayoutParams(lp);
        // Moves it above siblings added to the content frame later.
        bringToFront();
    }

    /**
     * 隐藏，并通知 dismiss 监听
     */
    public void hidView() {
        // Calls while hidden do nothing, so the dismiss listener is not notified twice.
        if (!isShow) {
            return;
        }
        isShow = false;
        setVisibility(GONE);
        if (dismissListener != null) {
            dismissListener.onDismissListener();
        }
    }

    public interface OnDismissListener {
        void onDismissListener();
    }
}
