package com.solvator.basiclib.widget.popupwindow.xpop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Popup placed beside the builder's atView, vertically centred on it: on the side given by
 * popupPosition, else on the right when there is room and on the left otherwise. Its content is a
 * data-binding layout and mBinding is set before onCreate. Without atView it is centred.
 */
public class HorizontalAttachPopupView<B extends ViewDataBinding> extends BasePopupView {

    protected B mBinding;

    public HorizontalAttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return popupInfo != null && popupInfo.atView != null ? Gravity.TOP | Gravity.START : Gravity.CENTER;
    }

    @Override
    protected View onCreateImplView(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, getImplLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void beforeAnimateShow() {
        View atView = popupInfo.atView;
        if (atView == null) return;
        int[] at = new int[2];
        int[] self = new int[2];
        atView.getLocationOnScreen(at);
        getLocationOnScreen(self);
        int left = at[0] - self[0];
        int top = at[1] - self[1];
        int width = popupContainer.getWidth();
        int height = popupContainer.getHeight();
        boolean toLeft = popupInfo.popupPosition == PopupPosition.Left
                || (popupInfo.popupPosition == null && left + atView.getWidth() + width > getWidth());
        float x = toLeft ? left - width : left + atView.getWidth();
        float y = top + (atView.getHeight() - height) / 2f;
        popupContainer.setTranslationX(Math.max(0, Math.min(x, getWidth() - width)));
        popupContainer.setTranslationY(Math.max(0, Math.min(y, getHeight() - height)));
    }
}
