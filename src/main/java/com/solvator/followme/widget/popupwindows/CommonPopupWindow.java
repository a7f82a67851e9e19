/*
 * Builds the sheet entirely in code as one white vertical column: a title line, a column for item
 * buttons, a grey gap, then a cancel button. Items are added after construction, and each item
 * button shares the single click listener, so that listener tells the choices apart by the clicked
 * view's id. The title and gap are only hidden or shown, never removed, so showTitle and
 * setSeparateToCancel can be called in any order relative to addItem.
 */
package com.solvator.followme.widget.popupwindows;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvator.followme.R;

/**
 * A choice sheet shown at the bottom of the screen: an optional title, one button per added item (the
 * button carries the id given with it, and a tap hands that button to the click listener) and, unless
 * turned off, a cancel button that closes the sheet.
 */
public class CommonPopupWindow extends PopupWindow {

    private final Context context;
    private final View.OnClickListener itemClickListener;
    private final LinearLayout itemLayout;
    private final TextView titleView;
    private final View separator;

    /**
     * The title starts visible, but it is empty until setTitle is called.
     */
    public CommonPopupWindow(Context context, View.OnClickListener itemClickListener) {
        this(context, itemClickListener, true);
    }

    public CommonPopupWindow(Context context, View.OnClickListener itemClickListener, boolean showTitle) {
        super(context);
        this.context = context;
        this.itemClickListener = itemClickListener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // Padding is given in raw pixels, so the gap above and below the title is not scaled by
        // screen density.
        titleView.setPadding(0, 24, 0, 24);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(itemLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        separator = new View(context);
        separator.setBackgroundColor(Color.LTGRAY);
        // The gap is a fixed 12 pixels high; setSeparateToCancel(false) collapses it with GONE.
        root.addView(separator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 12));
        Button cancel = new Button(context);
        cancel.setText(R.string.cancel);
        // Cancel only dismisses the popup; the item listener is not called, so callers get no
        // click for it.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This runs after titleView exists, and it only changes visibility, so showTitle(true) can
        // bring the title back later.
        showTitle(showTitle);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Colour 0 is fully transparent, so only the white root is seen.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void showTitle(boolean show) {
        titleView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    /** Whether a gap stands between the items and the cancel button. */
    public void setSeparateToCancel(boolean separate) {
        separator.setVisibility(separate ? View.VISIBLE : View.GONE);
    }

    public void addItem(int textResId, int id) {
        // The text is resolved through the popup's own context.
        addItem(context.getString(textResId), id);
    }

    /**
     * Buttons are appended below earlier ones in call order. Ids are not checked, so two items
     * with the same id look identical to the listener.
     */
    public void addItem(String text, int id) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(itemClickListener);
        itemLayout.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void clearItem() {
        // This removes only the item buttons; the title, the gap and cancel stay in place.
        itemLayout.removeAllViews();
    }

    public void showAtLocation(View parent) {
        // With zero offsets and bottom gravity, the sheet sits flush against the bottom edge,
        // centred horizontally.
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
