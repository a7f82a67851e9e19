/*
 * Page operations a presenter calls: get the hosting activity, show a prompt from a string
 * resource or plain text, flagged as an error or not, and dismiss it later.
 */
package com.solvator.basiclib.base;

import androidx.annotation.StringRes;

/**
 * View 基类接口，由 BaseActivity / BaseFragment 实现
 */
public interface BaseView {

    BaseActivity getActivityInstance();

    void showPromptWindowWithText(@StringRes int stringRes, boolean isError);

    void showPromptWindowWithText(String text, boolean isError);

    void showPromptWindowWithText(@StringRes int stringRes, boolean isError, int delayMillis);

    void showPromptWindowWithText(String text, boolean isError, int delayMillis);

    void dismissPromptWindow(int delayMillis);
}
