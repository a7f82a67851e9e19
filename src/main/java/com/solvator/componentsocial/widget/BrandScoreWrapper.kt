/*
 * A brand-rating summary view. bindEvaluation turns one evaluation record into a comment-count
 * line, the raw average score, a half-step star rating with a matching verdict label, and five
 * BrandScoreProgressView rows for the excellent through bad counts. The "show more" tap is passed
 * to a lambda registered through setOnClickListener. The view keeps no other state between binds,
 * so each bind fully overwrites the previous one.
 */
package com.solvator.componentsocial.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.net.model.newmodel.response.BrokerBrandTopModel
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialLayoutBrandScoreWrapperBinding

/**
 * desc  品牌评分自定义View
 *
 *
 **/
class BrandScoreWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: SocialLayoutBrandScoreWrapperBinding
    /**
     * Stays null until setOnClickListener is called, so a "show more" tap before then does
     * nothing.
     */
    private var clickListener: ((Boolean) -> Unit)? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.social_layout_brand_score_wrapper, this, true
        )
        //查看更多
        binding.tvShowMore.setOnClickWithInterval {
            // Always passes true; the Boolean carries no other value from this view.
            clickListener?.invoke(true)
        }
    }


    /**
     * Every field shown is rewritten on each call, so the view can be rebound with a new record
     * without clearing it first.
     */
    fun bindEvaluation(evaluation: BrokerBrandTopModel.BrokerEvaluationBean, brokerName: String) {
        binding.tvCommentCount.text =
            ResUtils.getFormattedString(
                R.string.basic_user_comment_count,
                evaluation.starEvaluationUserCount
            )
        // Shows the unrounded average as text, for example 3.7, while the stars below show it
        // rounded down to a half step.
        binding.tvCommentScore.setText("${evaluation.evaluationAvgScore}")
        when {

            // The branches are half-open ranges [n, n+0.5) that round the average down to the
            // nearest half star. For example, 3.7 lands in [3.5, 4) and gives 3.5 stars with the
            // "great" label, and 4.99 gives 4.5 stars with "excellent". Each verdict label covers
            // two adjacent half-star steps.
            evaluation.evaluationAvgScore > 0 && evaluation.evaluationAvgScore < 1 -> {
                binding.ratingBar.rating = 0.5f
                binding.tvScoreStatus.text = ResUtils.getString2(R.string.basic_user_comment_bad)
            }
            evaluation.evaluationAvgScore >= 1 && evaluation.evaluationAvgScore < 1.5 -> {
                binding.ratingBar.rating = 1f
                binding.tvScoreStatus.text = ResUtils.getString2(R.string.basic_user_comment_bad)
            }
            evaluation.evaluationAvgScore >= 1.5 && evaluation.evaluationAvgScore < 2 -> {
                binding.ratingBar.rating = 1.5f
                binding.tvScoreStatus.text = ResUtils.getString2(R.string.basic_user_comment_poor)
            }
            evaluation.evaluationAvgScore >= 2.0 && evaluation.evaluationAvgScore < 2.5 -> {
                binding.ratingBar.rating = 2f
                binding.tvScoreStatus.text = ResUtils.getString2(R.string.basic_user_comment_poor)
            }
            evaluation.evaluationAvgScore >= 2.5 && evaluation.evaluationAvgScore < 3 -> {
                binding.ratingBar.rating = 2.5f
                binding.tvScoreStatus.text =
                    ResUtils.getString2(R.string.basic_user_comment_average)
            }
            evaluation.evaluationAvgScore >= 3 && evaluation.evaluationAvgScore < 3.5 -> {
                binding.ratingBar.rating = 3f
                binding.tvScoreStatus.text =
                    ResUtils.getString2(R.string.basic_user_comment_average)
            }
            evaluation.evaluationAvgScore >= 3.5 && evaluation.evaluationAvgScore < 4 -> {
                binding.ratingBar.rating = 3.5f
                binding.tvScoreStatus.text = ResUtils.getString2(R.string.basic_user_comment_great)
            }
            evaluation.evaluationAvgScore >= 4 && evaluation.evaluationAvgScore < 4.5 -> {
                binding.ratingBar.rating = 4f
                binding.tvScoreStatus.text = ResUtils.getString2(R.string.basic_user_comment_great)
            }
            evaluation.evaluationAvgScore >= 4.5 && evaluation.evaluationAvgScore < 5 -> {
                binding.ratingBar.rating = 4.5f
                binding.tvScoreStatus.text =
                    ResUtils.getString2(R.string.basic_user_comment_excellent)
            }
            // A full five stars needs exactly 5.0; anything from 4.5 up to just under 5 stays at
            // 4.5.
            evaluation.evaluationAvgScore == 5.0 -> {
                binding.ratingBar.rating = 5f
                binding.tvScoreStatus.text =
                    ResUtils.getString2(R.string.basic_user_comment_excellent)
            }
            else -> {
                // Reached for 0, negative averages, averages above 5 and NaN, because NaN fails
                // every comparison above. All of these show zero stars and the "none" label.
                binding.ratingBar.rating = 0.0f
                binding.tvScoreStatus.text =
                    ResUtils.getString2(R.string.basic_user_comment_none)
            }
        }
        // All five rows share starEvaluationCount as their maximum, so each bar shows its count as
        // a share of the total. A zero total is turned into a maximum of 1 by the row itself.
        binding.excellentProgress.setScoreProgress(
            parseToInt(evaluation.excellentCount),
            ResUtils.getString2(R.string.basic_user_comment_excellent),
            evaluation.starEvaluationCount
        )
        binding.greatProgress.setScoreProgress(
            parseToInt(evaluation.greatCount),
            ResUtils.getString2(R.string.basic_user_comment_great),
            evaluation.starEvaluationCount
        )
        binding.averageProgress.setScoreProgress(
            parseToInt(evaluation.averageCount),
            ResUtils.getString2(R.string.basic_user_comment_average),
            evaluation.starEvaluationCount
        )
        binding.poorProgress.setScoreProgress(
            parseToInt(evaluation.poorCount),
            ResUtils.getString2(R.string.basic_user_comment_poor),
            evaluation.starEvaluationCount
        )
        binding.badProgress.setScoreProgress(
            parseToInt(evaluation.badCount),
            ResUtils.getString2(R.string.basic_user_comment_bad),
            evaluation.starEvaluationCount
        )
    }

    /**
     * This overload takes a Kotlin lambda, not a View.OnClickListener. It only stores the callback
     * for the "show more" text and does not make the whole view clickable.
     */
    fun setOnClickListener(listener: (Boolean) -> Unit) {
        this.clickListener = listener
    }

}
