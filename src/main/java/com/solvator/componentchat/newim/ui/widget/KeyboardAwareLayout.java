/*
 * Detects the soft keyboard on every measure pass by comparing the root view's height with the
 * bottom of the visible window frame; a gap above a threshold counts as an open keyboard and sets
 * the keyboard height. Only the open and close transitions reach the shown and hidden listener
 * sets.
 */
package com.solvator.componentchat.newim.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;

/**
 * A LinearLayout that finds out whether the soft keyboard is open, and how high it is, from how
 * much of the window the keyboard hides, and tells its listeners when it opens or closes.
 */
public class KeyboardAwareLayout extends LinearLayout {

    private final Rect rect = new Rect();
    private final Set<OnKeyboardShownListener> shownListeners = new HashSet<>();
    private final Set<OnKeyboardHiddenListener> hiddenListeners = new HashSet<>();
    private final int minKeyboardSize;
    private int keyboardHeight;
    private boolean keyboardOpen = false;

    public KeyboardAwareLayout(Context context) {
        this(context, null);
    }

    public KeyboardAwareLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardAwareLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 100 dp in pixels: at density 2.0 a hidden gap of 200 px or less is not taken for a
        // keyboard.
        minKeyboardSize = (int) (100 * getResources().getDisplayMetrics().density);
        // 260 dp, returned by getKeyboardHeight until a keyboard has been measured.
        keyboardHeight = (int) (260 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The state is updated before the superclass measures, so listeners run before the
        // children are measured in this pass.
        updateKeyboardState();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void updateKeyboardState() {
        if (getRootView() == null) {
            return;
        }
        getWindowVisibleDisplayFrame(rect);
        // A root height of 2000 and a visible bottom of 1300 give 700 hidden pixels.
        int hidden = getRootView().getHeight() - rect.bottom;
        if (hidden > minKeyboardSize) {
            // Refreshed on every measure while open, even when no event fires, so a resized
            // keyboard is picked up.
            keyboardHeight = hidden;
            if (!keyboardOpen) {
                keyboardOpen = true;
                // Listeners are called over a copy, so one may add or remove listeners from its
                // callback without a ConcurrentModificationException.
                for (OnKeyboardShownListener listener : new HashSet<>(shownListeners)) {
                    listener.onKeyboardShown();
                }
            }
        } else if (keyboardOpen) {
            keyboardOpen = false;
            for (OnKeyboardHiddenListener listener : new HashSet<>(hiddenListeners)) {
                listener.onKeyboardHidden();
            }
        }
    }

    public boolean isKeyboardOpen() {
        return keyboardOpen;
    }

    /** The last height the keyboard had, or a default before it was ever open. */
    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public void addOnKeyboardShownListener(OnKeyboardShownListener listener) {
        shownListeners.add(listener);
    }

    public void removeOnKeyboardShownListener(OnKeyboardShownListener listener) {
        shownListeners.remove(listener);
    }

    public void addOnKeyboardHiddenListener(OnKeyboardHiddenListener listener) {
        hiddenListeners.add(listener);
    }

    public void removeOnKeyboardHiddenListener(OnKeyboardHiddenListener listener) {
        hiddenListeners.remove(listener);
    }

    public interface OnKeyboardShownListener {
        void onKeyboardShown();
    }

    public interface OnKeyboardHiddenListener {
        void onKeyboardHidden();
    }
}
