/*
 * Displays a trader's overall grade in a SpreadView and six sub-scores as labelled progress bars,
 * all filled from one UserShowScoreModel. setData and showDefaultData both load the model into the
 * views first and then call startAnimations, which plays the SpreadView and every bar. Loading
 * values alone starts no animation. The spread effect can be stopped and restarted on its own
 * without reloading data. Tapping the score tip opens a web page through setOnClickWithIfLogin.
 */
package com.solvator.componentfollowtraders.widget.usershow

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithIfLogin
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.progressbar.SpreadView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.LayoutScoreBinding
import com.solvator.componentfollowtraders.viewModel.usershow.UserShowScoreModel

class UserScoreWrapperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutScoreBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_score, this, true)

    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        binding.scoreTip.setOnClickWithIfLogin {
            NormalWebActivity.openWebPageWithCode(UrlManager.getDateAnalysisUrl(), 54401001)
        }
    }

    // Renders "score/limit", or "--" when the spread view has no valid value
    private fun formatSpreadValue(spreadView: SpreadView, model: UserShowScoreModel, value: Double, formatter: Float): CharSequence {
        return SpanUtils()
            .append(if (spreadView.value >= 0) DoubleUtil.formatDecimal(value, 1) else "--")
            .setBold()
            .append("/${model.pointLimit}")
            .setForegroundColor(ResUtils.getColor(R.color.white_60))
            .create()
    }

    @SuppressLint("SetTextI18n")
    private fun setViewData(model: UserShowScoreModel) {
        with(binding.spreadView) {
            value = model.gradeScore
            // Here value is the SpreadView's own, just assigned. The animation length scales with
            // the grade's share of the limit, so a grade of 75 with pointLimit 100 animates for
            // 750 ms.
            setDuration((1000 * value / model.pointLimit).toInt())
            setCenterColor(model.ratingShader)
            spreadColor = model.ratingColor
            // The lambda captures the model, so later redraws label the value with this model's
            // pointLimit.
            setIValueFormatter { v, f -> formatSpreadValue(this, model, v, f) }
        }
        
        binding.pbRobust.apply {
            withValue(model.lowerPartialStdDev, ResUtils.getString(R.string.followtraders_robust))
            withChanges(model.lowerPartialStdDevChangeText)
            withProgressColor(model.colorOrange)
            // Each bar's progress is its score times ten, converted to Int. For example, 7.36
            // gives 73.
            withProgress((model.lowerPartialStdDev * 10).toInt())
        }
        
        binding.pbRisk.apply {
            withValue(model.maxDrawdown, ResUtils.getString(R.string.followtraders_risk_ability))
            withChanges(model.maxDrawdownChangeText)
            withProgressColor(model.colorBlue)
            withProgress((model.maxDrawdown * 10).toInt())
        }
        
        binding.pbFund.apply {
            withValue(model.fundSize, ResUtils.getString(R.string.followtraders_fund_size))
            withChanges(model.fundSizeChangeText)
            withProgressColor(model.colorGreen)
            withProgress((model.fundSize * 10).toInt())
        }
        
        binding.pbNonLucky.apply {
            withValue(model.nonluckyProfitRoi, ResUtils.getString(R.string.followtraders_nonLucky))
            withChanges(model.nonluckyProfitRoiChangeText)
            withProgressColor(model.colorYellow)
            withProgress((model.nonluckyProfitRoi * 10).toInt())
        }
        
        binding.pbProfitability.apply {
            withValue(model.timeWeightedRoi, ResUtils.getString(R.string.followtraders_profit_ability))
            withChanges(model.timeWeightedRoiChangeText)
            withProgressColor(model.colorRed)
            withProgress((model.timeWeightedRoi * 10).toInt())
        }
        
        binding.pbEntry.apply {
            withValue(model.accessAdvantage, ResUtils.getString(R.string.followtraders_entry_advantage))
            withChanges(model.accessAdvantageChangeText)
            withProgressColor(model.colorBrown)
            withProgress((model.accessAdvantage * 10).toInt())
        }
    }
    
    fun showDefaultData() {
        // The empty model goes through the same path as real data, so the bars and the SpreadView
        // animate to its defaults.
        setViewData(UserShowScoreModel.empty())
        startAnimations()
    }
    
    fun stopSpreadAnimation() {
        binding.spreadView.stopSpread()
    }
    
    fun startSpreadAnimation() {
        binding.spreadView.startSpread()
    }
    
    /**
     * This plays the values stored by the last setViewData. Calling it before any data is loaded
     * animates whatever the views already hold.
     */
    fun startAnimations() {
        binding.spreadView.start()
        binding.pbRobust.updateProgress()
        binding.pbRisk.updateProgress()
        binding.pbFund.updateProgress()
        binding.pbNonLucky.updateProgress()
        binding.pbProfitability.updateProgress()
        binding.pbEntry.updateProgress()
    }

    fun setData(userScoreModel: UserShowScoreModel) {
        setViewData(userScoreModel)
        startAnimations()
    }
}
