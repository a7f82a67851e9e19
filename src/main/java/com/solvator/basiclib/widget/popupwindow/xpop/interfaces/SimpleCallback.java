package com.solvator.basiclib.widget.popupwindow.xpop.interfaces;

/**
 * Same callback as {@link com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback}, under the
 * package some callers import it from.
 */
public class SimpleCallback extends com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback {
}
