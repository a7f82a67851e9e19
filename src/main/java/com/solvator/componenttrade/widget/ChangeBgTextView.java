/*
 * Compound view that places a text label over a background view and switches that background
 * between R.mipmap.transport and a selected shape. The constructor inflates
 * view_change_bg_textview into itself and reads the label from the change_bg_text_view attributes.
 * A resolved string resource takes priority over the raw string. backgroundRes records which
 * background was last applied, so isSelectedBackground can answer without inspecting the drawable.
 */
package com.solvator.componenttrade.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.componenttrade.R;

public class ChangeBgTextView extends RelativeLayout {

    private TextView bgView;
    private TextView textView;
    /**
     * Starts as R.mipmap.transport, but the constructor does not apply it to bgView, so the
     * layout's own background stays in place until resetBackground or selectBackground runs.
     */
    private int backgroundRes = R.mipmap.transport;

    public ChangeBgTextView(Context context) {
        this(context,null);
    }

    public ChangeBgTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ChangeBgTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With this as root, the layout is attached as children of this RelativeLayout and the
        // returned view is this, so the lookups below search those children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_change_bg_textview, this);
        bgView = view.findViewById(R.id.bg);
        textView = (TextView) view.findViewById(R.id.text);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.change_bg_text_view);
        String text  = ta.getString(R.styleable.change_bg_text_view_text);
        int textRes = ta.getResourceId(com.solvator.basiclib.R.styleable.change_bg_text_view_text, 0);
        // A nonzero resource id replaces the raw string only if ResUtils.getString2 gives
        // non-empty text for it; otherwise the getString value, possibly null, is kept.
        if (textRes != 0 && !TextUtils.isEmpty(ResUtils.getString2(textRes))) {
            text = ResUtils.getString2(textRes);
        }

        ta.getResourceId(R.styleable.change_bg_text_view_icon, R.mipmap.icon_attention);

        // When the attribute is absent, text is null, which TextView shows as empty.
        textView.setText(text);
        // Recycled after the last read; the TypedArray must not be used past this point.
        ta.recycle();
    }

    /**
     * res is a string resource id passed to TextView.setText(int).
     */
    public void setText(int res){
        textView.setText(res);
    }
    public void setText(String text){
        textView.setText(text);
    }

    public void setTextColor(int color){
        textView.setTextColor(color);
    }

    public void setTextSize(float size) {
        // The size is in scaled pixels, so it follows the user's font scale; for example, 14 gives
        // 14sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 重置背景，让图片不显示
     */
    public void resetBackground(){
        // The field and bgView are updated together so that isSelectedBackground stays in step
        // with what is shown.
        backgroundRes = R.mipmap.transport;
        bgView.setBackgroundResource(R.mipmap.transport);
    }

    public boolean isSelectedBackground(){
        // True only after selectBackground and before the next resetBackground.
        return R.drawable.shape_blog_type_select_bg == backgroundRes;
    }

    /**
     * 设置选中背景
     */
    public void selectBackground(){
        // The field is set before the view so that both name the same drawable.
        backgroundRes = R.drawable.shape_blog_type_select_bg;
        bgView.setBackgroundResource(R.drawable.shape_blog_type_select_bg);
    }

    public String getText() {
        // An unset or null label yields an empty string rather than null.
        return textView.getText().toString();
    }
}
