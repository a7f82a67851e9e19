/*
 * Builds a table row with a title, a SwitchButton and an optional bottom divider; it inflates a
 * fixed layout, then reads the title and show_line values from the same tableView attributes as
 * the plain table row. The switch state itself is neither read nor set here; callers work with it
 * through getSwitch.
 */
package com.solvator.basiclib.widget.itemview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.switchbutton.SwitchButton;

/**
 * 自定义开关控件
 */
public class TableViewSwitchItem extends LinearLayout {
    private Context context;

    private TextView mTextTitle;
    private SwitchButton mSwitch;

    private DividerLine bottomLine;

    public TableViewSwitchItem(Context context) {
        this(context, null);
    }

    public TableViewSwitchItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableViewSwitchItem(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout is inflated before the attributes are read, so the title and divider views
        // exist when the values are applied.
        super(context, attrs, defStyleAttr);

        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_table_view_switch_item, this);
        mTextTitle = (TextView) rootView.findViewById(R.id.table_view1);
        mSwitch = (SwitchButton) rootView.findViewById(R.id.table_view2);
        bottomLine = (DividerLine) rootView.findViewById(R.id.bottom_line);
        TypedArray tableArray = context.obtainStyledAttributes(attrs, R.styleable.tableView, defStyleAttr, 0);
        int titleId=R.styleable.tableView_title;
        String title =tableArray.getString(titleId);
        int stringTitleId=tableArray.getResourceId(titleId ,0);
        // A title given as a resource reference replaces the literal string when the lookup
        // returns non-empty text; a literal string gives an ID of 0 and is kept.
        if (stringTitleId != 0&&!TextUtils.isEmpty(ResUtils.getString2(stringTitleId))) {
            title = ResUtils.getString2(stringTitleId);
        }
        boolean isShowLine = tableArray.getBoolean(R.styleable.tableView_show_line, false);
        bottomLine.setVisibility(isShowLine ? VISIBLE : GONE);
        // A blank title leaves the title view with the visibility and text from the layout.
        if (!StringUtils.isBlank(title)) {
            mTextTitle.setText(title);
            mTextTitle.setVisibility(VISIBLE);
        }
        tableArray.recycle();
    }

    public DividerLine getDividerLine() {
        return bottomLine;
    }

    /**
     * Callers attach listeners and change the checked state through the returned view.
     */
    public SwitchButton getSwitch() {
        return mSwitch;
    }

    public TextView getTitle() {
        return mTextTitle;
    }

    public void setBottomLineVisibility(int visibility) {
        bottomLine.setVisibility(visibility);
    }

    public void setTitle(int res) {
        mTextTitle.setText(res);
        mTextTitle.setVisibility(VISIBLE);
    }

    public void setTitle(CharSequence text) {
        mTextTitle.setText(text);
        mTextTitle.setVisibility(VISIBLE);
    }

    /**
     * The argument is passed to setTextColor, so it must be a colour value rather than a resource
     * ID.
     */
    public void setTitleColor(int res) {
        mTextTitle.setTextColor(res);
    }
}
