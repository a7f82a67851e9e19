package com.solvator.basiclib.widget.popupwindow.xpop;

/**
 * Life-cycle callback of a popup, given through XPopup.Builder#setPopupCallback. Override only
 * what is needed.
 */
public class SimpleCallback {

    /** After the content is inflated and onCreate has run, once per popup instance. */
    public void onCreated() {
    }

    /** Each time, right before the show animation starts. */
    public void beforeShow() {
    }

    /** Each time the show animation has finished. */
    public void onShow() {
    }

    /** Each time the popup has been removed from the screen. */
    public void onDismiss() {
    }

    /**
     * Back was pressed while the popup is shown. Return true to consume it; false lets the popup
     * handle it (it dismisses when dismissOnBackPressed is on).
     */
    public boolean onBackPressed() {
        return false;
    }
}
