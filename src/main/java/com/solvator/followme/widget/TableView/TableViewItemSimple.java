/*
 * Builds a simpler two-text row by inflating view_table_view_item_simple into itself, holding a
 * title, a value and a bottom divider. The constructor reads the title and divider flag from the
 * tableView styleable by the same raw indices the other table rows use. The value is set only
 * after construction, through setValue, setValueColor or the returned TextView.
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
import com.solvator.basiclib.widget.line.DividerLine;

public class TableViewItemSimple extends LinearLayout {
    private final Context context;
    private TextView mTextTitle, mTextValue;
    private DividerLine bottomLine;

    public TableViewItemSimple(Context context) {
        this(context, null);
    }

    public TableViewItemSimple(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableViewItemSimple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // 获取layout
        View layout = LayoutInflater.from(context).inflate(R.layout.view_table_view_item_simple, this);

        // 获取TextView
        this.mTextTitle = (TextView) layout.findViewById(R.id.name);

        this.mTextValue = (TextView) layout.findViewById(R.id.value);

        //下划线
        bottomLine =  layout.findViewById(R.id.bottom_line);
        // 获得属性(tableView 属性下标)
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.tableView, defStyleAttr, 0);
        String title = typedArray.getString(5);
        boolean bottomLineVisibleTag =typedArray.getBoolean(4,false);
        // Recycled right after the two reads; both values have already been copied into locals, so
        // the code below can still use them.
        typedArray.recycle();

        // Set even when the attribute is missing, which gives the title null text, shown as empty.
        // The other rows skip blank titles instead.
        this.mTextTitle.setText(title);
        bottomLine.setVisibility(bottomLineVisibleTag ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置标题
     */
    public void setTitle(int resid) {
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

    public TextView getValueTextView() {
        return this.mTextValue;
    }

    public void setValue(String value){
        this.mTextValue.setText(value);
    }

    public void setValueColor(int color){
        // Takes a color resource id and resolves it through the view's resources, unlike
        // TableViewItem.setIntroduceColor, which takes a color value. A raw color passed here
        // would fail the resource lookup.
        this.mTextValue.setTextColor(getResources().getColor(color));
    }

}
