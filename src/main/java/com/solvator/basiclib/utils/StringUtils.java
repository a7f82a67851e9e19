/*
 * Formats text for an Android trading UI: it masks sensitive strings, cuts teasers, computes and
 * shows bid/ask spreads, pads and resizes price decimals as spans, and formats money and
 * percentages. Every member is static, and the only shared state is one reused 20dp size span. The
 * seven-argument setRadioButtonStyle chains the trading helpers: it fills each price view through
 * setOnlineTxTextStyle, which sizes the digits through getOnlineTxString, then writes the spread
 * with setDiancha and styles the radio buttons last. getSpread, getStep and both setDiancha
 * overloads share one spread rule: multiply ask minus bid by 100 for XAU/USD, by 1 for the listed
 * index names, and by 10^(digits-1) otherwise.
 */
package com.solvator.basiclib.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.SuperscriptSpan;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel;
import com.solvator.basiclib.data.viewmodel.symbol.BrokerSymbol;
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol;
import com.solvator.basiclib.data.viewmodel.symbol.Symbol;
import com.solvator.basiclib.expand.utils.ResUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 过程：1.如果text为空，返回空字符串
     * 如果字符串长度不大于 prefix+suffix，返回原字符串
     * 如果prefix或suffix为0，对应部分为空字符串
     * 用*拼接中间不显示部分
     * 前面+中间*+后面 组成新的字符串 返回
     */
    public static String addMask(String text, int prefix, int suffix) {

        // Any exception, such as substring failing on a negative prefix or suffix, is caught and
        // turned into "" rather than thrown.
        try {
            // Text that is only whitespace also counts as blank here, so "   " gives "".
            if (isBlank(text)) {
                return "";
            }

            // Example: "1234567890" with prefix 3 and suffix 4 has 7 < 10, so it goes on to build
            // "123" + "***" + "7890".
            if ((prefix + suffix) >= text.length()) {
                return text;
            }

            String pre = prefix == 0 ? "" : text.substring(0, prefix);

            int length = text.length();
            String nix = suffix == 0 ? "" : text.substring(length - suffix, length);

            StringBuilder mask = new StringBuilder();
            // One star is added for each hidden character, so the result is as long as the input.
            for (int i = 0; i < text.length() - (prefix + suffix); i++) {
                mask.append("*");
            }
            return pre + mask + nix;

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 遍历直到发现第一个句号或回车
     * 2、如果出现两个符号，则以最开始出现的符号截取
     */
    public static String doTeaser(String wholeString) {

        if (isBlank(wholeString)) {
            return "";
        }

        // Example: "Hi. There\nMore" has ". " at 2 and "\n" at 9, so the earlier ". " wins and the
        // result is "Hi.". A cut at ". " keeps the period and drops the space, while a cut at a
        // newline drops the newline.
        int indexN = wholeString.indexOf("\n");
        // A period counts only when a space follows it, so "3.14" is never cut at its dot.
        int indexD = wholeString.indexOf(". ");

        if (indexD != -1 && indexN != -1) {
            if (indexD > indexN) {
                wholeString = wholeString.substring(0, indexN);
            } else {
                wholeString = wholeString.substring(0, indexD + 1);
            }
        } else if (indexD != -1) {
            wholeString = wholeString.substring(0, indexD + 1);
        } else if (indexN != -1) {
            wholeString = wholeString.substring(0, indexN);
        }
        return wholeString;
    }

    /**
     * A size of 20 with dip set to true, shared by every getOnlineTxString call instead of being
     * created on each call.
     */
    private static AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(20, true);

    public static String getSpread(BaseSymbolModel model) {

        // With a null model the spread stays 0, and "0.0" is returned.
        double spreadMath = 0;
        String symbolName;
        if (model != null) {
            if (model instanceof MT4Symbol) {
                symbolName = ((MT4Symbol) model).getSymbol();
            } else if (model instanceof BrokerSymbol) {
                symbolName = ((BrokerSymbol) model).getSymbol();
            } else {
                // Any model that is neither MT4Symbol nor BrokerSymbol must be a Symbol, or this
                // cast throws ClassCastException.
                symbolName = ((Symbol) model).getOffersymb();
            }
            // An empty price counts as 0. Text that is not a number throws NumberFormatException
            // out of this method.
            double ask = TextUtils.isEmpty(model.getASK()) ? 0 : Double.valueOf(model.getASK());
            double bid = TextUtils.isEmpty(model.getBID()) ? 0 : Double.valueOf(model.getBID());

            if (symbolName.equals("XAU/USD")) {
                spreadMath = (ask - bid) * 100;
            } else if ("UK100,USDOLLAR,GER30,FRA40,US30,".contains(symbolName + ",")) {
                spreadMath = (ask - bid) * 1;
            } else {
                // Example: digits 5, ask 1.10025, bid 1.10010 gives 0.00015 × 10^4 = 1.5, which
                // prints as "1.5".
                spreadMath = (ask - bid) * Math.pow(10, model.getDigits() - 1);
            }
        }
        // A fixed en-US locale keeps '.' as the decimal separator whatever the device locale is.
        return String.format(new Locale("en","US"),"%.1f", spreadMath);
    }


    public static String getStringByDigits(String str, int digits) {

        // Null or empty input returns "". Text that is not a number throws NumberFormatException
        // from parseDouble.
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        double temp = Double.parseDouble(str);

        return getStringByDigits(temp, digits);
    }

    public static String getStringByDigits(double dtemp, int digits) {

        // With zero digits the value is cast to int, which truncates toward zero without rounding:
        // 3.9 gives "3" and -3.9 gives "-3".
        if (digits == 0) {
            return (int) dtemp + "";
        }

        NumberFormat format = DoubleUtil.formatPattern();
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(digits);

        // Every comma in the formatted text is removed, so the result never contains a comma.
        return format.format(dtemp).replace(",","");

    }

    /**
     * Uses the same spread rule as getSpread, but reads getAsk/getBid and checks that the name is
     * not empty before comparing it with XAU/USD. A null model prints "0.0".
     */
    public static void setDiancha(TextView mTextView, MT4Symbol model) {
        String symbolName;
        double spreadMath = 0;
        if (model != null) {
            symbolName = ((MT4Symbol) model).getSymbol();
            double ask = TextUtils.isEmpty(model.getAsk()) ? 0 : Double.valueOf(model.getAsk());
            double bid = TextUtils.isEmpty(model.getBid()) ? 0 : Double.valueOf(model.getBid());
            if (!TextUtils.isEmpty(symbolName) && symbolName.equals("XAU/USD")) {
                spreadMath = (ask - bid) * 100;
            } else if ("UK100,USDOLLAR,GER30,FRA40,US30,".contains(symbolName + ",")) {
                spreadMath = (ask - bid) * 1;
            } else {
                spreadMath = (ask - bid) * Math.pow(10, model.getDigits() - 1);
            }
        }

        //修改点差值为1位小数字
        mTextView.setText(String.format("%.1f", spreadMath));
    }

    public static boolean hasEmptyAndNotEmpty(String... args) {
        // Fewer than two arguments throws RuntimeException. Otherwise the result is true only when
        // at least one argument is null or empty and at least one is not: ("", "a") gives true,
        // ("a", "b") gives false.
        if (args.length < 2) {
            throw new RuntimeException("至少包含两个元素");
        }
        boolean temp = false;
        boolean emantyTemp = false;
        boolean notEmantyTemp = false;
        for (int i = 0; i < args.length; i++) {
            String string = args[i];
            if (TextUtils.isEmpty(string)) {
                emantyTemp = true;
            } else {
                notEmantyTemp = true;
            }
        }
        if (emantyTemp && notEmantyTemp) {
            temp = true;
        }
        return temp;
    }

    /**
     * 是否全空
     *
     * @param args
     * @return
     */
    public static boolean isAllEmpty(String... args) {
        // Returns false at the first argument that is not empty. Null counts as empty, and zero
        // arguments give true.
        boolean temp = false;
        for (int i = 0; i < args.length; i++) {
            String string = args[i];
            if (!TextUtils.isEmpty(string)) {
                return temp;
            }
        }
        return true;
    }

    /**
     * 是否全可用，没有空
     *
     * @param args
     * @return
     */
    public static boolean isAllNotEmpty(String... args) {
        // Returns false at the first null or empty argument, and zero arguments give true.
        boolean temp = false;
        for (int i = 0; i < args.length; i++) {
            String string = args[i];
            if (TextUtils.isEmpty(string)) {
                return temp;
            }
        }
        return true;
    }

    /**
     * 有空存在
     *
     * @return
     */
    public static boolean isSomeOneEmpty(String... args) {
        // Zero arguments give false, because nothing empty is found.
        for (int i = 0; i < args.length; i++) {
            String string = args[i];
            if (TextUtils.isEmpty(string)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 获取在线交易点差计算用的倍数
     */
    public static Double getStep(BaseSymbolModel model) {
        // A null model returns 0.0. Any model that is not an MT4Symbol is cast to Symbol. The
        // factors match the spread methods, e.g. 10^4 for a 5-digit symbol and 100 for XAU/USD.
        double step = 0;
        String symbolName;
        if (model != null) {
            if (model instanceof MT4Symbol) {
                symbolName = ((MT4Symbol) model).getSymbol();
            } else {
                symbolName = ((Symbol) model).getOffersymb();
            }
            if (symbolName.equals("XAU/USD")) {
                step = 100;
            } else if ("UK100,USDOLLAR,GER30,FRA40,US30,".contains(symbolName + ",")) {
                step = 1;
            } else {
                step = Math.pow(10, model.getDigits() - 1);
            }
        }

        return step;
    }

    /**
     * 在线交易：设置卖出、买入价格文本、点差以及Radio按钮的样式
     */
    public static void setRadioButtonStyle(Context context, Symbol symbol, TextView sellText, TextView buyText, TextView spreadText, RadioButton radioButtonSell, RadioButton radioButtonbuy) {
        // The price text must be set first, because the two appends below read getText back and
        // add a newline and a label to it.
        setOnlineTxTextStyle(sellText, symbol.getBid(), symbol.getBidChange());
        setOnlineTxTextStyle(buyText, symbol.getAsk(), symbol.getAskChange());
        // symbol is declared as Symbol, so this call binds to the Symbol overload of setDiancha.
        setDiancha(spreadText, symbol);
        // The label is added only when the price is not empty. This matches setOnlineTxTextStyle,
        // which leaves the view untouched for an empty price.
        if (!TextUtils.isEmpty(symbol.getAsk()))
            buyText.setText(TextUtils.concat(buyText.getText(), "\n", context.getString(R.string.buy_in)));
        if (!TextUtils.isEmpty(symbol.getBid()))
            sellText.setText(TextUtils.concat(sellText.getText(), "\n", context.getString(R.string.sold_out)));
        // Symbol is the declared type, so the Symbol overload below is the one that runs.
        setRadioButtonStyle(context, symbol, radioButtonSell, radioButtonbuy);
    }

    /**
     * 在线交易：设置Radio的买入和卖出按钮的样式
     */
    public static void setRadioButtonStyle(Context context, MT4Symbol symbol, RadioButton radioButtonSell, RadioButton radioButtonbuy) {
        //设置Button的涨跌和颜色变化
        if (symbol.getAskChange() > 0) {
            // A change of exactly zero leaves the button text as it is. The color span runs from
            // the newline to the end, so the price and arrow are colored and the label is not.
            String buyTopPrice = context.getString(R.string.buy_in) + "\n" + symbol.getAsk() + context.getString(R.string.online_transaction_arrow_top);
            SpannableString spannableString = new SpannableString(buyTopPrice);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_00b876)), buyTopPrice.indexOf("\n"), buyTopPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            radioButtonbuy.setText(spannableString);
        } else if (symbol.getAskChange() < 0) {
            String buyDownPrice = context.getString(R.string.buy_in) + "\n" + symbol.getAsk() + context.getString(R.string.online_transaction_arrow_down);
            SpannableString spannableString = new SpannableString(buyDownPrice);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_f56262)), buyDownPrice.indexOf("\n"), buyDownPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            radioButtonbuy.setText(spannableString);

        }
        // The bid button is handled on its own in the same way, so a buy and a sell button can
        // show opposite directions.
        if (symbol.getBidChange() > 0) {
            String sellTopPrice = context.getString(R.string.sold_out) + "\n" + symbol.getBid() + context.getString(R.string.online_transaction_arrow_top);
            SpannableString spannableString = new SpannableString(sellTopPrice);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_00b876)), sellTopPrice.indexOf("\n"), sellTopPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            radioButtonSell.setText(spannableString);
        } else if (symbol.getBidChange() < 0) {
            String sellDownPrice = context.getString(R.string.sold_out) + "\n" + symbol.getBid() + context.getString(R.string.online_transaction_arrow_down);
            SpannableString spannableString = new SpannableString(sellDownPrice);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_f56262)), sellDownPrice.indexOf("\n"), sellDownPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            radioButtonSell.setText(spannableString);

        }
    }

    /**
     * 在线交易：设置Radio的买入和卖出按钮的样式
     */
    public static void setRadioButtonStyle(Context context, Symbol symbol, RadioButton radioButtonSell, RadioButton radioButtonbuy) {
        //设置Button的涨跌和颜色变化
        if (symbol.getAskChange() > 0) {
            // Does the same work as the MT4Symbol overload, and is chosen whenever the argument's
            // declared type is Symbol.
            String buyTopPrice = context.getString(R.string.buy_in) + "\n" + symbol.getAsk() + context.getString(R.string.online_transaction_arrow_top);
            SpannableString spannableString = new SpannableString(buyTopPrice);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_00b876)), buyTopPrice.indexOf("\n"), buyTopPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            radioButtonbuy.setText(spannableString);
        } else if (symbol.getAskChange() < 0) {
            String buyDownPrice = context.getString(R.string.buy_in) + "\n" + symbol.getAsk() + context.getString(R.string.online_transaction_arrow_down);
            SpannableString spannableString = new SpannableString(buyDownPrice);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_f56262)), buyDownPrice.indexOf("\n"), buyDownPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            radioButtonbuy.setText(spannableString);

        }
        // The sell button uses the bid price and bid change, with green for a rise and red for a
        // fall, as the buy button does.
        if (symbol.getBidChange() > 0) {
            String sellTopPrice = context.getString(R.string.sold_out) + "\n" + symbol.getBid() + context.getString(R.string.online_transaction_arrow_top);
            SpannableString spannableString = new SpannableString(sellTopPrice);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_00b876)), sellTopPrice.indexOf("\n"), sellTopPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            radioButtonSell.setText(spannableString);
        } else if (symbol.getBidChange() < 0) {
            String sellDownPrice = context.getString(R.string.sold_out) + "\n" + symbol.getBid() + context.getString(R.string.online_transaction_arrow_down);
            SpannableString spannableString = new SpannableString(sellDownPrice);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_f56262)), sellDownPrice.indexOf("\n"), sellDownPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            radioButtonSell.setText(spannableString);

        }
    }

    /**
     * 设置在线交易点差
     */
    public static void setDiancha(TextView mTextView, Symbol symbol) {

        // Neither symbol nor its offer symbol name may be null; a null name throws
        // NullPointerException at the equals call below.
        String symbolName = symbol.getOffersymb();

        // An empty price counts as 0, as in the other spread methods.
        double ask = TextUtils.isEmpty(symbol.getAsk()) ? 0 : Double.valueOf(symbol.getAsk());
        double bid = TextUtils.isEmpty(symbol.getBid()) ? 0 : Double.valueOf(symbol.getBid());

        double spreadMath = 0;
        if (symbolName.equals("XAU/USD")) {
            spreadMath = (ask - bid) * 100;
        } else if ("UK100,USDOLLAR,GER30,FRA40,US30,".contains(symbolName + ",")) {
            spreadMath = (ask - bid) * 1;
        } else {
            spreadMath = (ask - bid) * Math.pow(10, symbol.getDigits() - 1);
        }

        // Uses the default locale, as the MT4Symbol overload does.
        mTextView.setText(String.format("%.1f", spreadMath));
    }

    /**
     * 在线交易信号页面，收益与点差变更字体颜色方法
     */
    public static void setOnlineTxTextColorStyle(TextView text, String textStr, double flag) {
        // With empty text the view keeps its previous text and color.
        if (TextUtils.isEmpty(textStr)) {
            return;
        }

        //flag>0代表值增加  flag=0代表值不变  flag<0代表值减小
        if (flag > 0) {
            text.setText(TextUtils.concat(StringUtils.getOnlineTxString(textStr), "↑"));
            // Green for a rise and red for a fall, both looked up from the view's own resources.
            text.setTextColor(text.getContext().getResources().getColor(R.color.color_00b876));
        } else if (flag < 0) {
            text.setText(TextUtils.concat(StringUtils.getOnlineTxString(textStr), "↓"));
            text.setTextColor(text.getContext().getResources().getColor(R.color.color_f56262));
        } else {
            // Four non-breaking spaces take the arrow's place when the value is unchanged.
            text.setText(TextUtils.concat(StringUtils.getOnlineTxString(textStr), "\u00a0\u00a0\u00a0\u00a0"));
            text.setTextColor(text.getContext().getResources().getColor(R.color.gray));
        }
    }

    /**
     * 在线交易信号页面，收益与点差变更背景方法
     */
    public static void setOnlineTxTextStyle(TextView text, String textStr, double flag) {
        // With empty text the view keeps its previous text and background.
        if (TextUtils.isEmpty(textStr)) {
            return;
        }

        //flag>0代表值增加  flag=0代表值不变  flag<0代表值减小
        if (flag > 0) {
            text.setText(TextUtils.concat(StringUtils.getOnlineTxString(textStr), "↑"));
            // The background drawable, not the text color, shows the direction here.
            text.setBackgroundResource(R.drawable.shape_online_tx_green);

        } else if (flag < 0) {
            text.setText(TextUtils.concat(StringUtils.getOnlineTxString(textStr), "↓"));
            text.setBackgroundResource(R.drawable.shape_online_tx_red);
        } else {
            // The unchanged case gets the same padding as setOnlineTxTextColorStyle, with a gray
            // background.
            text.setText(TextUtils.concat(StringUtils.getOnlineTxString(textStr), "\u00a0\u00a0\u00a0\u00a0"));
            text.setBackgroundResource(R.drawable.shape_online_tx_gray);
        }
    }

    /**
     * 在线交易信号页面，收益与点差变更字号大小方法，小数不足三位时补0
     */
    public static SpannableString getOnlineTxString(@NonNull String s) {
        try {
            // count is only reassigned and read in the branch without a usable dot.
            int count = 1;

            int num = s.lastIndexOf(".");

            SpannableString spanText = null;

            // A dot at index 0, or no dot at all, takes the integer branch below.
            if (num > 0) {
                String[] split = s.split("\\.");
                // Example: "1.23456" has five fraction digits, so the span covers indices length-3
                // to length-1, which is "45"; the last digit keeps its normal size.
                if (split.length == 2 && split[split.length - 1].length() > 2) {
                    spanText = new SpannableString(s);
                    spanText.setSpan(absoluteSizeSpan, spanText.length() - 3, spanText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (split.length == 2 && split[split.length - 1].length() == 2) {
                    // s + 0 appends the character '0': "1.23" becomes "1.230", and the span from 2
                    // to 4 covers "23".
                    String temp = s + 0;
                    spanText = new SpannableString(temp);
                    spanText.setSpan(absoluteSizeSpan, s.length() - 2, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else if (split.length == 2 && split[split.length - 1].length() >= 1) {
                    // Example: "1.2" becomes "1.200", and the span from num+1 to num+3 covers
                    // "20".
                    String temp = s + "00";
                    spanText = new SpannableString(temp);
                    spanText.setSpan(absoluteSizeSpan, num + 1, num + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // split drops trailing empty strings, so "1." gives one part and the method
                    // returns null. "1.2.3" gives three parts and also returns null.
                    spanText = null;
                }
            } else {
                spanText = new SpannableString(s);
                count = s.length();
                // Example: "12345" has count 5, so the span from 2 to 4 covers "34". Strings
                // shorter than four characters get no span.
                if (count - 1 >= 3) {
                    spanText.setSpan(absoluteSizeSpan, count - 3, count - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            return spanText;

        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

        // Reached only after an exception; the input is returned without any span.
        return new SpannableString(s);
    }

    public static String formatMoneyDoubleValue(double text) {
        // Exactly 0 returns "0" with no dollar sign. Otherwise "$" is put in front of the
        // DoubleUtil result, and any exception also gives "0".
        if (text == 0d) {
            return "0";
        }

        try {
            return "$" + DoubleUtil.format2Decimal(text);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * 高亮显示第一个与regex匹配（忽略大小写）的文本
     */
    public static SpannableString highlightText(String regex, CharSequence input, int color) {
        // Null or empty input returns an empty SpannableString.
        if (TextUtils.isEmpty(input)) {
            return new SpannableString("");

        } else {
            //highlight the regular expression string
            SpannableString spannableString = new SpannableString(input);
            // The pattern is compiled on every call, and an invalid regex throws
            // PatternSyntaxException. find runs once, so only the first match is colored.
            Pattern emailAddressPattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher emailMatcher = emailAddressPattern.matcher(input);
            // if we have some string
            if (emailMatcher.find())
                spannableString.setSpan(new ForegroundColorSpan(color), emailMatcher.start(), emailMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    /**
     * 判断字符串是否为数字
     */
    public static boolean isNumeric(String str) {
        // Accepts digits only: "" matches and gives true, while "-1" and "1.5" give false. A null
        // argument throws NullPointerException from matcher.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    public static String doubleFormatDecimal(double value, int decimal) {
        return DoubleUtil.formatDecimal(value, decimal);
    }

    public static String doubleFormat2Decimal(double value) {
        return DoubleUtil.format2Decimal(value);
    }

    /** A money value with two decimals and thousands separators, e.g. 12345.6 as "12,345.60". */
    public static String formatDoubleValue(double value) {
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(value);
    }

    public static String doubleToPercent(double value) {
        // The percent format multiplies by 100, so 0.1234 gives "12.34%".
        NumberFormat format = NumberFormat.getPercentInstance(new Locale("en","US"));
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        String amountPercent = format.format(value);
        try {
            // A tiny negative such as -0.00001 rounds to "-0.00%", and removing the minus sign
            // shows it as an unsigned zero.
            if (amountPercent.equals("-0.00%") || amountPercent.equals("-0.0%") || amountPercent.equals("-0%")) {
                amountPercent = amountPercent.replace("-", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return amountPercent;
    }

    public static boolean isEmpty(String verifyCode) {
        // Only null or zero length counts as empty here. Unlike isBlank, whitespace-only text is
        // not empty.
        return isAllEmpty(verifyCode);
    }

    public static boolean validatText(String name, int minLength, int maxLength) {
        // Both bounds are inclusive, and a null name throws NullPointerException.
        return name.length() >= minLength && name.length() <= maxLength;
    }

    /**
     * 验证是否是空
     */
    public static boolean isBlank(String text) {
        // trim removes leading and trailing characters up to U+0020 before the empty check.
        return text == null || text.trim().isEmpty();
    }

    /**
     * 账户净值更改获取样式
     */
    public static SpannableStringBuilder getChangeAccountNetValueTextStyle(String string, int bigSize, int smallSize, Context context, boolean isShowLastText, boolean isShowBuildText) {

        SpanUtils spanUtils = new SpanUtils();

        try {
            // A dot after index 0 is required; no dot, or a dot at index 0, returns an empty
            // result.
            int num = string.lastIndexOf(".");
            if (num > 0) {
                String[] split = string.split("\\.");
                // More than one dot also returns an empty result.
                if (split.length > 2) {
                    return spanUtils.create();
                }
                // Example: "1234.56" gives "1234" in bold at bigSize dp, "." in bold with no size
                // set, and "56" in bold at smallSize dp, all in the asset font. Each setTypeface
                // call loads the font asset again.
                spanUtils.append(split[0]).setBold().setFontSize(bigSize, true).setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/dinot_medium_ttf.ttf")).append(".").setBold().setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/dinot_medium_ttf.ttf")).append(split[1])
                        .setBold().setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/dinot_medium_ttf.ttf")).setFontSize(smallSize, true);

                // The USD and Lots suffixes are both drawn at bigSize, and both are added when
                // both flags are true.
                if (isShowLastText) {
                    spanUtils.append(" USD").setFontSize(bigSize, true).setBold().setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/dinot_medium_ttf.ttf"));
                }

                if (isShowBuildText) {
                    spanUtils.append(" Lots").setFontSize(bigSize, true).setBold().setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/dinot_medium_ttf.ttf"));
                }

            } else {
                return spanUtils.create();
            }

        } catch (Exception e) {
            LogUtils.e(e.toString());
            // On an exception the message is logged and whatever the builder holds at that point
            // is returned.
            return spanUtils.create();
        }
        return spanUtils.create();

    }

    /**
     * 隐藏手机号
     *
     * @param phone
     * @return
     */
    public static String hidePhone(@NonNull String phone) {
        // Numbers of seven characters or fewer are returned unchanged.
        if (phone.length() <= 7) {
            return phone;
        }

        // For 8 to 11 characters the first 3 and last 4 are kept and the middle is starred:
        // "12345678901" gives "123****8901" and "12345678" gives "123*5678".
        if (phone.length() <= 11) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < phone.toCharArray().length; i++) {
                if (i >= 3 && i < phone.length() - 4) {
                    stringBuilder.append('*');
                } else {
                    stringBuilder.append(phone.charAt(i));
                }
            }
            return stringBuilder.toString();
        }

        // Longer input always gets exactly four stars, so a 13-character number comes back with 11
        // characters.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String sqliteWebsite(String webSite) {
        // Null or empty input returns the "--" placeholder.
        if (TextUtils.isEmpty(webSite)) {
            return "--";
        }

        try {
            // new URL throws for text without a scheme or with an unknown protocol, and the input
            // is then returned unchanged.
            String host = new URL(webSite).getHost();
            // The prefix check is case-sensitive. A match is cut down to scheme and host, dropping
            // port, path and query, while other parseable schemes are returned unchanged.
            if (webSite.startsWith("https://")) {
                webSite = "https://" + host;
            } else if (webSite.startsWith("http://")) {
                webSite = "http://" + host;
            }
        } catch (MalformedURLException e) {
        }
        return webSite;
    }

    public static String hideEmail(@NonNull String email) {
        //判断邮箱格式是否正确 这里简单判断下
        if (email.contains("@") && email.indexOf("@") >= 1) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < email.toCharArray().length; i++) {
                // The loop stops at the first '@' and keeps everything from it on. The local part
                // keeps its first three characters and stars the rest, so "abcdef" becomes
                // "abc***", and local parts of three characters or fewer are unchanged.
                if (email.charAt(i) == '@') {
                    stringBuilder.append(email.substring(i));
                    break;
                } else if (i < 3) {
                    stringBuilder.append(email.charAt(i));
                } else {
                    stringBuilder.append('*');
                }
            }

            return stringBuilder.toString();
        }
        return email;
    }

    public static SpannableString getNewTradeOnlineTextStyle(String txString, double tx) {
        // Null or empty input returns the "——" placeholder.
        if (TextUtils.isEmpty(txString)) {
            return new SpannableString("——");
        }
        SpannableString spanText = new SpannableString("");
        try {
             int num = txString.lastIndexOf(".");

             if (num > 0) {
                String[] split = txString.split("\\.");
                // More than one dot also returns the placeholder.
                if (split.length > 2) {
                    return new SpannableString("——");
                }
                 // The fraction is padded to three digits. "1." splits to one part, so split[1]
                 // throws and the catch returns the placeholder.
                 if (split[1].length() > 2) {
                     spanText = new SpannableString(txString);
                 } else if (split[1].length() == 2) {
                     spanText = new SpannableString(txString + "0");
                 } else if (split[1].length() == 1) {
                     spanText = new SpannableString(txString + "00");
                 }
                 // Of the last three characters, two get 23dp and the last gets 12dp as a
                 // superscript: "1.2" becomes "1.200", with "20" large and the final "0" small.
                 spanText.setSpan(new AbsoluteSizeSpan(23, true), spanText.length() - 3, spanText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                 spanText.setSpan(new AbsoluteSizeSpan(12, true), spanText.length() - 1, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                 spanText.setSpan(new SuperscriptSpan(), spanText.length() - 1, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                 // A tx of exactly 0 gets the same color as a negative value.
                 int color = tx > 0 ?  ResUtils.getColor(R.color.color_1fbb95) : ResUtils.getColor(R.color.color_EB4E5C);
                 spanText.setSpan(new ForegroundColorSpan(color),0 , spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }else {
                // With no dot, or a dot at index 0, spans are added only when the text has more
                // than three characters, using a different pair of color resources. Shorter text
                // is returned unstyled.
                spanText = new SpannableString(txString);
                 if (txString.length() > 3) {
                     spanText.setSpan(new AbsoluteSizeSpan(23, true), spanText.length() - 3, spanText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                     spanText.setSpan(new AbsoluteSizeSpan(12, true), spanText.length() - 1, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                     spanText.setSpan(new SuperscriptSpan(), spanText.length() - 1, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                     int color = tx > 0 ? ResUtils.getColor(R.color.color_00945F) : ResUtils.getColor(R.color.color_dd5555);
                     spanText.setSpan(new ForegroundColorSpan(color),0 , spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                 }
            }
            return spanText;
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

        return  new SpannableString("——");
    }

    /**
     * 去掉空格、制表符和换行
     */
    public static String replaceBlank(String str) {
        // Only space, tab, carriage return and line feed are removed, so other whitespace such as
        // non-breaking spaces stays. Null returns "".
        return str == null ? "" : str.replaceAll("[ \t\r\n]", "");
    }
}
