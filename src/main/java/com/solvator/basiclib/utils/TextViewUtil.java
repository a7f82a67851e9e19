/*
 * Turns numbers into display text and a sign-based text color for TextView and TradeMsgItemView
 * targets, and also offers a clipboard copy helper. All members are static and keep no state.
 * Overloads chain into a few full versions: setColorWithDollar(context, view, value) passes
 * colored=true to the four-argument form, which passes abbreviate=true to the five-argument form.
 * In most setters, a negative value (or one below a given threshold) gets color_333333, and zero
 * or above gets color_00b876. When coloring is turned off, the view's color is left untouched, and
 * most setters return silently when the context or view is null.
 */
package com.solvator.basiclib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.solvator.basiclib.R;
import com.solvator.basiclib.widget.itemview.TradeMsgItemView;

import java.math.BigDecimal;

/**
 * 说明: 设置TextView显示的工具类
 */

public class TextViewUtil {

    /**
     * Puts the text on the system clipboard as a plain-text clip and then shows the copy-success
     * toast; the clip label is only metadata and is not part of the copied text. The context must
     * be non-null, since getSystemService is called on it without a check.
     */
    public static void copy(Context mContext, CharSequence source) {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("followme", source);
        cm.setPrimaryClip(mClipData);
        ToastUtils.show(R.string.copy_success);
    }

    @NonNull
    public static String formatDecimal(Double value, int decimal) {
        // BigDecimal(double) works on the exact binary value, so 1.005 with decimal 2 is really
        // 1.00499... and gives 1.0. The result goes back through a double, so trailing zeros drop
        // (2.5 with decimal 2 gives "2.5") and Double.toString rules apply, so 12345678 becomes
        // "1.2345678E7". A null value fails on unboxing.
        return "" + new BigDecimal(value).setScale(decimal, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 自定义小数位
     *
     * @param abbreviate     是否使用收拾位样式
     * @param decimal        小数位
     */
    public static void setColorWithDollar(Context mContext, TextView mTv, double value, int decimal, boolean colored, boolean abbreviate) {

        // Only values strictly beyond ±10000 are abbreviated when abbreviate is set, by dividing
        // by 1000 and rounding to decimal places. With decimal 1, 25000 gives "$25.0K" and -15000
        // gives "$-15.0K", with the minus after the dollar sign. Exactly 10000 is written in full,
        // and zero takes the non-negative branch.
        if (mContext == null || mTv == null) {
            return;
        }



        //是负数
        if (value < 0) {
            if (value < -10000 && abbreviate) {
                mTv.setText("$" + formatDecimal(value / 1000, decimal) + "K");
            } else {
                mTv.setText("$" + formatDecimal(value, decimal));
            }
            if (colored) {
                mTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }

        } else {
            if (value > 10000 && abbreviate) {
                mTv.setText("$" + formatDecimal(value / 1000, decimal) + "K");
            } else {
                mTv.setText("$" + formatDecimal(value, decimal));
            }
            if (colored) {
                mTv.setTextColor(mContext.getResources().getColor(R.color.color_00b876));
            }
        }
    }

    /**
     * 设置自定义颜色,有分段
     *
     * @param mTv    TradeMsgItemView
     * @param sm     segmentation最小值
     * @param symbol 单位
     */
    public static void setColorWithSegmentation(Context mContext, TradeMsgItemView mTv, double value, double sm, String symbol) {
        if (mContext == null || mTv == null) {
            return;
        }
        //小于分段值
        if (value < sm) {
            // The text is formatted the same way on both sides; only the color depends on the
            // threshold. A value equal to sm counts as reaching it, so 10 with sm 10 gets
            // color_00b876 while 9.99 gets color_333333.
            mTv.setValueColor(mContext.getResources().getColor(R.color.color_333333));
            mTv.setValue(StringUtils.doubleFormat2Decimal(value) + symbol);
        } else {
            mTv.setValueColor(mContext.getResources().getColor(R.color.color_00b876));
            mTv.setValue(StringUtils.doubleFormat2Decimal(value) + symbol);
        }
    }

    public static void setColorWithSegmentation(Context mContext, TradeMsgItemView mTv, double value, double sm) {
        setColorWithSegmentation(mContext, mTv, value, sm, "");
    }


    /**
     * 设置自定义颜色,有分段
     *
     * @param mTv    TextView
     * @param sm     segmentation最小值
     * @param symbol 单位
     */
    public static void setColorWithSegmentation(Context mContext, TextView mTv, double value, double sm, String symbol) {
        // Same threshold rule as the TradeMsgItemView overload, applied to a plain TextView's own
        // text and color.
        if (mContext == null || mTv == null) {
            return;
        }
        //小于分段值
        if (value < sm) {
            mTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            mTv.setText(StringUtils.doubleFormat2Decimal(value) + symbol);
        } else {
            mTv.setTextColor(mContext.getResources().getColor(R.color.color_00b876));
            mTv.setText(StringUtils.doubleFormat2Decimal(value) + symbol);
        }
    }


    /**
     * 先保留4位小数,再设置百分比和颜色
     */
    public static void setColorWithPercent(Context mContext, TextView mTv, double value) {
        if (mContext == null || mTv == null) {
            return;
        }
        // The sign is tested on the rounded value, and that rounded value is what gets formatted.
        // A value that rounds to zero, even to -0.0, is colored as non-negative because -0.0 < 0
        // is false.
        double rounded = DoubleUtil.round4Decimal(value);
        //是负数
        if (rounded < 0) {
            mTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            mTv.setText(StringUtils.doubleToPercent(rounded));
        } else {
            mTv.setTextColor(mContext.getResources().getColor(R.color.color_00b876));
            mTv.setText(StringUtils.doubleToPercent(rounded));
        }
    }

    /**
     * 设置百分比并且自定义颜色
     *
     * @param mTv      TextView
     * @param colorful 是否要自定义颜色
     */
    public static void setColorWithPercent(Context mContext, TextView mTv, double value, boolean colorful) {

        if (mContext == null || mTv == null) {
            return;
        }

        // Without colorful, only the text is set, and the value is not rounded first, unlike in
        // the three-argument TextView overload.
        if (!colorful) {
            mTv.setText(StringUtils.doubleToPercent(value));
            return;
        }
        //是负数
        if (value < 0) {
            mTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            mTv.setText(StringUtils.doubleToPercent(value));
        } else {
            mTv.setTextColor(mContext.getResources().getColor(R.color.color_00b876));
            mTv.setText(StringUtils.doubleToPercent(value));
        }
    }

    public static void setColorWithPercent(Context mContext, TradeMsgItemView mTv, double value) {
        setColorWithPercent(mContext, mTv, value, true);
    }

    /**
     * 设置百分比并且自定义颜色
     *
     * @param mTv      TradeMsgItemView
     * @param colorful 是否要自定义颜色
     */
    public static void setColorWithPercent(Context mContext, TradeMsgItemView mTv, double value, boolean colorful) {

        if (mContext == null || mTv == null) {
            return;
        }

        //是负数
        if (value < 0) {
            if (colorful) {
                mTv.setValueColor(mContext.getResources().getColor(R.color.color_333333));
            }
            mTv.setValue(StringUtils.doubleToPercent(value));
        } else {
            if (colorful) {
                mTv.setValueColor(mContext.getResources().getColor(R.color.color_00b876));
            }
            mTv.setValue(StringUtils.doubleToPercent(value));
        }
    }

    /**
     * 设置金额字体颜色
     */
    public static void setColorWithDollar(Context mContext, TextView mTv, double value) {
        // The full chain sets colored=true and then abbreviate=true in the five-argument form, so
        // values beyond ±10000 show as thousands with a K suffix and two decimals.
        setColorWithDollar(mContext, mTv, value, true);
    }

    public static void setColor(Context mContext, TradeMsgItemView mTv, double value) {
        // A threshold of 0 makes this a plain sign test: zero and positives get color_00b876,
        // negatives get color_333333.
        setColorWithSegmentation(mContext, mTv, value, 0, "");
    }

    public static void setColor(Context mContext, TradeMsgItemView mTv, double value, String symbol) {
        setColorWithSegmentation(mContext, mTv, value, 0, symbol);
    }


    public static void setColorWithNoFormat(Context mContext, TextView mTv, String value) {
        if (mContext == null || mTv == null) {
            return;
        }

        // The text is shown as given; a null, empty or non-numeric string counts as 0.
        mTv.setText(value);

        //是负数
        if (DoubleUtil.parseDouble(value) < 0) {
            mTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else {
            mTv.setTextColor(mContext.getResources().getColor(R.color.color_00b876));
        }
    }

    public static void setColorWithNoFormat(Context mContext, TextView mTv, double value, String mInstrument) {
        // There is no null guard here, so both the context and the view must be non-null. The text
        // is Java's default double text followed by mInstrument unchanged: 1.5 with "%" gives
        // "1.5%", and a null mInstrument appends "null".
        mTv.setText(value + mInstrument);
        //是负数
        if (value < 0) {
            mTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else {
            mTv.setTextColor(mContext.getResources().getColor(R.color.color_00b876));
        }
    }

    public static void setColorWithRound(Context mContext, TextView mTv, double value) {
        // The text shows the raw double, but the color follows Math.round, which rounds halves up.
        // So -0.4 and -0.5 round to 0 and take color_00b876 while still showing a minus sign,
        // whereas -0.6 rounds to -1 and gets color_333333.
        mTv.setText(value + "");
        //是负数
        if (Math.round(value) < 0) {
            mTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else {
            mTv.setTextColor(mContext.getResources().getColor(R.color.color_00b876));
        }
    }


    public static void setColorWithDollar(Context mContext, TradeMsgItemView mTv, double value) {
        // getValueTextView is called before any null check, so mTv must be non-null here; the
        // context is only checked later, in the TextView overload.
        setColorWithDollar(mContext, mTv.getValueTextView(), value);
    }

    public static void setColorWithDollar(Context mContext, TextView mTv, double value, boolean colored) {
        setColorWithDollar(mContext, mTv, value, colored, true);
    }

    public static void setColorWithDollarInThousand(Context mContext, TextView mTv, double value, boolean colored) {
        // Defaults abbreviate to true, so this overload switches to the K form beyond ±1000.
        setColorWithDollarInThousand(mContext, mTv, value, colored, true);
    }

    /**
     * 超过1000时以K显示
     *
     * @param abbreviate 是否使用收拾位样式
     * @param colored    是否设置前景色
     */
    public static void setColorWithDollarInThousand(Context mContext, TextView mTv, double value, boolean colored, boolean abbreviate) {

        // The K threshold here is ±1000, not ±10000, and exactly 1000 or -1000 stays in full.
        // Beyond it, the value is divided by 1000 and passed to DoubleUtil.format2Decimal, so 2500
        // shows as "$" plus the formatted 2.5 plus "K". Otherwise,
        // StringUtils.doubleFormat2Decimal formats the full amount.
        if (mContext == null || mTv == null) {
            return;
        }
        //是负数
        if (value < 0) {

            if (value < -1000d && abbreviate) {
                mTv.setText("$" + DoubleUtil.format2Decimal(value / 1000) + "K");
            } else {
                mTv.setText("$" + StringUtils.doubleFormat2Decimal(value));
            }


            if (colored) {
                mTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }


        } else {

            if (value > 1000d && abbreviate) {
                mTv.setText("$" + DoubleUtil.format2Decimal(value / 1000) + "K");
            } else {
                mTv.setText("$" + StringUtils.doubleFormat2Decimal(value));
            }


            if (colored) {
                mTv.setTextColor(mContext.getResources().getColor(R.color.color_00b876));
            }


        }
    }


    public static void setColorTextViewWithNum(Context mContext, TextView mTv, double values, boolean isSetColor) {
        // Same ±1000 K rule as setColorWithDollarInThousand with abbreviate on, but without the
        // dollar sign and with no way to turn abbreviation off; isSetColor plays the role of
        // colored.
        if (mContext == null || mTv == null) {
            return;
        }

        //是负数
        if (values < 0) {

            if (values < -1000d) {
                mTv.setText(DoubleUtil.format2Decimal(values / 1000) + "K");
            } else {
                mTv.setText(StringUtils.doubleFormat2Decimal(values));
            }

            if (isSetColor) {
                mTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }


        } else {

            if (values > 1000d) {
                mTv.setText(DoubleUtil.format2Decimal(values / 1000) + "K");
            } else {
                mTv.setText(StringUtils.doubleFormat2Decimal(values));
            }


            if (isSetColor) {
                mTv.setTextColor(mContext.getResources().getColor(R.color.color_00b876));
            }


        }
    }

    /**
     * 超过1000时以K显示,否则按自定义小数位显示
     *
     * @param abbreviate 是否使用收拾位样式
     * @param colored    是否设置前景色
     */
    public static void setColorWithDollarInThousand(Context mContext, TextView mTv, double value, boolean colored, boolean abbreviate, int decimal) {

        // decimal only affects the full-amount path, which goes through DoubleUtil.formatDecimal
        // rather than this class's formatDecimal. The K path stays on format2Decimal whatever
        // decimal is.
        if (mContext == null || mTv == null) {
            return;
        }
        //是负数
        if (value < 0) {

            if (value < -1000d && abbreviate) {
                mTv.setText("$" + DoubleUtil.format2Decimal(value / 1000) + "K");
            } else {
                mTv.setText("$" + DoubleUtil.formatDecimal(value, decimal));
            }


            if (colored) {
                mTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }


        } else {

            if (value > 1000d && abbreviate) {
                mTv.setText("$" + DoubleUtil.format2Decimal(value / 1000) + "K");
            } else {
                mTv.setText("$" + DoubleUtil.formatDecimal(value, decimal));
            }


            if (colored) {
                mTv.setTextColor(mContext.getResources().getColor(R.color.color_00b876));
            }


        }
    }

    /**
     * 是否要显示前景色
     *
     * @param abbreviate 是否使用收拾位样式
     * @param colored    是否设置前景色
     */
    public static void setColorWithDollar(Context mContext, TextView mTv, double value, boolean colored, boolean abbreviate) {

        // Abbreviates only beyond ±10000, like the decimal-taking overload, but both forms are
        // fixed to DoubleUtil.format2Decimal and StringUtils.doubleFormat2Decimal.
        if (mContext == null || mTv == null) {
            return;
        }
        //是负数
        if (value < 0) {

            if (value < -10000 && abbreviate) {
                mTv.setText("$" + DoubleUtil.format2Decimal(value / 1000) + "K");
            } else {
                mTv.setText("$" + StringUtils.doubleFormat2Decimal(value));
            }


            if (colored) {
                mTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }


        } else {

            if (value > 10000 && abbreviate) {
                mTv.setText("$" + DoubleUtil.format2Decimal(value / 1000) + "K");
            } else {
                mTv.setText("$" + StringUtils.doubleFormat2Decimal(value));
            }


            if (colored) {
                mTv.setTextColor(mContext.getResources().getColor(R.color.color_00b876));
            }


        }
    }

    public static int getTextColor(Context mContext, double value) {
        // Returns a color int rather than touching a view. Zero counts as non-negative, and
        // negatives get color_484954, not the color_333333 used by the setters.
        if (value >= 0) {
            return ContextCompat.getColor(mContext, R.color.color_00b876);
        } else {
            return ContextCompat.getColor(mContext, R.color.color_484954);
        }

    }

    public static int getTextColorNoZero(Context mContext, double value) {
        // Only strictly positive values get color_00b876; zero falls to color_484954, unlike in
        // getTextColor.
        if (value > 0) {
            return ContextCompat.getColor(mContext, R.color.color_00b876);
        } else {
            return ContextCompat.getColor(mContext, R.color.color_484954);
        }

    }

    /**
     * 生成带颜色的金额文本
     *
     * @param abbreviate 是否使用收拾位样式
     * @param colored    是否设置前景色
     */
    public static CharSequence getOrderColorWithDollar(Context mContext, double value, boolean colored, boolean abbreviate) {
        // Returns null instead of text when there is no context, so callers must handle a null
        // result.
        if (mContext == null) {
            return null;
        }
        String text;
        //是负数
        if (value < 0) {
            // Uses the same ±1000 K threshold as the InThousand setters, but numbers go through
            // DoubleUtil.round2Decimal and string concatenation rather than a formatter.
            if (value < -1000 && abbreviate) {
                text = "$" + DoubleUtil.round2Decimal(value / 1000) + "K";
            } else {
                text = "$" + DoubleUtil.round2Decimal(value);
            }
        } else if (value > 1000 && abbreviate) {
            text = "$" + DoubleUtil.round2Decimal(value / 1000) + "K";
        } else {
            text = "$" + DoubleUtil.round2Decimal(value);
        }

        if (colored) {
            // The span covers the whole text, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text later
            // inserted at either end outside the color. The span color follows the sign of the
            // unabbreviated value, so zero gets color_00b876.
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(new ForegroundColorSpan(mContext.getResources()
                    .getColor(value < 0 ? R.color.color_333333 : R.color.color_00b876)), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }
        // Without colored, the plain String is returned, so the result is a Spannable only in the
        // colored case.
        return text;
    }

    /**
     * 设置金额字体颜色
     */
    public static void setOrderColorWithDollar(Context mContext, TextView mTv, double value, boolean colored, boolean abbreviate) {


        // Produces the same text and colors as the five-argument setColorWithDollarInThousand with
        // the same flags: a ±1000 K threshold and two-decimal formatting.
        if (mContext == null || mTv == null) {
            return;
        }
        //是负数
        if (value < 0) {
            if (value < -1000 && abbreviate) {
                mTv.setText("$" + DoubleUtil.format2Decimal(value / 1000) + "K");
            } else {
                mTv.setText("$" + StringUtils.doubleFormat2Decimal(value));
            }

            if (colored) {
                mTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }


        } else {
            if (value > 1000 && abbreviate) {
                mTv.setText("$" + DoubleUtil.format2Decimal(value / 1000) + "K");
            } else {
                mTv.setText("$" + StringUtils.doubleFormat2Decimal(value));
            }

            if (colored) {
                mTv.setTextColor(mContext.getResources().getColor(R.color.color_00b876));
            }


        }
    }

    public static void setColorWithDollar(Context mContext, TextView mTv, String value) {
        if (mContext == null || mTv == null) {
            return;
        }
        // Starts at 0, so a null or unparseable string is shown as zero with the non-negative
        // color.
        double mValueD = 0;

        try {
            // Double.valueOf throws NullPointerException for null and NumberFormatException for
            // bad text; both are caught and only logged. It accepts surrounding whitespace and
            // "NaN", and since NaN fails the < 0 test, it takes the non-negative color.
            mValueD = Double.valueOf(value);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        //是负数
        if (mValueD < 0) {
            mTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            mTv.setText("$" + StringUtils.doubleFormat2Decimal(mValueD));
        } else {
            mTv.setTextColor(mContext.getResources().getColor(R.color.color_00b876));
            mTv.setText("$" + StringUtils.doubleFormat2Decimal(mValueD));
        }
    }

    public static void setColorWithDollar(Context mContext, TextView mTv, String value, boolean blankIsRed) {
        if (mContext == null || mTv == null) {
            return;
        }
        double mValueD = 0;

        try {
            mValueD = Double.valueOf(value);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

        // color_333333 is the default, and color_00b876 replaces it only when the parsed value is
        // strictly positive and blankIsRed is true. Zero, negatives, unparseable input and
        // blankIsRed=false all keep color_333333.
        mTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));

        if (mValueD > 0 && blankIsRed) {
            mTv.setTextColor(mContext.getResources().getColor(R.color.color_00b876));
        }

        mTv.setText("$" + StringUtils.doubleFormat2Decimal(mValueD));
    }

    public static void setValueWithDollar(Context mContext, TextView mTv, double value) {
        // Sets text only: colored=false leaves the color alone, while the ±10000 K abbreviation
        // still applies.
        setColorWithDollar(mContext, mTv, value, false);
    }
}
