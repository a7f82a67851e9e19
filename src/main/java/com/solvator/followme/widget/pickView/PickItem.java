package com.solvator.followme.widget.pickView;

/**
 * The label a PickerView shows; DateView parses these back into numbers.
 */
public interface PickItem {
    String getText();
}
