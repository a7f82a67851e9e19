package com.solvator.basiclib.callback;

/**
 * A page shown as a tab: its tab key, and the content and title reported with it (e.g. for
 * sharing or tracking).
 */
public interface TabCallback {

    String getTab();

    String getTabContent();

    String getTabTitle();
}
