package com.solvator.basiclib.callback;

/**
 * A page whose list can be scrolled back to the top, e.g. when its tab is tapped again.
 */
public interface BackToTopCallBack {

    void backToTop();

    /**
     * Whether the page is in a state where scrolling to the top makes sense; true by default.
     */
    default boolean isCanScrollToTop() {
        return true;
    }
}
