/*
 * Declares what a presenter may ask of its screen: the hosting activity, a short message, and
 * timed error or success dialogs that call a listener once dismissed.
 */
package com.solvator.basiclib.mvp.base;

import com.solvator.basiclib.base.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * MVP 的 View 接口，WActivity / WFragment 实现
 */
public interface IView extends BaseView {

    RxAppCompatActivity getContext();

    void showMessage(String msg);

    void showErrorDialog(String msg, long during, Function0<Unit> dismissListener);

    void showSuccessDialog(String msg, long during, Function0<Unit> dismissListener);
}
