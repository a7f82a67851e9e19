/*
 * Shows, hides and toggles the soft keyboard through InputMethodManager. The Activity overload
 * only picks a view and then delegates to the (Context, View) overload, which hides the keyboard
 * by that view's window token.
 */
package com.solvator.basiclib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示/隐藏
 */
public class InputMethodUtil {

    /**
     * 隐藏当前 Activity 的软键盘（按当前获得焦点的 View，没有时按 DecorView）
     */
    public static void hiddenInputMethod(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // The decor view carries the window's token, so hiding still works when nothing has
            // focus.
            view = activity.getWindow().getDecorView();
        }
        hiddenInputMethod(activity, view);
    }

    /**
     * 隐藏 view 所在窗口的软键盘
     */
    public static void hiddenInputMethod(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 让 view 获得焦点并弹出软键盘
     */
    public static void showInputMethod(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // Focus is requested first because showSoftInput acts on the view that has input focus.
        // SHOW_IMPLICIT marks the request as not made explicitly by the user.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 切换软键盘：显示时隐藏，隐藏时显示
     */
    public static void changeInputMethodStatus(Context context) {
        // There is no null guard here, so callers must pass a non-null context.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS lets the toggle hide the keyboard only if it was not shown with
            // SHOW_FORCED.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
