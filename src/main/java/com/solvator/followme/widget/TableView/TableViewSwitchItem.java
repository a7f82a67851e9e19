/*
 * Builds a table row with a title and a SwitchView toggle by inflating view_table_view_switch_item
 * into itself and finding the title, switch and bottom divider. The constructor applies the title
 * and divider flag read from the tableView styleable. The switch itself is not configured here;
 * callers reach it through getSwitch.
 */
package com.solvator.followme.widget.TableView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.followme.widget.SwitchView;

public class TableViewSwitchItem extends LinearLayout {
    private Context context;
    private TextView mTextTitle;
    private SwitchView mSwitch;
    private DividerLine bottomLine;

    public TableViewSwitchItem(Context context) {
        this(context, null);
    }

    public TableViewSwitchItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableViewSwitchItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // 获取layout
        View layout = LayoutInflater.from(context).inflate(R.layout.view_table_view_switch_item, this);

        // 获取标题和开关
        this.mTextTitle = (TextView) layout.findViewById(R.id.tableview1);

        this.mSwitch = (SwitchView) layout.findViewById(R.id.tableview2);

        //下划线
        bottomLine =  layout.findViewById(R.id.bottom_line);
        // 获得属性(tableView 属性下标)
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.tableView, defStyleAttr, 0);
        // Index 5 is the same title slot the other table rows read, so changing the styleable
        // order affects all three classes.
        String title = typedArray.getString(5);

        boolean bottomLineVisibleTag =typedArray.getBoolean(4,false);
        // The divider defaults to hidden when the attribute is absent; setBottomLineVisibility can
        // change it later.
        bottomLine.setVisibility(bottomLineVisibleTag ? View.VISIBLE : View.GONE);


        // A blank or missing title leaves the title view as the layout declares it.
        if (!StringUtils.isBlank(title)) {
            this.mTextTitle.setText(title);
            this.mTextTitle.setVisibility(View.VISIBLE);
        }

        typedArray.recycle();
    }

    /**
     * Returns the live switch view; callers manage its state themselves.
     */
    public SwitchView  getSwitch(){
        return this.mSwitch;
    }
    public void setBottomLineVisibility(int visibility){
        bottomLine.setVisibility(visibility);
    }

    /**
     * 设置标题
     */
    public void setTitle(int resid) {
        // Each title setter forces the title visible, which covers the case where the constructor
        // skipped a blank title.
        mTextTitle.setText(resid);
        mTextTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 设置标题
     */
    public void setTitle(CharSequence text) {
        mTextTitle.setText(text);
        mTextTitle.setVisibility(View.VISIBLE);
    }
}
