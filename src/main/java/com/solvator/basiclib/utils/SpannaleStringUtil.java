package com.solvator.basiclib.utils;

import android.graphics.drawable.Drawable;
import android.text.Spannable;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.widget.emoji.EmoticonsData;
import com.solvator.basiclib.widget.span.ImageSpanAlignCenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文字中的表情标签转成图片
 */
public class SpannaleStringUtil {

    /**
     * Each "[name]" tag shorter than 8 characters that has an emoticon image becomes a centred
     * 60x60 image; any other tag stays as plain text.
     */
    public static void addEmotions(Spannable spannable) {
        if (spannable == null) {
            return;
        }
        Matcher matcher = Pattern.compile(StringFormatHelper.regexp_emotion).matcher(spannable);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (end - start >= 8) {
                continue;
            }
            int resId = EmoticonsData.getImageResByName(matcher.group(0));
            if (resId == -1) {
                continue;
            }
            Drawable drawable = ResUtils.getDrawable2(resId);
            if (drawable == null) {
                continue;
            }
            drawable.setBounds(0, 0, 60, 60);
            spannable.setSpan(new ImageSpanAlignCenter(drawable), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
