package com.solvator.basiclib.widget.popupwindow.xpop;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Popup in the middle of the screen, at most 86% of the window wide.
 */
public class CenterPopupView extends BasePopupView {

    /** Replacement layout a subclass may return from getImplLayoutId; 0 means its default. */
    protected int bindLayoutId;

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.86f);
    }
}
