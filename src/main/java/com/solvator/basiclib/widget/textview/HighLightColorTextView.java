/*
 * Colors every match of a regular expression in a string with one color. The work runs on a newly
 * started thread. The spannable is built there, and the callback is invoked on that same worker
 * thread with the given type and the result. The view's own text is not changed, so the caller
 * applies the result, and touching the view must happen back on the UI thread.
 */
package com.solvator.basiclib.widget.textview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solvator.basiclib.callback.CallBack;
import com.solvator.basiclib.data.viewmodel.CallBackObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description 高亮分段颜色textview
 */

public class HighLightColorTextView extends AppCompatTextView {
    public HighLightColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getSpannable(final String text, final String regex, final int color, final int type,
            final CallBack<CallBackObject> callBack){
        new Thread(new Runnable() {
            @Override
            public void run() {

                String key = regex;
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                // The regex is compiled on each call. An invalid pattern throws on the worker
                // thread, and then the callback is never reached.
                Pattern pattern = Pattern.compile(key);

                Matcher matcher = pattern.matcher(text);

                while (matcher.find()) {
                    //给匹配到的文本指定字体颜色
                    builder.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
                // Called from the worker thread, not the main thread.
                callBack.onCallBack(new CallBackObject(type, builder));
            }
        }).start();
    }
}
