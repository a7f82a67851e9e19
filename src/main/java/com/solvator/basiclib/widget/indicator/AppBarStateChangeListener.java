/*
 * Turns AppBarLayout offset callbacks into three states: EXPANDED at offset 0, COLLAPSED at full
 * scroll range, IDLE in between. Subclasses get the raw offset on every call and a state callback
 * only when the state changes.
 */
package com.solvator.basiclib.widget.indicator;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starting at IDLE means a first offset of 0 reports EXPANDED, while a first mid-range offset
     * reports nothing.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The raw offset is reported on every call, before any state check.
        onStateChanged(i);
        if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, i);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, i);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, i);
            }
            mCurrentState = State.IDLE;
        }
    }

    public abstract void onStateChanged(int offset);

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int offset);

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
