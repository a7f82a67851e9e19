/*
 * A badge view pairing an icon with a text label that shows either a certified or an uncertified
 * state. It inflates its layout into itself and starts in the certified state. setCertification
 * switches the label text, the label background and the icon background together, so the three
 * always match one state.
 */
package com.solvator.componentsocial.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.LayoutBrandCertificationBinding

/**
 * desc  官方认证icon自定义View
 *
 *
 **/
class CertificationIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutBrandCertificationBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_brand_certification, this, true
        )
        // Every new instance therefore renders as certified until a caller passes false.
        setCertification(true)
    }


    /**
     * Both branches set all three properties. Switching between states any number of times never
     * leaves a resource from the other state behind.
     */
    fun setCertification(certification: Boolean) {
        if (certification) {
            binding.tvCertificationText.text = ResUtils.getString2(R.string.certification)
            binding.tvCertificationText.background =
                ResUtils.getDrawable2(R.drawable.bg_shape_certification)
            binding.ivCertificationIcon.background =
                ResUtils.getDrawable2(R.mipmap.ic_broker_medal_certification)
        } else {
            binding.tvCertificationText.text = ResUtils.getString2(R.string.basic_uncertification)
            binding.tvCertificationText.background =
                ResUtils.getDrawable2(R.drawable.bg_shape_uncertification)
            binding.ivCertificationIcon.background =
                ResUtils.getDrawable2(R.mipmap.ic_broker_medal_uncertification)
        }
    }

}
