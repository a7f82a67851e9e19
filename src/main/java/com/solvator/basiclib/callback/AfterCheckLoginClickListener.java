/*
 * Single-method hook given the clicked view, so callers can pass a lambda.
 */
package com.solvator.basiclib.callback;

import android.view.View;

/**
 * 已登录时点击要做的事，由 OnCheckLoginClickListener 在确认登录后调用
 */
public interface AfterCheckLoginClickListener {

    void afterCheckLoginDo(View view);
}
