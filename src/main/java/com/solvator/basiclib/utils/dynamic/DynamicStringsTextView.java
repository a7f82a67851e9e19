package com.solvator.basiclib.utils.dynamic;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView 的变体，替换字符串
 * 使用动态字符串的属性。
 */
public class DynamicStringsTextView extends AppCompatTextView {

    private static final String TAG = DynamicStringsTextView.class.getSimpleName();

    /**
     * 构造函数。
     *
     * @param context 用于构造视图的上下文。
     */
    public DynamicStringsTextView(Context context) {
        this(context, null);
    }

    /**
     * 构造函数。
     *
     * @param context 用于构建视图的上下文。
     * @param attrs   视图的属性。
     */
    public DynamicStringsTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数。
     *
     * @param context      用于构建视图的上下文。
     * @param attrs        视图的属性。
     * @param defStyleAttr Theme 属性 ID，用于提供默认属性
     */
    public DynamicStringsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The delegate is attached after super has applied attrs. This class gets it even when no
        // layout factory is installed.
        super(context, attrs, defStyleAttr);

        // Null when the context does not provide the dynamic-strings service, for example while
        // the update flag is off.
        DynamicStrings dynamicStrings = (DynamicStrings) context.getSystemService(DynamicStrings.SERVICE_NAME);
        new DynamicStringsTextViewDelegate(dynamicStrings, this, attrs);
    }
}
