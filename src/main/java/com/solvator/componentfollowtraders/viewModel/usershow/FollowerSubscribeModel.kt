/*
 * Turns a FollowerSubscribeResponse into chart-ready data: two styled summary texts for the
 * overall self and follow profit, plus per-point series for total, self and follow profit.
 * fromResponse builds a fresh model, marks it enabled, colours each summary by the sign of its
 * value, and then walks model.charts once. In that single pass, index i becomes the x value of
 * every Entry and the key of every SparseArray. As a result, dates[i], the three entry lists and
 * the five maps at key i all describe the same chart point. empty() runs the same path on a
 * default-constructed response.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.util.SparseArray

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.chart.FollowerSubscribeResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.github.mikephil.charting.data.Entry

import java.io.Serializable

import kotlin.math.abs

import org.joda.time.DateTime

class FollowerSubscribeModel : BaseViewModel(), Serializable {

    /**
     * Epoch milliseconds for each chart point, in chart order. A point whose date cannot be
     * converted gets the time at which it was parsed instead.
     */
    var dates = mutableListOf<Long>()
    /**
     * Line-chart entries whose x is the point's position in charts. After fromResponse, these
     * lists have the same length as dates.
     */
    var totalProfitEntries = mutableListOf<Entry>()
    var selfProfitEntries = mutableListOf<Entry>()
    var followProfitEntries = mutableListOf<Entry>()

    /**
     * Two-line spans from fromResponse: first the formatted amount in bold with the DIN font and a
     * sign colour, then a caption at size 11.
     */
    var selfProfitText: CharSequence = ""
    var followProfitText: CharSequence = ""

    /**
     * Per-index values kept as Double, while the entry y values above are narrowed to Float.
     */
    var totalProfitMap = SparseArray<Double>()

    var selfProfitMap = SparseArray<Double>()

    var followProfitMap = SparseArray<Double>()

    /**
     * Per-index daySelfProfit and dayFollowProfit values. They have no entry list, so they can
     * only be read through these maps by index.
     */
    var daySelfProfitMap = SparseArray<Double>()
    var dayFollowProfitMap = SparseArray<Double>()

    companion object {
        fun fromResponse(model: FollowerSubscribeResponse): FollowerSubscribeModel {
            return FollowerSubscribeModel().apply {
                totalProfitEntries.clear()
                selfProfitEntries.clear()
                followProfitEntries.clear()

                totalProfitMap.clear()
                selfProfitMap.clear()
                followProfitMap.clear()
                daySelfProfitMap.clear()
                dayFollowProfitMap.clear()

                dates.clear()

                // Sets the flag inherited from BaseViewModel. Because empty() also goes through
                // here, an empty model is enabled too.
                enabled = true

                // Picks the colour by sign: color_1fbb95 above zero, color_eb4654 below,
                // color_333333 at exactly zero. For a negative value, the absolute value is
                // formatted and a '-' is prepended by hand, so -1234.5 is formatted as 1234.5 and
                // shown with a leading minus.
                selfProfitText = when {
                    model.selfProfit > 0 -> {
                        // Each SpanUtils setter styles the segment appended just before it. So
                        // bold, typeface and colour apply only to the amount, and setFontSize(11,
                        // true) applies only to the caption after the line break. The typeface is
                        // loaded from assets again on each call.
                        SpanUtils()
                            .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(model.selfProfit, 12))
                            .setBold()
                            .setTypeface(
                                Typeface.createFromAsset(
                                    FollowMeApp.instance.applicationContext.assets,
                                    "fonts/dinot_medium_ttf.ttf"
                                )
                            )
                            .setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
                            .appendLine()
                            .append(ResUtils.getString2(R.string.followtraders_non_follow_profit))
                            .setFontSize(11, true)
                            .create()
                    }

                    // Wraps the minus and the formatted magnitude in one SpannableStringBuilder so
                    // the following setters style both as a single segment.
                    model.selfProfit < 0 -> {
                        SpanUtils()
                            .append(
                                SpannableStringBuilder("-").append(
                                    DoubleUtil.format2DecimalAndSetCommaEndSmall(
                                        abs(model.selfProfit),
                                        12
                                    )
                                )
                            )
                            .setBold()
                            .setTypeface(
                                Typeface.createFromAsset(
                                    FollowMeApp.instance.applicationContext.assets,
                                    "fonts/dinot_medium_ttf.ttf"
                                )
                            )
                            .setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
                            .appendLine()
                            .append(ResUtils.getString2(R.string.followtraders_non_follow_profit))
                            .setFontSize(11, true)
                            .create()
                    }

                    else -> {
                        SpanUtils()
                            .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(model.selfProfit, 12))
                            .setBold()
                            .setTypeface(
                                Typeface.createFromAsset(
                                    FollowMeApp.instance.applicationContext.assets,
                                    "fonts/dinot_medium_ttf.ttf"
                                )
                            )
                            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                            .appendLine()
                            .append(ResUtils.getString2(R.string.followtraders_non_follow_profit))
                            .setFontSize(11, true)
                            .create()
                    }
                }

                // Same three-way sign rule as selfProfitText, but with the follower caption under
                // the amount.
                followProfitText = when {
                    model.followProfit > 0 -> {
                        SpanUtils()
                            .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(model.followProfit, 12))
                            .setBold()
                            .setTypeface(
                                Typeface.createFromAsset(
                                    FollowMeApp.instance.applicationContext.assets,
                                    "fonts/dinot_medium_ttf.ttf"
                                )
                            )
                            .setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
                            .appendLine()
                            .append(ResUtils.getString2(R.string.followtraders_subscriber_revenuen_follower))
                            .setFontSize(11, true)
                            .create()
                    }

                    model.followProfit < 0 -> {
                        SpanUtils()
                            .append(
                                SpannableStringBuilder("-").append(
                                    DoubleUtil.format2DecimalAndSetCommaEndSmall(
                                        abs(model.followProfit),
                                        12
                                    )
                                )
                            )
                            .setBold()
                            .setTypeface(
                                Typeface.createFromAsset(
                                    FollowMeApp.instance.applicationContext.assets,
                                    "fonts/dinot_medium_ttf.ttf"
                                )
                            )
                            .setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
                            .appendLine()
                            .append(ResUtils.getString2(R.string.followtraders_subscriber_revenuen_follower))
                            .setFontSize(11, true)
                            .create()
                    }

                    else -> {
                        SpanUtils()
                            .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(model.followProfit, 12))
                            .setBold()
                            .setTypeface(
                                Typeface.createFromAsset(
                                    FollowMeApp.instance.applicationContext.assets,
                                    "fonts/dinot_medium_ttf.ttf"
                                )
                            )
                            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                            .appendLine()
                            .append(ResUtils.getString2(R.string.followtraders_subscriber_revenuen_follower))
                            .setFontSize(11, true)
                            .create()
                    }
                }

                // A null charts list skips the loop entirely, leaving every list and map empty.
                model.charts?.forEachIndexed { index, subScribers ->
                    var times = System.currentTimeMillis()
                    try {
                        // Joda's DateTime constructor throws on a value it cannot convert. The
                        // exception is only printed, and the point is kept with the fallback time,
                        // so the indices of dates, entries and maps stay aligned.
                        times = DateTime(subScribers.date).millis
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    dates.add(times)

                    // Example: the third point (index 2) with totalProfit 10.5 becomes Entry(2f,
                    // 10.5f), and totalProfitMap gets key 2 mapped to 10.5.
                    val total = Entry(index.toFloat(), subScribers.totalProfit.toFloat())
                    val self = Entry(index.toFloat(), subScribers.selfProfit.toFloat())
                    val follow = Entry(index.toFloat(), subScribers.followProfit.toFloat())
                    totalProfitEntries.add(total)
                    selfProfitEntries.add(self)
                    followProfitEntries.add(follow)

                    totalProfitMap.put(index, subScribers.totalProfit)
                    selfProfitMap.put(index, subScribers.selfProfit)
                    followProfitMap.put(index, subScribers.followProfit)

                    daySelfProfitMap.put(index, subScribers.daySelfProfit)
                    dayFollowProfitMap.put(index, subScribers.dayFollowProfit)
                }
            }
        }

        fun empty(): FollowerSubscribeModel {
            // Uses whatever defaults FollowerSubscribeResponse() has, so the summaries are
            // formatted from those defaults rather than left blank.
            return fromResponse(FollowerSubscribeResponse())
        }
    }
}
