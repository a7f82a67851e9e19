/*
 * Popup whose content fills its parent in both directions and slides in from the bottom by
 * default. Its content is inflated from getImplLayoutId() as a data-binding layout; the binding is
 * kept in mBinding for subclasses and its root becomes the content view.
 */
package com.solvator.basiclib.widget.popupwindow.xpop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Popup that fills the screen and slides up from the bottom; its content is a data-binding layout
 * and mBinding is set before onCreate.
 */
public class FullScreenPopupView<B extends ViewDataBinding> extends BasePopupView {

    protected B mBinding;

    public FullScreenPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.TranslateFromBottom;
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams(View implView) {
        FrameLayout.LayoutParams params = super.getContentLayoutParams(implView);
        params.width = LayoutParams.MATCH_PARENT;
        // Height is forced along with width, unlike the bottom popup, which only widens; margins
        // from the base params are kept.
        params.height = LayoutParams.MATCH_PARENT;
        return params;
    }

    @Override
    protected View onCreateImplView(LayoutInflater inflater, ViewGroup container) {
        // mBinding stays null until the base class calls this during content creation.
        mBinding = DataBindingUtil.inflate(inflater, getImplLayoutId(), container, false);
        return mBinding.getRoot();
    }
}
