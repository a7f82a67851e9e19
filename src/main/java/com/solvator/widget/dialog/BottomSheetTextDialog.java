/*
 * Builds a QMUI bottom sheet that shows one vertical list of centred text rows and coloured spacer
 * rows. The add methods queue ItemBean records in call order, and the text overloads fill in
 * defaults (grey_33 colour, x34 size, white background) as they pass down to addTextItem or
 * addTextItemWithStateColorAndTag. create() empties the shared white container and turns each
 * queued item into a TextView in insertion order. It then detaches the container from any earlier
 * parent and places it in a new sheet. Clicks are reported through whichever listener fields are
 * set when the row is tapped.
 */
package com.solvator.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.solvator.widget.R;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.ArrayList;

/**
 * The add and set methods return this so calls can be chained, and no view exists for a row until
 * create() runs.
 */
public class BottomSheetTextDialog {
    private Context context;
    private LinearLayout container;
    /**
     * Holds the rows in display order. create() reads this list without emptying it, and clear()
     * empties it, so one instance can be rebuilt with new rows.
     */
    private ArrayList<ItemBean> items = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private ItemClickWithTagListener itemClickWithTagListener;

    public BottomSheetTextDialog(Context context) {
        this.context = context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackground(new ColorDrawable(Color.WHITE));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the container takes the full width and gets
        // its height from its rows.
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(-1, -2);
        containerParams.gravity = Gravity.CENTER_HORIZONTAL;
        container.setLayoutParams(containerParams);
        // LinearLayout shows no dividers by default, so this drawable is drawn only after
        // setShowDividers is given a mode other than none.
        container.setDividerDrawable(context.getResources().getDrawable(R.drawable.widget_list_divider_horizontal));
    }

    /**
     * create() rebuilds the container's rows from the stored items, so this is what empties them
     * before the dialog is rebuilt with new items.
     */
    public void clear() {
        items.clear();
        container.removeAllViews();
    }

    /**
     * Takes LinearLayout.SHOW_DIVIDER_* flags, which may be OR-ed together. It acts on the shared
     * container at once, so the mode holds for every later create().
     */
    public BottomSheetTextDialog setShowDividers(int showDividers) {
        container.setShowDividers(showDividers);
        return this;
    }

    /**
     * Queues a spacer whose height is the y10 dimension in pixels and whose colour is the QMUI
     * background colour.
     */
    public BottomSheetTextDialog addDefaultSpace() {
        float height = context.getResources().getDimension(R.dimen.y10);
        int color = context.getResources().getColor(R.color.qmui_config_color_background);
        return addSpace(color, height);
    }

    public BottomSheetTextDialog addSpace(@ColorInt int color, float height) {
        items.add(new SpaceItemBean(color, height));
        return this;
    }

    /**
     * Each step of this chain fills one default and passes the call on: addTextResWithColor adds
     * the x34 size, addTextResWithSize adds a white background, and
     * addTextResWithSizeAndBackground resolves the string and ends at addTextItem with a null tag.
     */
    public BottomSheetTextDialog addTextRes(@StringRes int textRes) {
        int color = context.getResources().getColor(R.color.grey_33);
        return addTextResWithColor(textRes, color);
    }

    public BottomSheetTextDialog addTextResWithColor(@StringRes int textRes, @ColorInt int color) {
        float textSize = context.getResources().getDimension(R.dimen.x34);
        return addTextResWithSize(textRes, color, textSize);
    }

    public BottomSheetTextDialog addTextResWithSize(@StringRes int textRes, @ColorInt int color, float textSize) {
        int backgroundColor = Color.WHITE;
        return addTextResWithSizeAndBackground(textRes, color, textSize, backgroundColor);
    }

    public BottomSheetTextDialog addTextResWithSizeAndBackground(@StringRes int textRes, @ColorInt int color, float textSize, @ColorInt int backgroundColor) {
        // The string is resolved here, when the row is queued, not in create().
        return addTextItem(context.getResources().getString(textRes), color, textSize, backgroundColor, null);
    }

    /**
     * This chain mirrors the plain-colour chain and ends at addTextItemWithStateColor, so rows
     * added through it always carry a null tag.
     */
    public BottomSheetTextDialog addTextResWithStateColor(@StringRes int textRes, ColorStateList stateColor) {
        float textSize = context.getResources().getDimension(R.dimen.x34);
        return addTextResWithStateColorAndSize(textRes, stateColor, textSize);
    }

    public BottomSheetTextDialog addTextResWithStateColorAndSize(@StringRes int textRes, ColorStateList stateColor, float textSize) {
        int backgroundColor = Color.WHITE;
        return addTextResWithStateColorSizeAndBackground(textRes, stateColor, textSize, backgroundColor);
    }

    public BottomSheetTextDialog addTextResWithStateColorSizeAndBackground(@StringRes int textRes, ColorStateList stateColor, float textSize, @ColorInt int backgroundColor) {
        return addTextItemWithStateColor(context.getResources().getString(textRes), stateColor, textSize, backgroundColor);
    }

    /**
     * Takes a CharSequence directly and applies the same defaults as addTextRes.
     */
    public BottomSheetTextDialog addText(CharSequence text) {
        Resources resources = context.getResources();
        return addTextItem(text, resources.getColor(R.color.grey_33),
                resources.getDimension(R.dimen.x34),
                Color.WHITE, null);
    }

    /**
     * The tag is set on the row's view and returned through ItemClickWithTagListener. textSize
     * must be in pixels because addItem applies it with COMPLEX_UNIT_PX.
     */
    public BottomSheetTextDialog addTextItem(CharSequence text, @ColorInt int color, float textSize, @ColorInt int backgroundColor, Object tag) {
        items.add(new TextItemBean(text, color, textSize, backgroundColor, tag));
        return this;
    }

    public BottomSheetTextDialog addTextItemWithStateColor(CharSequence text, ColorStateList stateColor, float textSize, @ColorInt int backgroundColor) {
        return addTextItemWithStateColorAndTag(text, stateColor, textSize, backgroundColor, null);
    }

    /**
     * The state-list constructor leaves the int colour at 0, and addItem uses the list whenever it
     * is non-null.
     */
    public BottomSheetTextDialog addTextItemWithStateColorAndTag(CharSequence text, ColorStateList stateColor, float textSize, @ColorInt int backgroundColor, Object tag) {
        items.add(new TextItemBean(text, stateColor, textSize, backgroundColor, tag));
        return this;
    }

    /**
     * Each call makes a new sheet but reuses the same container. If it is called twice, only the
     * sheet from the last call holds the rows.
     */
    public QMUIBottomSheet create() {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(context);
        // Without this step, the rows from an earlier create() would stay in the container and
        // every item would appear twice.
        container.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            addItem(bottomSheet, items.get(i), i);
        }
        if (container != null) {
            // A view can have only one parent. After an earlier create(), the container still sits
            // in the old sheet, and addContentView would throw unless it is detached first.
            ViewGroup parent = (ViewGroup) container.getParent();
            if (parent != null) {
                parent.removeView(container);
            }
        }
        bottomSheet.addContentView(container);
        return bottomSheet;
    }

    /**
     * index is the item's position in items with spacers counted. For example, with [text A,
     * spacer, text B], tapping B reports which = 2.
     */
    private void addItem(QMUIBottomSheet bottomSheet, ItemBean bean, int index) {
        if (bean instanceof TextItemBean) {
            TextItemBean textItemBean = (TextItemBean) bean;
            TextView textView = new TextView(context);
            // getDimension returns pixels and the cast drops the fraction, so 95.7 becomes 95.
            // setHeight fixes the row height even though the layout params ask for wrap content.
            textView.setHeight((int) context.getResources().getDimension(R.dimen.y96));
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-1, -2);
            textView.setLayoutParams(textParams);
            textView.setGravity(Gravity.CENTER);
            textView.setText(textItemBean.text);
            // A state list takes precedence, and the int colour is used only when no list was
            // given.
            if (textItemBean.colorStateList != null) {
                textView.setTextColor(textItemBean.colorStateList);
            } else {
                textView.setTextColor(textItemBean.color);
            }
            // The size is applied as pixels because it came from getDimension or was passed in
            // pixels; the default sp unit would scale it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textItemBean.textSize);
            textView.setBackgroundColor(textItemBean.backgroundColor);
            textView.setTag(textItemBean.tag);
            // The listener fields are read on every click, so listeners set after create() still
            // fire. When both are set, the plain listener runs first and the tagged one second.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(bottomSheet, v, index);
                    }
                    if (null != itemClickWithTagListener) {
                        // Passes the tag set on the view above, which is null for rows queued
                        // without a tag.
                        itemClickWithTagListener.onClick(bottomSheet, v, index, v.getTag());
                    }
                }
            });
            container.addView(textView);
        } else if (bean instanceof SpaceItemBean) {
            TextView textView = new TextView(context);
            SpaceItemBean spaceItemBean = (SpaceItemBean) bean;
            textView.setHeight((int) spaceItemBean.height);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-1, -2);
            textView.setLayoutParams(textParams);
            textView.setBackgroundColor(spaceItemBean.color);
            container.addView(textView);
        }
    }

    public BottomSheetTextDialog setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public BottomSheetTextDialog setItemClickWithTagListener(ItemClickWithTagListener itemClickWithTagListener) {
        this.itemClickWithTagListener = itemClickWithTagListener;
        return this;
    }

    /**
     * which is the position among all queued items, spacers included. dialog is the sheet that
     * owns the row.
     */
    public interface ItemClickListener {
        void onClick(Dialog dialog, View itemView, int which);
    }

    public interface ItemClickWithTagListener {
        void onClick(Dialog dialog, View itemView, int which, Object tag);
    }

    /**
     * A marker type only: addItem adds no view for an ItemBean that is neither a text item nor a
     * space item.
     */
    interface ItemBean {
    }

    public static class SpaceItemBean implements ItemBean {
        int color;
        float height;

        public SpaceItemBean(int color, float height) {
            this.color = color;
            this.height = height;
        }
    }

    public static class TextItemBean implements ItemBean {
        CharSequence text;
        int color;
        /**
         * This field is left null by the int-colour constructor, and that null is what makes
         * addItem fall back to color.
         */
        ColorStateList colorStateList;
        float textSize;
        int backgroundColor;
        Object tag;

        public TextItemBean(CharSequence text, int color, float textSize, int backgroundColor, Object tag) {
            this.text = text;
            this.color = color;
            this.textSize = textSize;
            this.backgroundColor = backgroundColor;
            this.tag = tag;
        }

        public TextItemBean(CharSequence text, ColorStateList colorStateList, float textSize, int backgroundColor, Object tag) {
            this.text = text;
            this.colorStateList = colorStateList;
            this.textSize = textSize;
            this.backgroundColor = backgroundColor;
            this.tag = tag;
        }
    }
}
