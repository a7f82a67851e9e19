/*
 * Helpers for spannable text. deleteEmoji acts as a backspace on an edit text and removes a whole
 * bracketed emoji token at once. getOnlinePriceString colours a price by the sign of its change.
 * imageResToSpannableString covers a string with a drawable image and returns null if that fails.
 */
package com.solvator.followme.utils;

import com.solvator.basiclib.utils.LogUtils;

import com.solvator.basiclib.utils.StringUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.solvator.followme.R;
import com.solvator.basiclib.widget.editText.KeyboardControlEditText;

public class SpannableUtil {
    public static void deleteEmoji(KeyboardControlEditText mLoadableEditText) {
        // Nothing is deleted when the cursor is at position 0 or when the text is blank.
        int selection =  mLoadableEditText.getSelectionStart();
        if (selection > 0) {
            String contentStr =  mLoadableEditText.getText().toString();
            if (!StringUtils.isBlank(contentStr)) {
                String contentBeforeCursor = contentStr.substring(0, selection);

                // A "]" just before the cursor is taken as the end of an emoji token; any other
                // character is removed one at a time.
                if (contentBeforeCursor.endsWith("]")) {
                    // Deletes from the last "[" before the cursor, whatever lies between. For
                    // "ab[smile]" with the cursor at 9, index is 2, so "[smile]" (2 to 9) is
                    // removed, and for "x[a]y]" the whole "[a]y]" goes.
                    int index = contentBeforeCursor.lastIndexOf("[");
                    if (index == -1) {
                        // With no "[" before the cursor, only the "]" itself is removed (length -
                        // 1 equals selection - 1).
                        mLoadableEditText.getEditableText()
                                .delete(contentBeforeCursor.length() - 1, selection);
                    } else {
                        String emojiStr = contentBeforeCursor.subSequence(index,
                                selection).toString();
                        if (emojiStr.startsWith("[")) {
                            mLoadableEditText.getEditableText().delete(index, selection);
                        } else {
                            mLoadableEditText.getEditableText()
                                    .delete(contentBeforeCursor.length() - 1, selection);
                        }
                    }
                } else {
                    // A plain backspace removes the single character just before the cursor.
                    mLoadableEditText.getEditableText().delete(selection - 1, selection);
                }
            }
        }
    }

    public static SpannableString getOnlinePriceString(@NonNull Context context, @NonNull String
            currentPrice, double diff) {
        SpannableString ss = new SpannableString(currentPrice);
        // A positive diff colours the whole price green, a negative one red, and zero grey. NaN
        // fails both comparisons, so it is also grey.
        if (diff > 0) {
            ForegroundColorSpan green = new ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.color_00b876));
            ss.setSpan(green, 0, currentPrice.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (diff < 0) {
            ForegroundColorSpan red = new ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.color_f56262));
            ss.setSpan(red, 0, currentPrice.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ForegroundColorSpan grey = new ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.grey));
            ss.setSpan(grey, 0, currentPrice.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ss;
    }

    /**
     * 图片转化为SpannableString
     */
    public static SpannableString imageResToSpannableString(Context context, @DrawableRes int
            drawableRes, String s) {
        SpannableString spannableString = null;
        try {
            // Any failure, such as an unknown resource id, is caught below and gives a null
            // result, so callers must handle null.
            Drawable drawable = context.getResources().getDrawable(drawableRes);
            // The image is fixed at 60x60 pixels and aligned to the bottom of the line.
            drawable.setBounds(0, 0, 60, 60);
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            spannableString = new SpannableString(s);
            // The image span covers all of s, so the text of s is replaced on screen by the single
            // image.
            spannableString.setSpan(imageSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (Exception e) {
            LogUtils.e(e.toString());
            spannableString = null;
        }
        return spannableString;

    }

}
