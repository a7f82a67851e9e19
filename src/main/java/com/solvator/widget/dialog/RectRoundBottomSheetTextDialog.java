/*
 * Builds a QMUI bottom sheet with two rounded sections stacked vertically in one container; "left"
 * is the upper section and "right" the lower one. Items are queued with a column and turned into
 * rows by create(). create() clears both sections and textViews, rebuilds the rows in insertion
 * order and sends each to its section. It then moves the container into the new sheet and attaches
 * the dismiss listener. textViews lets a single-choice click restyle every other text row. A bold
 * item together with selectedColor shows a row as preselected when the sheet is built.
 */
package com.solvator.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.solvator.widget.R;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.ArrayList;
import java.util.List;

public class RectRoundBottomSheetTextDialog {
    private Context context;
    /**
     * Holds every text row of the current build from both sections, in build order. Single-choice
     * clicks restyle rows through this list, and create() and clear() empty it so rows from an
     * earlier build are never touched.
     */
    private List<TextView> textViews;
    private LinearLayout container;
    /**
     * 0 means unset, in which case bold rows and single-choice selections keep their own colours.
     * As a result, fully transparent black (int 0) cannot be used as the selected colour.
     */
    private int selectedColor = 0;
    private LinearLayout leftColumn;
    private LinearLayout rightColumn;
    private ArrayList<ItemBean> items = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private DialogInterface.OnDismissListener dismissListener;
    private ItemClickWithTagListener itemClickWithTagListener;
    /**
     * When true, a click also makes the tapped row the only bold text row in either section.
     */
    private boolean singleChoice = false;

    /**
     * Read only inside create(), so it must be set before create() to reach the sheet. Unlike the
     * other setters, it cannot be chained.
     */
    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public RectRoundBottomSheetTextDialog(Context context) {
        this.context = context;
        textViews = new ArrayList<>();
        // getDimension gives pixels and the cast truncates them. The same margin serves for the
        // outer sides and for the gap between the sections.
        int horizontalMargin = (int) this.context.getResources().getDimension(R.dimen.y20);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(-1, -2);
        containerParams.gravity = Gravity.CENTER_HORIZONTAL;
        container.setLayoutParams(containerParams);

        leftColumn = new LinearLayout(context);
        leftColumn.setOrientation(LinearLayout.VERTICAL);
        leftColumn.setBackgroundResource(R.drawable.widget_rect_round_bottomsheet_background);
        LinearLayout.LayoutParams leftColumnContainerParams = new LinearLayout.LayoutParams(-1, -2);
        // With margin m, the upper section gets m at the sides, 0 above and m/2 below, while the
        // lower one gets m/2 above and m below. With m = 20 the gap is 10 + 10 = 20, matching the
        // outer edges; an odd m loses half a pixel to integer division.
        leftColumnContainerParams.setMargins(horizontalMargin, 0, horizontalMargin, horizontalMargin / 2);
        leftColumnContainerParams.gravity = Gravity.CENTER_HORIZONTAL;
        leftColumn.setLayoutParams(leftColumnContainerParams);
        // As with the lower section, this divider is drawn only after setLeftDividers chooses a
        // mode.
        leftColumn.setDividerDrawable(context.getResources().getDrawable(R.drawable.widget_list_divider_horizontal));

        rightColumn = new LinearLayout(context);
        rightColumn.setOrientation(LinearLayout.VERTICAL);
        rightColumn.setBackgroundResource(R.drawable.widget_rect_round_bottomsheet_background);
        LinearLayout.LayoutParams containerParams1 = new LinearLayout.LayoutParams(-1, -2);
        containerParams1.setMargins(horizontalMargin, horizontalMargin / 2, horizontalMargin, horizontalMargin);
        containerParams1.gravity = Gravity.CENTER_HORIZONTAL;
        rightColumn.setLayoutParams(containerParams1);
        rightColumn.setDividerDrawable(context.getResources().getDrawable(R.drawable.widget_list_divider_horizontal));
        // The sections are added once and never removed, and create() only empties them, so
        // leftColumn always stays above rightColumn.
        container.addView(leftColumn);
        container.addView(rightColumn);
    }

    /**
     * Unlike create(), this also drops the queued items, so the next create() builds an empty
     * sheet until new rows are added.
     */
    public void clear() {
        items.clear();
        textViews.clear();
        leftColumn.removeAllViews();
        rightColumn.removeAllViews();
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    /**
     * Takes LinearLayout.SHOW_DIVIDER_* flags and applies them only to the lower section.
     */
    public RectRoundBottomSheetTextDialog setRightDividers(int showDividers) {
        rightColumn.setShowDividers(showDividers);
        return this;
    }

    public RectRoundBottomSheetTextDialog setLeftDividers(int showDividers) {
        leftColumn.setShowDividers(showDividers);
        return this;
    }

    /**
     * Queues a spacer of y10 height in the QMUI background colour, always in the upper section.
     */
    public RectRoundBottomSheetTextDialog addDefaultSpace() {
        float height = context.getResources().getDimension(R.dimen.y10);
        int color = context.getResources().getColor(R.color.qmui_config_color_background);
        return addSpace(color, height, TextItemBean.COLUMN_LEFT);
    }

    /**
     * Any column value other than COLUMN_LEFT, such as 0 or COLUMN_RIGHT, places the row in the
     * lower section.
     */
    public RectRoundBottomSheetTextDialog addSpace(@ColorInt int color, float height, int column) {
        items.add(new SpaceItemBean(color, height, column));
        return this;
    }

    public RectRoundBottomSheetTextDialog addText(CharSequence text, @ColorInt int color, float textSize, Object tag, int column) {
        items.add(new TextItemBean(text, color, textSize, tag, column));
        return this;
    }

    /**
     * minHeight is in pixels, and 0 selects the y116 default. bold makes the row start out
     * selected; see addItem.
     */
    public RectRoundBottomSheetTextDialog addTextWithOptions(CharSequence text, @ColorInt int color, float textSize, Object tag, int column, boolean bold, int minHeight) {
        TextItemBean textItem = new TextItemBean(text, color, textSize, tag, column);
        textItem.setBold(bold);
        textItem.setMinHeight(minHeight);
        items.add(textItem);
        return this;
    }

    /**
     * Like addText, but the row's colour comes from a ColorStateList, and bold and minHeight keep
     * their defaults.
     */
    public RectRoundBottomSheetTextDialog addTextWithStateColor(CharSequence text, ColorStateList stateColor, float textSize, Object tag, int column) {
        items.add(new TextItemBean(text, stateColor, textSize, tag, column));
        return this;
    }

    public RectRoundBottomSheetTextDialog addTextWithStateColorAndOptions(CharSequence text, ColorStateList stateColor, float textSize, Object tag, int column, boolean bold, int minHeight) {
        TextItemBean textItem = new TextItemBean(text, stateColor, textSize, tag, column);
        textItem.setBold(bold);
        textItem.setMinHeight(minHeight);
        items.add(textItem);
        return this;
    }

    /**
     * Each call builds a new sheet from the same items and views, and any sheet from an earlier
     * call loses the container.
     */
    public QMUIBottomSheet create() {
        QMUIBottomSheet bottomSheet = new QMUIBottomSheet(context);
        // Both sections and textViews are reset before rebuilding. Without this, rows would repeat
        // and single choice would restyle views from an earlier build.
        leftColumn.removeAllViews();
        rightColumn.removeAllViews();
        textViews.clear();
        for (int i = 0; i < items.size(); i++) {
            addItem(bottomSheet, items.get(i), i);
        }
        if (container != null) {
            // Detaches the container from an earlier sheet, since adding a view that already has a
            // parent throws.
            ViewGroup parent = (ViewGroup) container.getParent();
            if (parent != null) {
                parent.removeView(container);
            }
        }
        bottomSheet.addContentView(container);
        // Only the sheet built by this call gets the listener, so a listener set later does not
        // reach sheets that already exist.
        if (dismissListener != null) {
            bottomSheet.setOnDismissListener(dismissListener);
        }
        return bottomSheet;
    }

    /**
     * index is the item's position in items with spacers counted, so it can differ from the row's
     * position within its section.
     */
    private void addItem(QMUIBottomSheet bottomSheet, ItemBean bean, int index) {
        if (bean instanceof TextItemBean) {
            TextItemBean textItemBean = (TextItemBean) bean;
            TextView textView = new TextView(context);
            // The default is written back into the bean, so later create() calls reuse the stored
            // value, and an explicit 0 always becomes the default.
            if (textItemBean.minHeight == 0) {
                textItemBean.minHeight = (int) context.getResources().getDimension(R.dimen.y116);
            }
            // setHeight fixes the exact height, so minHeight is the row's height and not only a
            // floor. For example, minHeight 120 gives a 120 px row whatever its text.
            textView.setHeight(textItemBean.minHeight);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-1, -2);
            textView.setLayoutParams(textParams);
            textView.setGravity(Gravity.CENTER);
            textView.setText(textItemBean.text);
            if (textItemBean.colorStateList != null) {
                textView.setTextColor(textItemBean.colorStateList);
            } else {
                textView.setTextColor(textItemBean.color);
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textItemBean.textSize);
            textView.setTag(textItemBean.tag);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When single choice is off, a click restyles nothing and only notifies the
                    // listeners.
                    if (singleChoice) {
                        // Every other text row in both sections goes back to normal weight. It
                        // also takes the colour of the clicked row's item (its state list if it
                        // has one), not the colour stored in its own item.
                        for (TextView tv : textViews) {
                            // View does not override equals, so this is an identity test and only
                            // the clicked row is skipped.
                            if (tv.equals(textView)) continue;
                            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            if (textItemBean.colorStateList != null) {
                                tv.setTextColor(textItemBean.colorStateList);
                            } else {
                                tv.setTextColor(textItemBean.color);
                            }
                        }
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // Colour order for the clicked row: selectedColor if set, else its own
                        // state list, else its int colour.
                        if (selectedColor != 0) {
                            textView.setTextColor(selectedColor);
                        } else if (textItemBean.colorStateList != null) {
                            textView.setTextColor(textItemBean.colorStateList);
                        } else {
                            textView.setTextColor(textItemBean.color);
                        }
                    }
                    // The listeners run after the restyle and are read from the fields at click
                    // time: the plain listener first, then the tagged one.
                    if (itemClickListener != null) {
                        itemClickListener.onClick(bottomSheet, v, index);
                    }
                    if (null != itemClickWithTagListener) {
                        itemClickWithTagListener.onClick(bottomSheet, v, index, v.getTag());
                    }
                }
            });

            // Only COLUMN_LEFT goes to the upper section, and every other value goes to the lower
            // one.
            if (textItemBean.column == TextItemBean.COLUMN_LEFT) {
                leftColumn.addView(textView);
            } else {
                rightColumn.addView(textView);
            }

            // This runs at build time, so a bold item starts out selected: bold, with
            // selectedColor replacing its own colour when set. Several bold items may show at once
            // until a single-choice click resets the others.
            if (textItemBean.bold) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (selectedColor != 0) {
                    textView.setTextColor(selectedColor);
                }
            } else {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // Only text rows are tracked, so spacers are never restyled by a click.
            textViews.add(textView);
        } else if (bean instanceof SpaceItemBean) {
            TextView textView = new TextView(context);
            SpaceItemBean spaceItemBean = (SpaceItemBean) bean;
            // The height is cut to whole pixels, and spacers get no click listener.
            textView.setHeight((int) spaceItemBean.height);
            textView.setBackgroundColor(spaceItemBean.color);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-1, -2);
            textView.setLayoutParams(textParams);
            if (spaceItemBean.column == TextItemBean.COLUMN_LEFT) {
                leftColumn.addView(textView);
            } else {
                rightColumn.addView(textView);
            }
        }
    }

    public RectRoundBottomSheetTextDialog setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public RectRoundBottomSheetTextDialog setItemClickWithTagListener(ItemClickWithTagListener itemClickWithTagListener) {
        this.itemClickWithTagListener = itemClickWithTagListener;
        return this;
    }

    /**
     * which counts every queued item in build order, spacers and both sections included.
     */
    public interface ItemClickListener {
        void onClick(Dialog dialog, View itemView, int which);
    }

    public interface ItemClickWithTagListener {
        void onClick(Dialog dialog, View itemView, int which, Object tag);
    }

    interface ItemBean {
    }

    public static class SpaceItemBean implements ItemBean {
        int color;
        float height;
        /**
         * The two-argument constructor keeps this default, which places the spacer in the upper
         * section.
         */
        int column = TextItemBean.COLUMN_LEFT;

        public SpaceItemBean(int color, float height) {
            this.color = color;
            this.height = height;
        }

        public SpaceItemBean(int color, float height, int column) {
            this.color = color;
            this.height = height;
            this.column = column;
        }
    }

    /**
     * Holds one queued text row. Exactly one of color and colorStateList is meant to be used, and
     * addItem picks the list when it is non-null.
     */
    public static class TextItemBean implements ItemBean {
        CharSequence text;
        int color;
        ColorStateList colorStateList;
        float textSize;
        Object tag;
        // first (upper) rounded section
        final static public int COLUMN_LEFT = 1;
        // second (lower) rounded section
        final static public int COLUMN_RIGHT = 2;
        /**
         * The four-argument constructors keep this default, which places the row in the upper
         * section.
         */
        int column = COLUMN_LEFT;
        boolean bold = false;
        /**
         * Stays 0 until addItem replaces it with the y116 default in pixels.
         */
        int minHeight = 0;

        public void setMinHeight(int minHeight) {
            this.minHeight = minHeight;
        }

        public void setBold(boolean bold) {
            this.bold = bold;
        }

        public TextItemBean(CharSequence text, int color, float textSize, Object tag) {
            this.text = text;
            this.color = color;
            this.textSize = textSize;
            this.tag = tag;
        }

        public TextItemBean(CharSequence text, int color, float textSize, Object tag, int column) {
            this.text = text;
            this.color = color;
            this.textSize = textSize;
            this.tag = tag;
            this.column = column;
        }

        /**
         * Leaves color at 0, which addItem never reads because the state list is non-null.
         */
        public TextItemBean(CharSequence text, ColorStateList colorStateList, float textSize, Object tag) {
            this.text = text;
            this.colorStateList = colorStateList;
            this.textSize = textSize;
            this.tag = tag;
        }

        public TextItemBean(CharSequence text, ColorStateList colorStateList, float textSize, Object tag, int column) {
            this.text = text;
            this.colorStateList = colorStateList;
            this.textSize = textSize;
            this.tag = tag;
            this.column = column;
        }
    }
}
