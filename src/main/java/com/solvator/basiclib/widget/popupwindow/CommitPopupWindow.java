/*
 * Shows a full-width confirmation popup inflated from view_commit_popup_window. Both buttons share
 * one click listener, which tells them apart by view id, and setTitle fills the prompt text.
 */
package com.solvator.basiclib.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.basiclib.R;

/**
 * 确认浮层：提示文字加确定、取消两个按钮；两个按钮都交给传入的点击监听处理（按 id 区分 btn_submit / btn_cancel）
 */
public class CommitPopupWindow extends PopupWindow {

    public CommitPopupWindow(Context context, View.OnClickListener itemsOnClick) {
        super(context);
        // Inflated with no parent, so the layout's root size is ignored; the width and height set
        // below decide the popup's size.
        View view = LayoutInflater.from(context).inflate(R.layout.view_commit_popup_window, null);
        view.findViewById(R.id.btn_submit).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.btn_cancel).setOnClickListener(itemsOnClick);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Together with focusable and outside-touchable, a non-null transparent background lets a
        // touch outside the popup or the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /** The prompt text shown above the two buttons. */
    public void setTitle(String title) {
        ((TextView) getContentView().findViewById(R.id.title)).setText(title);
    }
}
