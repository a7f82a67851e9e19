/*
 * A self-inflating row that shows one titled progress bar. A caller fills it with a single
 * setScoreProgress call, which returns the same view so calls can be chained.
 */
package com.solvator.componentsocial.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialLayoutBrandScoreProgressBinding

class BrandScoreProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var binding: SocialLayoutBrandScoreProgressBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.social_layout_brand_score_progress, this, true
        )
    }

    /**
     * The maximum is set before the progress value. For example, value 3 with maxvalue 0 is drawn
     * against a maximum of 1.
     */
    fun setScoreProgress(value: Int, titleType: String, maxvalue: Int): BrandScoreProgressView {
        // A zero maximum is replaced by 1
        if (maxvalue == 0) {
            binding.progressBar.maxValue = 1
        } else {
            binding.progressBar.maxValue = maxvalue
        }
        binding.tvScoreType.text = titleType
        binding.progressBar.progress = value
        return this
    }
}
