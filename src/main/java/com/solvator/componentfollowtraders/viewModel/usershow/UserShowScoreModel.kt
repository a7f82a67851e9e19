/*
 * Converts a UserShowScoreResponse into display-ready state: a grade score, a rating badge shader
 * with its color and label, six metric values with colored change texts, and chart points. Build
 * instances through fromResponse, which copies the overview, calls applyRating and then
 * fillFromOverview, and finally rebuilds the chart lists. empty() fills a response with -1.0 and
 * sends it down the same path. chartEntries, scoreByIndex and timestamps share index positions, so
 * they must stay the same length.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.graphics.BitmapShader
import android.graphics.Shader
import android.text.SpannableStringBuilder
import android.util.SparseArray

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.chart.UserShowScoreResponse
import com.solvator.basiclib.utils.BitmapUtil
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.github.mikephil.charting.data.Entry

import java.io.Serializable

import kotlin.math.abs

import org.joda.time.DateTime

class UserShowScoreModel : BaseViewModel(), Serializable {

    var gradeScore: Double = 0.0
    var ratingShader: BitmapShader? = null
    var ratingColor: Int = 0
    var lowerPartialStdDev: Double = 0.0
    var maxDrawdown: Double = 0.0
    var fundSize: Double = 0.0
    var nonluckyProfitRoi: Double = 0.0
    var timeWeightedRoi: Double = 0.0
    var accessAdvantage: Double = 0.0
    var colorOrange: Int = 0
    var colorBlue: Int = 0
    var colorGreen: Int = 0
    var colorYellow: Int = 0
    var colorRed: Int = 0
    var colorBrown: Int = 0
    /**
     * Entry x is the point's position in the charts list, not a time, so timestamps[i] and
     * scoreByIndex[i] describe the same point as chartEntries[i].
     */
    var chartEntries: MutableList<Entry> = ArrayList()
    var timestamps: MutableList<Long> = ArrayList()
    var scoreByIndex: SparseArray<Double> = SparseArray()
    /**
     * Upper bound for a valid grade score; fromResponse replaces anything above it with -1.0.
     */
    var pointLimit: Int = 10
    var ratingText: String = ""
    /**
     * These "0" defaults, along with zero colors and a null shader, remain only when the response
     * has no overview.
     */
    var accessAdvantageChangeText: CharSequence = "0"
    var lowerPartialStdDevChangeText: CharSequence = "0"
    var maxDrawdownChangeText: CharSequence = "0"
    var fundSizeChangeText: CharSequence = "0"
    var nonluckyProfitRoiChangeText: CharSequence = "0"
    var timeWeightedRoiChangeText: CharSequence = "0"

    companion object {
        fun fromResponse(response: UserShowScoreResponse): UserShowScoreModel {
            val model = UserShowScoreModel()
            val overview: UserShowScoreResponse.OverviewBean? = response.overview
            if (overview != null) {
                model.gradeScore = overview.gradeScore
                // A score above the limit is treated as invalid
                if (model.gradeScore > model.pointLimit) {
                    // For example, 10.5 becomes -1.0, which applyRating sends to its else branch
                    // and labels "--".
                    model.gradeScore = -1.0
                }
                // Must run after the clamp above, because applyRating reads gradeScore rather than
                // the overview.
                model.applyRating()
                model.fillFromOverview(overview)
            }

            model.chartEntries.clear()
            model.scoreByIndex.clear()
            model.timestamps.clear()
            // Set to true whether or not the response carried an overview or charts.
            model.enabled = true
            val charts = response.charts
            if (charts != null) {
                var index = 0
                for (chart in charts) {
                    // Chart points are spaced one unit apart by list order, whatever their create
                    // times.
                    val entry = Entry(index.toFloat(), chart.gradeScore.toFloat())
                    // Falls back to the current time when Joda's DateTime cannot parse createTime,
                    // so timestamps never fall behind chartEntries.
                    var createMs = System.currentTimeMillis()
                    try {
                        createMs = DateTime(chart.createTime).millis
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    model.chartEntries.add(entry)
                    // Holds the score as a Double keyed by the same index, so a selected point's
                    // score can be read without the float rounding in Entry.
                    model.scoreByIndex.put(index, chart.gradeScore)
                    model.timestamps.add(createMs)
                    index++
                }
            }
            return model
        }

        /**
         * Builds a placeholder with every numeric field set to -1.0 and no chart points, then
         * reuses fromResponse. The score -1.0 gives the grey C badge with a "--" label, and each
         * change of -1.0 is <= -0.1, so every change text reads "-1.0 " with a red down arrow.
         */
        fun empty(): UserShowScoreModel {
            val empty = UserShowScoreResponse()
            empty.overview = UserShowScoreResponse.OverviewBean()
            val overview = empty.overview
            overview.gradeScore = -1.0
            overview.lowerPartialStdDev = -1.0
            overview.maxDrawdown = -1.0
            overview.fundSize = -1.0
            overview.nonluckyProfitRoi = -1.0
            overview.timeWeightedRoi = -1.0
            overview.accessAdvantage = -1.0
            overview.lowerPartialStdDevChange = -1.0
            overview.maxDrawdownChange = -1.0
            overview.fundSizeChange = -1.0
            overview.nonluckyProfitRoiChange = -1.0
            overview.timeWeightedRoiChange = -1.0
            overview.accessAdvantageChange = -1.0
            empty.charts = ArrayList()
            return fromResponse(empty)
        }
    }

    // Picks the rating badge, color and label for the current grade score
    private fun applyRating() {
        val score = gradeScore
        // The ranges are closed and checked in order, so a shared boundary goes to the higher
        // tier: 9.0 gives S, 6.0 gives A, 5.0 gives B, and 10.0 still gives S. Negative scores and
        // NaN fall to else.
        when {
            score in 9.0..10.0 -> {
                val bitmap = BitmapUtil.drawable2Bitmap(ResUtils.getDrawable2(R.drawable.followtraders_rating_s))
                // CLAMP on both axes repeats the bitmap's edge pixels outside its bounds when the
                // shader paints a larger area.
                ratingShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                ratingColor = ResUtils.getColor(R.color.color_ff7241)
                ratingText = ResUtils.getString2(R.string.followtraders_rating_s)
            }
            score in 6.0..9.0 -> {
                val bitmap = BitmapUtil.drawable2Bitmap(ResUtils.getDrawable2(R.drawable.followtraders_rating_a))
                ratingShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                ratingColor = ResUtils.getColor(R.color.color_C69371)
                ratingText = ResUtils.getString2(R.string.followtraders_rating_a)
            }
            score in 5.0..6.0 -> {
                val bitmap = BitmapUtil.drawable2Bitmap(ResUtils.getDrawable2(R.drawable.followtraders_rating_b))
                ratingShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                ratingColor = ResUtils.getColor(R.color.color_576780)
                ratingText = ResUtils.getString2(R.string.followtraders_rating_b)
            }
            score in 0.0..5.0 -> {
                val bitmap = BitmapUtil.drawable2Bitmap(ResUtils.getDrawable2(R.drawable.followtraders_rating_c))
                ratingShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                ratingColor = ResUtils.getColor(R.color.color_aaaaaa)
                ratingText = ResUtils.getString2(R.string.followtraders_rating_c)
            }
            else -> {
                val bitmap = BitmapUtil.drawable2Bitmap(ResUtils.getDrawable2(R.drawable.followtraders_rating_c))
                ratingShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                ratingColor = ResUtils.getColor(R.color.color_aaaaaa)
                ratingText = "--"
            }
        }
    }

    /**
     * Caches six palette colors for the view, copies the six raw metrics, and turns their six
     * change values into styled text; it does not depend on the rating fields.
     */
    private fun fillFromOverview(overview: UserShowScoreResponse.OverviewBean) {
        colorOrange = ResUtils.getColor(R.color.color_ff7241)
        colorBlue = ResUtils.getColor(R.color.color_3790f8)
        colorGreen = ResUtils.getColor(R.color.color_1fbb95)
        colorYellow = ResUtils.getColor(R.color.color_f5a546)
        colorRed = ResUtils.getColor(R.color.color_e95353)
        colorBrown = ResUtils.getColor(R.color.color_b57a43)

        lowerPartialStdDev = overview.lowerPartialStdDev
        maxDrawdown = overview.maxDrawdown
        fundSize = overview.fundSize
        nonluckyProfitRoi = overview.nonluckyProfitRoi
        timeWeightedRoi = overview.timeWeightedRoi
        accessAdvantage = overview.accessAdvantage

        lowerPartialStdDevChangeText = formatChange(overview.lowerPartialStdDevChange)
        maxDrawdownChangeText = formatChange(overview.maxDrawdownChange)
        fundSizeChangeText = formatChange(overview.fundSizeChange)
        nonluckyProfitRoiChangeText = formatChange(overview.nonluckyProfitRoiChange)
        timeWeightedRoiChangeText = formatChange(overview.timeWeightedRoiChange)
        accessAdvantageChangeText = formatChange(overview.accessAdvantageChange)
    }

    // Changes smaller than 0.1 in either direction are shown as empty text
    private fun formatChange(value: Double): SpannableStringBuilder {
        // The sign is written by hand and the magnitude comes from abs, so -2.3 becomes "-" plus
        // the formatted 2.3, with the minus shown once. Values between -0.1 and 0.1, exclusive,
        // get no sign, color or arrow.
        return when {
            value >= 0.1 -> {
                // The trailing space separates the number from the arrow image that follows it.
                SpanUtils().append("+" + DoubleUtil.formatDecimal(value, 1) + " ")
                    .setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
                    .appendImage(R.mipmap.arrow_up_green2, 2)
                    .create()
            }
            value <= -0.1 -> {
                SpanUtils().append("-" + DoubleUtil.formatDecimal(abs(value), 1) + " ")
                    .setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
                    .appendImage(R.mipmap.arrow_down_red2, 2)
                    .create()
            }
            else -> SpanUtils().append("").create()
        }
    }
}
