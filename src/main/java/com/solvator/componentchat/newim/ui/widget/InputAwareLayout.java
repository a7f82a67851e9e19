package com.solvator.componentchat.newim.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

/**
 * A KeyboardAwareLayout that also shows one input panel (emoji, audio ...) in place of the soft
 * keyboard, at the keyboard's height.
 */
public class InputAwareLayout extends KeyboardAwareLayout implements KeyboardAwareLayout.OnKeyboardShownListener {

    @Nullable
    private InputView current;

    public InputAwareLayout(Context context) {
        this(context, null);
    }

    public InputAwareLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputAwareLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnKeyboardShownListener(this);
    }

    /** The keyboard opened, so the panel shown instead of it goes away. */
    @Override
    public void onKeyboardShown() {
        hideAttachedInput(true);
    }

    /** Shows the panel in place of the keyboard, hiding the keyboard first. */
    public void show(EditText editText, InputView input) {
        if (isKeyboardOpen()) {
            hideSoftkey(editText);
        }
        if (current != null && current != input) {
            current.hide(true);
        }
        input.show(getKeyboardHeight(), isKeyboardOpen());
        current = input;
    }

    @Nullable
    public InputView getCurrentInput() {
        return current;
    }

    public void hideAttachedInput(boolean instant) {
        if (current != null) {
            current.hide(instant);
        }
        current = null;
    }

    public boolean isInputOpen() {
        return isKeyboardOpen() || (current != null && current.isShowing());
    }

    public void showSoftkey(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    public void hideSoftkey(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * A panel that can stand in for the keyboard.
     */
    public interface InputView {
        void show(int height, boolean immediate);

        void hide(boolean immediate);

        boolean isShowing();
    }
}
