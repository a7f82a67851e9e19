/*
 * Turns plain text into styled spannable text and sets it on a TextView.
 * convertNormalStringToSpannableString can linkify mentions, web URLs and topics. It removes the
 * underline from every clickable span when the view already shows spannable text. It then calls
 * addEmotions, which covers short emotion-pattern matches with centred image spans, before the
 * result is set on the view and returned.
 */
package com.solvator.basiclib.utils;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.widget.emoji.EmoticonsData;
import com.solvator.followme.matcher.BlogPattern;
import com.solvator.basiclib.widget.span.ImageSpanAlignCenter;
import com.solvator.followme.widget.NoUnderlineSpan;

import java.util.regex.Matcher;

public class SpannaleStringUtil {

    public static void addEmotions(Spannable spannableString) {
        Matcher matcher = BlogPattern.EMOTION.matcher(spannableString);
        while (matcher.find()) {
            final String key = matcher.group(0);
            final int start = matcher.start();
            final int end = matcher.end();

            // Only matches shorter than 8 characters are looked up; a longer match stays as plain
            // text.
            if (end - start < 8) {
                int emotionsResId = 0;
                try {
                    emotionsResId = EmoticonsData.getImageResByName(key);
                    Drawable drawable = FollowMeApp.getInstance().getResources()
                            .getDrawable(emotionsResId);
                    // Every emotion image is sized to a fixed 60x60 pixels, whatever the text size
                    // of the view.
                    drawable.setBounds(0, 0, 60, 60);
                    spannableString.setSpan(new ImageSpanAlignCenter(drawable), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    //如果匹配规则与表情不符，那么图片解析不出来，会抛出异常，不需要处理
                }
            }
        }
    }

    public static SpannableString convertNormalStringToSpannableString(TextView textView, String
            content) {
        // Passes true, so the default path always adds links.
        return convertNormalStringToSpannableString(textView, content, true);
    }

    public static SpannableString convertNormalStringToSpannableString(TextView textView, String
            content, boolean disableForegroundColor) {
        // Text wrapped entirely in brackets, such as "[smile]", becomes "[smile] ", so an emotion
        // span there ends before the last character.
        if (content.startsWith("[") && content.endsWith("]")) {
            content += " ";
        }

        SpannableString spannableString = SpannableString.valueOf(content);

        // When the flag is true, mention, web URL and topic links are added; when it is false, no
        // link spans are created.
        if (disableForegroundColor) {
            Linkify.addLinks(spannableString, BlogPattern.MENTION, "com.solvator.followme.mention://");
            Linkify.addLinks(spannableString, BlogPattern.WEB_URL, "http://");
            Linkify.addLinks(spannableString, BlogPattern.TOPIC, "com.solvator.followme.topic://");
        }

        // Tests the text the view shows before this call, not the new content, and then covers
        // each ClickableSpan's exact range with a NoUnderlineSpan.
        if (textView.getText() instanceof Spannable) {
            ClickableSpan[] urlSpans = spannableString.getSpans(0, spannableString.length(),
                    ClickableSpan.class);
            for (ClickableSpan urlSpan : urlSpans) {
                spannableString.setSpan(
                        new NoUnderlineSpan(),
                        spannableString.getSpanStart(urlSpan),
                        spannableString.getSpanEnd(urlSpan),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Emotions are added after the links, so an emotion match inside a link keeps both spans.
        addEmotions(spannableString);

        // Sets the text on the view as a side effect; the returned object is the same one the view
        // was given.
        textView.setText(spannableString);

        return spannableString;
    }
}
