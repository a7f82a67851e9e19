/*
 * Title and value pair inflated from a layout and configured from the horizontal_text_view
 * attributes: texts, colors, pixel text sizes, the value's top margin, a value type and a
 * dollar-color flag. setValue(String) always writes the text. For the money type it also parses
 * the text as a double and passes it, with changeColorWithDollar, to
 * TextViewUtil.setColorWithDollar; the numeric type leaves the color alone. The constructor sends
 * the initial value through setValue so the same rule applies from the start.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.utils.TextViewUtil;

/**
 * Description: 上标题下数值的组合view
 */
public class VectorTextView extends LinearLayout {

    /*
     * 带不带$的数值
     */
    public static final int VALUE_TYPE_MONEY    = 0;
    public static final int VALUE_TYPE_NUMERIC  = 1;

    private TextView title;
    private TextView value;
    private View view;
    private Context mContext;

    // 默认值的颜色
    private int defaultColor = R.color.black;

    /**
     * Expected to be VALUE_TYPE_MONEY or VALUE_TYPE_NUMERIC; any other value behaves like numeric,
     * because setValue only acts on the money case.
     */
    int valueType;

    boolean changeColorWithDollar;

    public VectorTextView(Context context) {
        this(context,null);
    }

    public VectorTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VectorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        view = LayoutInflater.from(context).inflate(R.layout.view_horizontal_text,this);
        title= (TextView) view.findViewById(R.id.title);
        value= (TextView) view.findViewById(R.id.value);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.horizontal_text_view,
                defStyleAttr,0);

        // -1 marks an unset size, so the layout's own text sizes stay unless the attribute is
        // given; sizes are applied in pixels.
        float titleTextSize = arr.getDimensionPixelSize(4,(int)(-1));
        float valueTextSize = arr.getDimensionPixelSize(5,(int)(-1));

        // getDimension returns pixels, so the fallback is 5 raw pixels with no density scaling.
        float valueMarginTop=arr.getDimension(7,5.0f);
        String titleText=arr.getString(0);
        String valueText=arr.getString(1);
        int titleTextColor= arr.getColor(2,
                getResources().getColor(defaultColor));
        int valueTextColor= arr.getColor(3,
                getResources().getColor(defaultColor));

        valueType=arr.getInt(8,VALUE_TYPE_NUMERIC);
        changeColorWithDollar=arr.getBoolean(6,false);

        if (-1!=titleTextSize){
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleTextSize);
        }
        if (-1!=valueTextSize){
            value.setTextSize(TypedValue.COMPLEX_UNIT_PX,valueTextSize);
        }

        if (titleText!=null){
            title.setText(titleText);
        }
        if (valueText!=null){
            value.setText(valueText);
        }

        title.setTextColor(titleTextColor);
        value.setTextColor(valueTextColor);

        // These new wrap-content params replace whatever the layout gave the value view and carry
        // only the top margin.
        LinearLayout.LayoutParams mLayoutParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        mLayoutParams.setMargins(0, (int) valueMarginTop,0,0);
        value.setLayoutParams(mLayoutParams);
        // Runs after valueType is read, so a money-type view colors its initial value too.
        setValue(valueText != null ? valueText : "0");

        arr.recycle();
    }

    public TextView getValueTextView(){
        return value;
    }

    public void setTitle(int resId){
        title.setText(resId);
    }

    public void setTitle(String t){
        title.setText(t);
    }

    public void setTitleAndValue(String t,String v){
        if (!StringUtils.isBlank(t)) {
            title.setText(t);
        }
        if (!StringUtils.isBlank(v)) {
            value.setText(v);
        }
    }

    public void setValue(int v){
        // The int goes to TextView.setText(int), so it is treated as a string resource id, not as
        // a number to print.
        value.setText(v);
    }

    public void setValue(String v){
        // 判断是否是数值类型的，是数值类型的话按照正负返回相应的颜色
        value.setText(v);
        switch (valueType){
            case VALUE_TYPE_MONEY:
                try {
                    // Text such as "-3.5" parses to a double and is passed on with the flag. Null
                    // or non-numeric text throws, is logged, and leaves the new text shown with
                    // its color unchanged.
                    Double mValue = Double.valueOf(v);
                    TextViewUtil.setColorWithDollar(mContext,value,mValue.doubleValue(),changeColorWithDollar);
                }catch (Exception e){
                    LogUtils.e(e.toString());
                }
                break;
        }
    }

    public void setValue(String v,int type){
        // The type is stored, so it also governs every later setValue(String) call.
        valueType=type;
        setValue(v);
    }

    public void setValueGravity(int gravity){
        // Sets the gravity of this LinearLayout itself, so it positions both the title and value
        // children.
        setGravity(gravity);
    }
}
