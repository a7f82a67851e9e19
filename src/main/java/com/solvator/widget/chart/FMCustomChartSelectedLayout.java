/*
 * A chart card layout with a bold title at the top left, a clickable selection label with an arrow
 * icon at the top right, and one content view placed under the title. Constructors add no
 * children: the first addBelowTitle call builds the title and label, then adds the given view
 * below the title; later calls, or any call once the layout already has children, do nothing.
 * Clicking the label shows the list popup built by setPopupItems or supplied through
 * setPopupWindow. The color fields are read only while the children are built, so changing them
 * afterwards does not restyle existing views.
 */
package com.solvator.widget.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.widget.R;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;

public class FMCustomChartSelectedLayout extends RelativeLayout {

    private TextView titleTextView;

    private TextView selectedTextView;

    /**
     * Stays null until setPopupItems or setPopupWindow is called; clicks on the label are ignored
     * while it is null.
     */
    private QMUIListPopup popupWindow;

    /**
     * Applied by initViews when the title is created, so it must be set before the first
     * addBelowTitle call to have any effect.
     */
    private int titleTextColor = Color.parseColor("#666666");
    private int selectedTextColor = Color.parseColor("#333333");


    public FMCustomChartSelectedLayout(Context context) {
        super(context);
    }

    public FMCustomChartSelectedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FMCustomChartSelectedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Builds and adds exactly two children, which makes getChildCount non-zero and blocks later
     * addBelowTitle calls.
     */
    private void initViews(Context context) {

        int paddingX = getResources().getDimensionPixelOffset(R.dimen.x40);
        int paddingY = getResources().getDimensionPixelOffset(R.dimen.y40);
        titleTextView = new TextView(context);

        titleTextView.setTextSize(20);
        titleTextView.setTextColor(titleTextColor);
        titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        // The id lets the content view be anchored with a BELOW rule in addBelowTitle.
        titleTextView.setId(R.id.title_text);


        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(ALIGN_PARENT_TOP);
        titleParams.addRule(ALIGN_PARENT_LEFT);
        titleParams.leftMargin = paddingX;
        titleParams.topMargin = paddingY;
        titleTextView.setLayoutParams(titleParams);


        selectedTextView = new TextView(context);
        selectedTextView.setTextColor(selectedTextColor);
        selectedTextView.setTextSize(16);
        // The arrow icon is drawn to the right of the label text, spaced by the x10 dimension.
        selectedTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up_arrow, 0);
        selectedTextView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.x10));

        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.addRule(ALIGN_PARENT_RIGHT);
        params2.addRule(ALIGN_PARENT_TOP);
        params2.rightMargin = paddingX;
        params2.topMargin = paddingY;
        selectedTextView.setLayoutParams(params2);

        // The popup is looked up when the click happens, so a popup set later is still shown.
        selectedTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null){
                    popupWindow.show(v);
                }
            }
        });

        addView(titleTextView);
        addView(selectedTextView);

    }


    /**
     * Children are added only when the layout is still empty: the title and label first, then the
     * given view.
     */
    public void addBelowTitle(View view) {
        if (getChildCount() > 0) {
            return;
        } else {
            initViews(getContext());
        }

        LayoutParams params = (LayoutParams) view.getLayoutParams();
        // Reuses the view's params if it has any, otherwise fills the parent; the BELOW rule and
        // top margin are then added to them.
        params = params == null ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) : params;

        params.addRule(BELOW, R.id.title_text);
        params.topMargin = getResources().getDimensionPixelOffset(R.dimen.y30);

        addView(view, params);
    }


    /**
     * Each call builds a new popup and replaces the previous one; the items array is read by the
     * adapter whenever the list is shown.
     */
    public void setPopupItems(final String[] items, AdapterView.OnItemClickListener listener) {
        final int itemPaddingH = getResources().getDimensionPixelOffset(R.dimen.x30);
        final int itemPaddingV = getResources().getDimensionPixelOffset(R.dimen.y20);
        popupWindow = new QMUIListPopup(getContext(), 1, new BaseAdapter() {
            @Override
            public int getCount() {
                return items.length;
            }

            @Override
            public Object getItem(int position) {
                return items[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new TextView is built for every position rather than reusing convertView.
                TextView textView = new TextView(parent.getContext());
                textView.setText(items[position]);
                textView.setTextSize(16);
                textView.setPadding(itemPaddingH, itemPaddingV, itemPaddingH, itemPaddingV);
                textView.setGravity(Gravity.CENTER);

                return textView;
            }
        });
        // The popup is the x194 dimension wide and one y80 height per item tall, e.g. 3 items make
        // it three times y80.
        popupWindow.create(getResources().getDimensionPixelOffset(R.dimen.x194),
                getResources().getDimensionPixelOffset(R.dimen.y80) * items.length, listener);
    }

    public QMUIListPopup getPopupWindow() {
        return popupWindow;
    }

    public void setPopupWindow(QMUIListPopup popupWindow) {
        this.popupWindow = popupWindow;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    /**
     * Only stores the value; it takes effect if set before the label is built.
     */
    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public TextView getSelectedTextView() {
        return selectedTextView;
    }

    /**
     * Replaces the stored reference only; the new view is not added to this layout.
     */
    public void setSelectedTextView(TextView selectedTextView) {
        this.selectedTextView = selectedTextView;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    /**
     * Replaces the stored reference only; the layout's children and the BELOW anchor are
     * unchanged.
     */
    public void setTitleTextView(TextView titleTextView) {
        this.titleTextView = titleTextView;
    }
}
