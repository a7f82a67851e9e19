/*
 * TextView badge that, given a target, puts the target into a new FrameLayout in the target's old
 * place and adds itself to that container above it. Gravity and margins live in fields, and
 * applyMargin writes them into the badge's FrameLayout params once such params exist. Each setText
 * and setRadius rebuilds the background: a filled dot when the text is empty, a rounded pill
 * otherwise.
 */
package com.solvator.basiclib.widget.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 贴在目标 view 右上角的角标：有文字时显示文字，没有文字时显示一个红点。
 * 创建时把目标 view 放进一个 FrameLayout，角标盖在它上面。
 */
public class BadgeView extends TextView {

    private final float density;
    private int badgeMargin;
    /**
     * -1 means the vertical margin follows badgeMargin.
     */
    private int badgeMarginVertical = -1;
    private int badgeGravity = Gravity.TOP | Gravity.END;
    private int radiusDp = 4;

    public BadgeView(Context context, View target) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        badgeMargin = (int) (2 * density);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
        updateBackground();
        // With a null target the badge joins no container, so margins and gravity stay stored but
        // are not applied.
        if (target != null) {
            attachTo(target);
        }
    }

    private void attachTo(View target) {
        ViewParent parent = target.getParent();
        FrameLayout container = new FrameLayout(getContext());
        // The container takes the target's index and layout params, so siblings keep their order
        // and the slot keeps its size rules; the target itself is re-added as wrap_content and
        // centred.
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            group.removeView(target);
            group.addView(container, index, lp);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        } else {
            container.addView(target);
        }
        // Added last, so it draws over the target.
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, badgeGravity));
        applyMargin();
    }

    /**
     * @param margin 角标离目标右上角的距离（dp）
     */
    public void setBadgeMargin(int margin) {
        badgeMargin = (int) (margin * density);
        // Resetting to -1 makes the vertical margin equal the horizontal one: margin 3 at density
        // 2 gives 6px on all four sides.
        badgeMarginVertical = -1;
        applyMargin();
    }

    /**
     * @param horizontal 角标离目标左右边的距离（dp）
     * @param vertical   角标离目标上下边的距离（dp）
     */
    public void setBadgeMargin(int horizontal, int vertical) {
        badgeMargin = (int) (horizontal * density);
        badgeMarginVertical = (int) (vertical * density);
        applyMargin();
    }

    /**
     * @param position 1 左上，2 右上，3 左下，4 右下，5 居中，6 右侧居中
     */
    public void setBadgePosition(int position) {
        // The value 2 and any unlisted number fall to the default top-end corner.
        switch (position) {
            case 1:
                badgeGravity = Gravity.TOP | Gravity.START;
                break;
            case 3:
                badgeGravity = Gravity.BOTTOM | Gravity.START;
                break;
            case 4:
                badgeGravity = Gravity.BOTTOM | Gravity.END;
                break;
            case 5:
                badgeGravity = Gravity.CENTER;
                break;
            case 6:
                badgeGravity = Gravity.CENTER_VERTICAL | Gravity.END;
                break;
            default:
                badgeGravity = Gravity.TOP | Gravity.END;
                break;
        }
        applyMargin();
    }

    /**
     * @param radius 没有文字时红点的半径（dp）
     */
    public void setRadius(int radius) {
        radiusDp = radius;
        updateBackground();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void toggle() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Rebuilding here switches between dot and pill as soon as the text becomes empty or
        // non-empty.
        updateBackground();
    }

    private void applyMargin() {
        // Before attachment the params are not FrameLayout params, so this does nothing and
        // attachTo applies the stored values later.
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            int vertical = badgeMarginVertical < 0 ? badgeMargin : badgeMarginVertical;
            lp.gravity = badgeGravity;
            lp.topMargin = vertical;
            lp.bottomMargin = vertical;
            lp.leftMargin = badgeMargin;
            lp.rightMargin = badgeMargin;
            setLayoutParams(lp);
        }
    }

    private void updateBackground() {
        // density is still 0 if setText reaches this during the TextView constructor, before the
        // field is assigned; the constructor rebuilds the background afterwards.
        if (density == 0) {
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F0737E"));
        if (TextUtils.isEmpty(getText())) {
            // The diameter is twice the radius: the default 4dp at density 2 gives a 16px dot,
            // held by the minimum size with the padding cleared.
            int size = (int) (radiusDp * 2 * density);
            background.setShape(GradientDrawable.OVAL);
            background.setSize(size, size);
            setMinWidth(size);
            setMinHeight(size);
            setPadding(0, 0, 0, 0);
        } else {
            // The text case keeps 4dp side padding and a 100dp radius, which rounds both ends.
            background.setCornerRadius(100 * density);
            int padding = (int) (4 * density);
            setPadding(padding, 0, padding, 0);
        }
        setBackground(background);
    }
}
