/*
 * Shows one numbered guide item made of two text views, a number and a line of content. Their text
 * is read from layout attributes during construction and can later be replaced through setNum and
 * setContent.
 */
package com.solvator.componentuser.widget.atyui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.componentuser.R;

public class GuideView extends FrameLayout {
    private Context context;

    private TextView tvNum;
    private TextView tvContent;
    public GuideView(@NonNull Context context) {
        this(context,null);
    }

    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    /**
     * 初始化视图
     *
     * @param attrs
     */
    private void initView(AttributeSet attrs) {
        // Both text views are looked up right after inflation, so the setters work at any point
        // once construction has finished.
        View inflate = LayoutInflater.from(context).inflate(R.layout.user_guide_layout, this);
        tvNum = inflate.findViewById(R.id.tv_num);
        tvContent = inflate.findViewById(R.id.tv_content);
        if (attrs != null) {
            // Each attribute may be a literal or a string resource, and non-empty resource text
            // wins. For example, user_guideview_num="@string/x" takes ResUtils' text, while a
            // literal "3" has resource id 0 and keeps the value from getString.
            TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.User_GuideView);
            String num = styledAttributes.getString(R.styleable.User_GuideView_user_guideview_num);
            int numResId = styledAttributes.getResourceId(R.styleable.User_GuideView_user_guideview_num, 0);
            if (numResId != 0 && !TextUtils.isEmpty(ResUtils.getString2(numResId))) {
                num = ResUtils.getString2(numResId);
            }
            // Empty or missing attribute text leaves whatever text the layout file already shows.
            if (!TextUtils.isEmpty(num)) {
                tvNum.setText(num);
            }

            String content = styledAttributes.getString(R.styleable.User_GuideView_user_guideview_content);
            int contentResId = styledAttributes.getResourceId(R.styleable.User_GuideView_user_guideview_content, 0);
            if (contentResId != 0 && !TextUtils.isEmpty(ResUtils.getString2(contentResId))) {
                content = ResUtils.getString2(contentResId);
            }
            if (!TextUtils.isEmpty(content)) {
                tvContent.setText(content);
            }
            // The typed array must be recycled once both attributes are read. This whole block is
            // skipped when no attributes are given.
            styledAttributes.recycle();
        }


    }

    /**
     * Null or empty input is ignored, so neither setter can clear a text view.
     */
    public void setContent(String content){
        if(!TextUtils.isEmpty(content)){
            tvContent.setText(content);
        }
    }
    public void setNum(String num){
        if(!TextUtils.isEmpty(num)){
            tvNum.setText(num);
        }
    }
}
