package com.solvator.basiclib.widget.popupwindow.xpop;

/**
 * Side of the anchor view an attached popup is placed on.
 */
public enum PopupPosition {
    Left,
    Right
}
