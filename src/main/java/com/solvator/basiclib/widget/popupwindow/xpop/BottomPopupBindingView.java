/*
 * Bottom popup whose content comes from a data-binding layout. onCreateImplView inflates
 * getImplLayoutId() through DataBindingUtil, keeps the binding in mBinding for subclasses, and
 * hands the binding's root to BasePopupView as the content view.
 */
package com.solvator.basiclib.widget.popupwindow.xpop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * BottomPopupView whose content is a data-binding layout; mBinding is set before onCreate.
 */
public class BottomPopupBindingView<B extends ViewDataBinding> extends BottomPopupView {

    protected B mBinding;

    public BottomPopupBindingView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View onCreateImplView(LayoutInflater inflater, ViewGroup container) {
        // With attachToParent false the root comes back unattached, and container only supplies
        // the layout params used during inflation.
        mBinding = DataBindingUtil.inflate(inflater, getImplLayoutId(), container, false);
        return mBinding.getRoot();
    }
}
