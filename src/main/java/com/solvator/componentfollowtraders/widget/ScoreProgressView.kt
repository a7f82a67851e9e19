/*
 * Row view that shows one score as an animated value label and a coloured progress bar, plus a
 * "changes" text. Callers chain withValue, withProgress, withProgressColor and withChanges, then
 * call updateProgress to start the display. The value label's animation listener controls when the
 * changes text appears. The label text comes from the formatter installed by withValue.
 */
package com.solvator.componentfollowtraders.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.LayoutScoreProgressBinding

/**
 * 用户综合和各分项评分进度展示视图
 *
 */

class ScoreProgressView : ConstraintLayout {

    /**
     * Progress passed to the bar when updateProgress runs. A null value falls back to 0 there.
     */
    private var progress: Int? = 0
    private var progressColor: Int? = 0

    private var title: CharSequence? = ""
    private var changes: CharSequence? = ""

    private val binding: LayoutScoreProgressBinding

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_score_progress,
            this, true
        )

        // Keeps the changes text hidden until the label's progress fraction reaches 1f, so it only
        // appears once the animation ends.
        binding.tvValue.setOnProgressChangeListener { view, f ->
            binding.tvChanges.setVisibleOrGone(f >= 1f)
        }

    }


    /**
     * Builds the label as the value rounded to one decimal plus a space, drawn dark at 17 in the
     * size unit flagged by true, followed by the title with vertical alignment 2.
     */
    private fun formatValueLabel(title: String, value: Double, percent: Float): CharSequence {
        return SpanUtils().append(DoubleUtil.formatDecimal(value, 1) + " ")
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .setFontSize(17, true)
            .append(title)
            .setVerticalAlign(2)
            .create()
    }

    fun withChanges(changes: CharSequence): ScoreProgressView {

        this.changes = changes
        binding.tvChanges.text = changes
        return this
    }

    fun withProgress(progress: Int): ScoreProgressView {
        this.progress = progress
        return this
    }

    fun withProgressColor(progressColor: Int): ScoreProgressView {
        this.progressColor = progressColor
        binding.progressBar.setProgressColor(progressColor)
        return this
    }

    /**
     * Captures the title in the formatter, so each animation frame renders the current value next
     * to this title.
     */
    fun withValue(value: Double, title: String): ScoreProgressView {
        binding.tvValue.value = value
        this.title = title
        binding.tvValue.setIValueFormatter { value, percent ->
            formatValueLabel(title, value, percent)
        }
        return this
    }

    /**
     * A negative value counts as "no score". It shows a placeholder dash text followed by the
     * title, and neither the animation nor the bar is updated. Otherwise the label animates and
     * the bar takes the stored progress.
     */
    @SuppressLint("SetTextI18n")
    fun updateProgress() {
        //启动动画

        if (binding.tvValue.value < 0) {
            binding.tvValue.text = "- - ${title}"
        } else {
            binding.tvValue.start()
            binding.progressBar.setProgress(progress ?: 0)
        }




    }
}
