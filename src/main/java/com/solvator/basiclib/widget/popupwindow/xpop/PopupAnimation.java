package com.solvator.basiclib.widget.popupwindow.xpop;

/**
 * How a popup enters and leaves. Each popup kind has its own default; XPopup.Builder#popupAnimation
 * overrides it.
 */
public enum PopupAnimation {
    /** Grows from 85% to full size while fading in. */
    ScaleAlphaFromCenter,
    /** Slides up from below its own bottom edge. */
    TranslateFromBottom
}
