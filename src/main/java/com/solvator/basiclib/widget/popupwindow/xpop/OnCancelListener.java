package com.solvator.basiclib.widget.popupwindow.xpop;

/**
 * Confirm callback of the confirm/tips popups. The popup does not dismiss itself on confirm; the
 * listener gets it to close it.
 */
public interface OnCancelListener {
    void onConfirm(CenterPopupView popupView);
}
