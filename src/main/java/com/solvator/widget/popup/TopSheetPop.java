/*
 * Shows a full-width popup that drops down from an anchor, with the caller's content on top and a
 * dimming panel below it that closes the popup when tapped. setContentView wraps the content in a
 * vertical LinearLayout; show appends the dimming panel as that layout's second child and then
 * displays the window. The panel is built once and reused by later shows, and it is resized and
 * re-parented each time.
 */
package com.solvator.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.solvator.widget.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class TopSheetPop {
    private PopupWindow popupWindow;
    private LinearLayout container;
    /**
     * Used only when the dimming panel is first built; a null value gives a half-transparent black
     * panel.
     */
    private Drawable background;

    public TopSheetPop(Context context) {
        popupWindow = new PopupWindow(context);
        initPopup();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isShowing() {
        return popupWindow != null ? popupWindow.isShowing() : false;
    }

    public TopSheetPop setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    /**
     * Must be called before show, which does nothing unless the content view is the LinearLayout
     * created here.
     */
    public TopSheetPop setContentView(View contentView) {
        LinearLayout linearLayout = new LinearLayout(contentView.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(contentView);
        popupWindow.setContentView(linearLayout);
        return this;
    }

    public TopSheetPop setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener);
        return this;
    }

    public void show(View anchor) {
        View contentView = popupWindow.getContentView();
        if (contentView != null && contentView instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) contentView;
            // Replace the previously added dimming container, if any
            if (linearLayout.getChildCount() >= 2) {
                linearLayout.removeViewAt(1);
            }
            LinearLayout dimContainer = ensureContainer(anchor);
            // The reused panel may still belong to a wrapper from an earlier setContentView call,
            // and addView throws for a view that already has a parent.
            if (dimContainer.getParent() instanceof ViewGroup) {
                ((ViewGroup) dimContainer.getParent()).removeView(dimContainer);
            }
            linearLayout.addView(dimContainer);
            popupWindow.showAsDropDown(anchor);
        }
    }

    @NonNull
    private LinearLayout ensureContainer(View anchor) {
        if (container == null) {
            container = new LinearLayout(anchor.getContext());
            if (background == null) {
                container.setBackground(new ColorDrawable(Color.parseColor("#80000000")));
            } else {
                container.setBackground(background);
            }
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }
        // Layout params are created on the first call only; the size is reset on every call from
        // the current screen width and height in pixels.
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = QMUIDisplayHelper.getScreenWidth(anchor.getContext());
        layoutParams.height = QMUIDisplayHelper.getScreenHeight(anchor.getContext());
        container.setLayoutParams(layoutParams);
        return container;
    }

    private void initPopup() {
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Being focusable and outside-touchable lets a tap outside the window or the back key
        // close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.top_sheet_pop_animation);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the window handle the event as usual after this dismiss.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }

}
