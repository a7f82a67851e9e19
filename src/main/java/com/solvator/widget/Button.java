/*
 * A button that applies one fixed look in every constructor: orange background drawable,
 * state-dependent text color, a pixel text size taken from a dimension resource, centered text
 * without all-caps, and no press state animator.
 */
package com.solvator.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

public class Button extends AppCompatButton {
    public Button(Context context) {
        super(context);
        applyDefaultStyle();
    }

    /**
     * The text color state list is loaded from a drawable-folder resource, which is why the
     * resource-type lint check is suppressed here.
     */
    @SuppressLint("ResourceType")
    private void applyDefaultStyle() {
        Button.this.setBackground(getResources().getDrawable(R.drawable.widget_button_orange));
        Button.this.setTextColor(getResources().getColorStateList(R.drawable.widget_button_textcolor));
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels, so the size is not
        // scaled a second time.
        Button.this.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.x30));
        Button.this.setGravity(Gravity.CENTER);
        Button.this.setAllCaps(false);
        // setStateListAnimator exists only from API 21; passing null removes the press animation
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Button.this.setStateListAnimator(null);
        }

    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaultStyle();
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDefaultStyle();
    }
}
