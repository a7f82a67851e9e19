/*
 * Supplies the display text for one entry in a picker view.
 */
package com.solvator.basiclib.widget.pickview;

public interface PickItem {
    String getText();
}
