/*
 * Gives chart models an enabled flag and SpanUtils extensions that write a title line followed by
 * a styled number. Each helper appends the title as its own line at 12sp, then appends the value
 * in the medium DIN font loaded from assets. SpanUtils applies each setter to the span appended
 * last, so every style call must come right after the append it targets. The helpers return the
 * same SpanUtils so callers can keep chaining.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.graphics.Typeface
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import java.io.Serializable
import kotlin.math.abs

open class BaseViewModel : Serializable {

    var enabled: Boolean = true

    /**
     * Formats the Double and shows it at 15sp in dark grey; the typeface is created from assets
     * again on every call.
     */
    open fun SpanUtils.appendAmount(title: String, value: Double): SpanUtils {
        return this
            .appendLine(title)
            .setFontSize(12, true)
            .append(DoubleUtil.format2DecimalAndSetComma(value)).setFontSize(15, true)
            .setTypeface(
                Typeface.createFromAsset(
                    FollowMeApp.instance.applicationContext.assets,
                    "fonts/dinot_medium_ttf.ttf"
                )
            )
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
    }

    /**
     * Same layout as appendAmount, but takes an Int and formats it with DoubleUtil.setCommaDouble.
     */
    open fun SpanUtils.appendIntegerAmount(title: String, value: Int): SpanUtils {
        return this
            .appendLine(title)
            .setFontSize(12, true)
            .append(DoubleUtil.setCommaDouble(value)).setFontSize(15, true)
            .setTypeface(
                Typeface.createFromAsset(
                    FollowMeApp.instance.applicationContext.assets,
                    "fonts/dinot_medium_ttf.ttf"
                )
            )
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
    }

    /**
     * Chooses the color by sign. With isColor set, positive values are green and negative ones
     * red; without it, every value is dark grey. The value is passed to the formatter with 12 as
     * its second argument, and no 15sp size is set here.
     */
    open fun SpanUtils.appendTextEndSmall(
        title: String,
        value: Double,
        isColor: Boolean = false
    ): SpanUtils {
        this.appendLine(title).setFontSize(12, true)
        when {
            value > 0.0 -> {
                this
                    .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(value, 12)).setTypeface(
                        Typeface.createFromAsset(
                            FollowMeApp.instance.applicationContext.assets,
                            "fonts/dinot_medium_ttf.ttf"
                        )
                    )
                    .setForegroundColor(
                        if (isColor) {
                            ResUtils.getColor(R.color.color_1fbb95)
                        } else ResUtils.getColor(R.color.color_333333)
                    )
            }

            // A negative value is written as a separate "-" span followed by its magnitude, with
            // both spans given the same color; for example, -1234.5 becomes "-" plus the formatted
            // 1234.5.
            value < 0.0 -> {
                this.append("-").setForegroundColor(
                    if (isColor) {
                        ResUtils.getColor(R.color.color_eb4654)
                    } else ResUtils.getColor(R.color.color_333333)
                )
                this
                    .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(abs(value), 12)).setTypeface(
                        Typeface.createFromAsset(
                            FollowMeApp.instance.applicationContext.assets,
                            "fonts/dinot_medium_ttf.ttf"
                        )
                    )
                    .setForegroundColor(
                        if (isColor) {
                            ResUtils.getColor(R.color.color_eb4654)
                        } else ResUtils.getColor(R.color.color_333333)
                    )
            }

            else -> {
                // Reached for zero and also for NaN, since both comparisons are false for NaN. abs
                // turns -0.0 into 0.0, and this value is dark grey even when isColor is set.
                this
                    .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(abs(value), 12)).setTypeface(
                        Typeface.createFromAsset(
                            FollowMeApp.instance.applicationContext.assets,
                            "fonts/dinot_medium_ttf.ttf"
                        )
                    )
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            }
        }

        return this
    }
}
