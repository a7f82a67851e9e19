/*
 * Serializable base for data models that build labelled figures with SpanUtils. Each helper is an
 * extension on SpanUtils declared as a member, so it can be called only inside a subclass or with
 * a model in scope. It appends the title as its own line at 12sp, then the value in the DIN asset
 * font, and returns the same builder so calls chain. chartVisible is a plain flag defaulting to
 * true.
 */
package com.solvator.basiclib.net.model.newmodel.viewmodel

import android.graphics.Typeface
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import java.io.Serializable
import kotlin.math.abs

/**
 * 数据ViewModel基类
 */
open class BaseViewModel: Serializable {

    /**
     * 控制图表显示，默认显示
     */
    var chartVisible: Boolean = true

    /**
     * Colours the value by sign. With isGain, positive is green, negative red and zero dark grey;
     * without isGain every case is dark grey. For -12.5 with isGain the span gets a red "-"
     * followed by 12.5 formatted, also in red.
     */
    open fun SpanUtils.appendTextEndSmall(
        title: String,
        value: Double,
        isGain: Boolean = false
    ): SpanUtils {
        this.appendLine(title).setFontSize(12, true)
        if (value > 0) {
            this.append(DoubleUtil.format2DecimalAndSetCommaEndSmall(value, 12))
                .setTypeface(
                    Typeface.createFromAsset(
                        FollowMeApp.instance.applicationContext.assets,
                        "fonts/dinot_medium_ttf.ttf"
                    )
                )
                .setForegroundColor(
                    if (isGain) ResUtils.getColor(R.color.color_1fbb95)
                    else ResUtils.getColor(R.color.color_333333)
                )
        } else if (value < 0) {
            // The sign is appended as its own span, so the formatter always receives the absolute
            // value.
            this.append("-").setForegroundColor(
                if (isGain) ResUtils.getColor(R.color.color_eb4654)
                else ResUtils.getColor(R.color.color_333333)
            )
            this.append(DoubleUtil.format2DecimalAndSetCommaEndSmall(abs(value), 12))
                .setTypeface(
                    Typeface.createFromAsset(
                        FollowMeApp.instance.applicationContext.assets,
                        "fonts/dinot_medium_ttf.ttf"
                    )
                )
                .setForegroundColor(
                    if (isGain) ResUtils.getColor(R.color.color_eb4654)
                    else ResUtils.getColor(R.color.color_333333)
                )
        } else {
            // abs maps -0.0 to 0.0 before formatting.
            this.append(DoubleUtil.format2DecimalAndSetCommaEndSmall(abs(value), 12))
                .setTypeface(
                    Typeface.createFromAsset(
                        FollowMeApp.instance.applicationContext.assets,
                        "fonts/dinot_medium_ttf.ttf"
                    )
                )
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
        }
        return this
    }

    /**
     * Unlike appendTextEndSmall, the value is sized at 15sp and is always dark grey, whatever its
     * sign.
     */
    open fun SpanUtils.appendText(title: String, value: Double): SpanUtils {
        this.appendLine(title).setFontSize(12, true)
        this.append(DoubleUtil.format2DecimalAndSetComma(value)).setFontSize(15, true)
            .setTypeface(
                Typeface.createFromAsset(
                    FollowMeApp.instance.applicationContext.assets,
                    "fonts/dinot_medium_ttf.ttf"
                )
            )
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
        return this
    }

    /**
     * Int overload of the same layout, formatted through setCommaDouble.
     */
    open fun SpanUtils.appendText(title: String, value: Int): SpanUtils {
        this.appendLine(title).setFontSize(12, true)
        this.append(DoubleUtil.setCommaDouble(value)).setFontSize(15, true)
            .setTypeface(
                Typeface.createFromAsset(
                    FollowMeApp.instance.applicationContext.assets,
                    "fonts/dinot_medium_ttf.ttf"
                )
            )
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
        return this
    }
}
