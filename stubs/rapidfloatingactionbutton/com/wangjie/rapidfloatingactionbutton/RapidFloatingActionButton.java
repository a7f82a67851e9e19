// Stand-in for RapidFloatingActionButton (com.wangjie.rapidfloatingactionbutton, not served by the
// registry): a round floating button with a centred icon and a shadow. It reads the layout
// attributes rfab_drawable (icon), rfab_normal_background_color, rfab_pressed_background_color and
// rfab_size ("normal" 56 dp, "mini" 40 dp, used when the size is wrap_content).
package com.wangjie.rapidfloatingactionbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

public class RapidFloatingActionButton extends FrameLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final int SIZE_NORMAL = 0;
    private static final int SIZE_MINI = 1;

    private final int diameter;

    public RapidFloatingActionButton(Context context) {
        this(context, null);
    }

    public RapidFloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RapidFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        int normalColor = color(attrs, "rfab_normal_background_color", 0xFFFF4081);
        int pressedColor = color(attrs, "rfab_pressed_background_color", darker(normalColor));
        int size = attrs == null ? SIZE_NORMAL : attrs.getAttributeIntValue(APP_NS, "rfab_size", SIZE_NORMAL);
        diameter = Math.round((size == SIZE_MINI ? 40 : 56) * density);

        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, oval(pressedColor));
        background.addState(new int[0], oval(normalColor));
        setBackground(background);
        // The shadow here comes only from the view's elevation; the library paints its own shadow
        // from its rfab_shadow_* attributes, which this stub does not read.
        setElevation(6 * density);
        // A click here reaches only listeners set with setOnClickListener; the library's button
        // also calls its floating-action listener, which drives its menu, and this stub has no
        // such listener.
        setClickable(true);

        int icon = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NS, "rfab_drawable", 0);
        if (icon != 0) {
            ImageView image = new ImageView(context);
            image.setImageDrawable(ContextCompat.getDrawable(context, icon));
            addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    private int color(AttributeSet attrs, String name, int fallback) {
        if (attrs == null || attrs.getAttributeValue(APP_NS, name) == null) {
            return fallback;
        }
        int resId = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (resId != 0) {
            ColorStateList list = ContextCompat.getColorStateList(getContext(), resId);
            return list == null ? fallback : list.getDefaultColor();
        }
        return attrs.getAttributeIntValue(APP_NS, name, fallback);
    }

    private static int darker(int color) {
        int r = (color >> 16 & 0xFF) * 4 / 5;
        int g = (color >> 8 & 0xFF) * 4 / 5;
        int b = (color & 0xFF) * 4 / 5;
        return (color & 0xFF000000) | r << 16 | g << 8 | b;
    }

    private static ShapeDrawable oval(int color) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        return drawable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? widthMeasureSpec : MeasureSpec.makeMeasureSpec(diameter, MeasureSpec.EXACTLY);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(diameter, MeasureSpec.EXACTLY);
        super.onMeasure(width, height);
    }
}
