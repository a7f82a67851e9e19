/*
 * Both quote models feed the same private helpers. setSpread turns ask and bid text into a
 * one-decimal spread, labelPrices appends buy and sell captions, and styleTradeButton builds a
 * coloured button label. The seven-argument setRadioButtonStyle calls them in a fixed order: the
 * price texts are set by the base class's setOnlineTxTextStyle first, then the captions are
 * appended to whatever text that left, then the buttons are styled.
 */
package com.solvator.followme.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvator.followme.R;
import com.solvator.followme.model.mine.onlinetx.MT4Symbol;
import com.solvator.followme.model.mine.onlinetx.Symbol;

/**
 * The text helpers of the old screens: basiclib's StringUtils, plus the online-trade helpers for the
 * old version's own quote models (model.mine.onlinetx.Symbol and MT4Symbol).
 */
public class StringUtils extends com.solvator.basiclib.utils.StringUtils {

    /** The spread of a quote in points, one decimal, e.g. ask 1.10025 bid 1.10010 with 5 digits gives "1.5". */
    public static void setDiancha(TextView textView, Symbol symbol) {
        // A missing digits count on Symbol is passed as 0, which the default spread branch turns
        // into a factor of 0.1.
        setSpread(textView, symbol.getOffersymb(), symbol.getAsk(), symbol.getBid(),
                symbol.getDigits() == null ? 0 : symbol.getDigits());
    }

    public static void setDiancha(TextView textView, MT4Symbol symbol) {
        setSpread(textView, symbol.getSymbol(), symbol.getAsk(), symbol.getBid(), symbol.getDigits());
    }

    /** The bid, ask and spread texts with their buy and sell labels, and the two trade buttons. */
    public static void setRadioButtonStyle(Context context, Symbol symbol, TextView sellText, TextView buyText,
                                           TextView spreadText, RadioButton radioButtonSell, RadioButton radioButtonBuy) {
        setOnlineTxTextStyle(sellText, symbol.getBid(), symbol.getBidChange());
        setOnlineTxTextStyle(buyText, symbol.getAsk(), symbol.getAskChange());
        setDiancha(spreadText, symbol);
        // This must follow the two setOnlineTxTextStyle calls, because it appends to the text
        // already in the views rather than replacing it.
        labelPrices(context, sellText, buyText);
        // The buttons get text of their own, independent of the price views.
        setRadioButtonStyle(context, symbol, radioButtonSell, radioButtonBuy);
    }

    public static void setRadioButtonStyle(Context context, MT4Symbol symbol, TextView sellText, TextView buyText,
                                           TextView spreadText, RadioButton radioButtonSell, RadioButton radioButtonBuy) {
        setOnlineTxTextStyle(sellText, symbol.getBid(), symbol.getBidChange());
        setOnlineTxTextStyle(buyText, symbol.getAsk(), symbol.getAskChange());
        setDiancha(spreadText, symbol);
        labelPrices(context, sellText, buyText);
        setRadioButtonStyle(context, symbol, radioButtonSell, radioButtonBuy);
    }

    /** The buy and sell buttons show their price with an arrow, green when it rose and red when it fell. */
    public static void setRadioButtonStyle(Context context, Symbol symbol, RadioButton radioButtonSell, RadioButton radioButtonBuy) {
        // The buy button shows the ask and the sell button shows the bid.
        styleTradeButton(context, radioButtonBuy, R.string.buy_in, symbol.getAsk(), symbol.getAskChange());
        styleTradeButton(context, radioButtonSell, R.string.sold_out, symbol.getBid(), symbol.getBidChange());
    }

    public static void setRadioButtonStyle(Context context, MT4Symbol symbol, RadioButton radioButtonSell, RadioButton radioButtonBuy) {
        styleTradeButton(context, radioButtonBuy, R.string.buy_in, symbol.getAsk(), symbol.getAskChange());
        styleTradeButton(context, radioButtonSell, R.string.sold_out, symbol.getBid(), symbol.getBidChange());
    }

    private static void setSpread(TextView textView, String symbolName, String askText, String bidText, int digits) {
        // An empty or null price counts as 0. Text that is not a number makes Double.valueOf throw
        // NumberFormatException.
        double ask = TextUtils.isEmpty(askText) ? 0 : Double.valueOf(askText);
        double bid = TextUtils.isEmpty(bidText) ? 0 : Double.valueOf(bidText);
        double spread;
        // For gold the difference is scaled by 100, so ask 1950.50 and bid 1950.20 give "30.0".
        if ("XAU/USD".equals(symbolName)) {
            spread = (ask - bid) * 100;
        } else if ("UK100,USDOLLAR,GER30,FRA40,US30,".contains(symbolName + ",")) {
            spread = ask - bid;
        } else {
            // For other symbols the difference is scaled by 10 to the power digits - 1. With 3
            // digits, ask 110.250 and bid 110.230 give 0.02 × 100 = "2.0".
            spread = (ask - bid) * Math.pow(10, digits - 1);
        }
        // String.format uses the default locale here, so the decimal mark may be a comma.
        textView.setText(String.format("%.1f", spread));
    }

    private static void labelPrices(Context context, TextView sellText, TextView buyText) {
        // Each caption goes on a new line under the existing price text, and TextUtils.concat
        // keeps any spans in that text.
        buyText.setText(TextUtils.concat(buyText.getText(), "\n", context.getString(R.string.buy_in)));
        sellText.setText(TextUtils.concat(sellText.getText(), "\n", context.getString(R.string.sold_out)));
    }

    /** A change of exactly zero leaves the button's text as it was. */
    private static void styleTradeButton(Context context, RadioButton button, int label, String price, double change) {
        if (change == 0) {
            return;
        }
        // The text is the label, a newline, the price, and the up or down arrow string.
        String text = context.getString(label) + "\n" + price + context.getString(
                change > 0 ? R.string.online_transaction_arrow_top : R.string.online_transaction_arrow_down);
        SpannableString spannable = new SpannableString(text);
        // The colour span starts at the first newline, so the price and arrow take the rise or
        // fall colour while the label before it keeps the button's own colour.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                change > 0 ? R.color.color_00b876 : R.color.color_f56262)), text.indexOf("\n"), text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        button.setText(spannable);
    }
}
