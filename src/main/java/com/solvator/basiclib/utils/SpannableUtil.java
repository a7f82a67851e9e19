package com.solvator.basiclib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;

/**
 * Coloured price texts for the trade lists: rising prices green, falling red, unchanged grey.
 */
public class SpannableUtil {

    private SpannableUtil() {
    }

    private static int trendColor(double diff) {
        if (diff > 0) {
            return ResUtils.getColor(R.color.color_1fbb95);
        } else if (diff < 0) {
            return ResUtils.getColor(R.color.color_EB4E5C);
        }
        return ResUtils.getColor(R.color.color_999999);
    }

    /**
     * The price coloured by the sign of {@code diff}.
     */
    public static SpannableString getOnlinePriceString(@Nullable Context context, @NonNull String currentPrice, double diff) {
        SpannableString ss = new SpannableString(currentPrice);
        ss.setSpan(new ForegroundColorSpan(trendColor(diff)), 0, currentPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * The coloured price followed by the up / down / flat arrow (ic_price_up / ic_price_down /
     * ic_price_gray), the arrow drawn at the text's line height.
     */
    public static SpannableString getOnlinePriceStringWithIcon(@Nullable Context context, @NonNull String currentPrice, double diff) {
        String text = currentPrice + " ";
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(trendColor(diff)), 0, currentPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int iconRes = diff > 0 ? R.mipmap.ic_price_up : (diff < 0 ? R.mipmap.ic_price_down : R.mipmap.ic_price_gray);
        Drawable drawable = ResUtils.getDrawable2(iconRes);
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ss.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), currentPrice.length(), text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
