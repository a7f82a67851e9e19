/*
 * A symbol logo view that inflates a data-binding layout into itself and shows one of three
 * groups. It shows a single logo, two logos, or the first letter of a name. setIcons picks the
 * group from the number of URLs and loads the images, and setCustomSize resizes the views those
 * groups use. Hidden groups are set INVISIBLE rather than GONE, so they still take part in the
 * ConstraintLayout's layout.
 */
package com.solvator.basiclib.widget.imageview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.solvator.basiclib.R
import com.solvator.basiclib.databinding.LayoutCustomSymbolImageviewBinding
import com.solvator.basiclib.expand.view.loadBitmapImage

/**
 * 交易品种logo：1个时展示单个logo，2个时展示两个logo组合，其他情况展示品种名称首字母
 */
class CustomSymbolImageView : ConstraintLayout {

    /**
     * Every constructor delegates to the three-argument one, which assigns this binding, yet all
     * methods still reach views through safe calls.
     */
    var mBinding: LayoutCustomSymbolImageviewBinding? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        mBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_custom_symbol_imageview,
                this,
                true,
            )
    }

    /**
     *  group 1 为默认状态的统一尺寸，group 2 即1、2时logo组合的尺寸，group 3 为1、2时logo组合第二个logo的边距
     */
    fun setCustomSize(groupOneSize: Int, groupTwoSize: Int, margin: Int) {
        // These are ConstraintLayout.LayoutParams because this class extends ConstraintLayout.
        // Assigning the params back makes the view request a new layout.
        val groupThreeParams = mBinding?.logoGroupThree?.layoutParams as? LayoutParams
        groupThreeParams?.height = groupOneSize
        groupThreeParams?.width = groupOneSize
        mBinding?.logoGroupThree?.layoutParams = groupThreeParams

        // ivSymbolLogoOne is given groupOneSize as well, matching logoGroupThree.
        val logoOneParams = mBinding?.ivSymbolLogoOne?.layoutParams as? LayoutParams
        logoOneParams?.height = groupOneSize
        logoOneParams?.width = groupOneSize
        mBinding?.ivSymbolLogoOne?.layoutParams = logoOneParams

        val logoTwoParams = mBinding?.ivSymbolLogoTwo?.layoutParams as? LayoutParams
        logoTwoParams?.height = groupTwoSize
        logoTwoParams?.width = groupTwoSize
        mBinding?.ivSymbolLogoTwo?.layoutParams = logoTwoParams

        // The third logo takes groupTwoSize like the second, but setMargins moves it from its left
        // and top edges. For example, a margin of 4 shifts it 4px right and 4px down.
        val logoThreeParams = mBinding?.ivSymbolLogoThree?.layoutParams as? LayoutParams
        logoThreeParams?.height = groupTwoSize
        logoThreeParams?.width = groupTwoSize
        logoThreeParams?.setMargins(margin, margin, 0, 0)
        mBinding?.ivSymbolLogoThree?.layoutParams = logoThreeParams
    }

    /**
     * standardSymbolName 标准交易品种名称，用于设置首字母
     * borderWidth 组选择logo时边框的大小
     */
    fun setIcons(urls: MutableList<String>?, standardSymbolName: String? = "", borderWidth: Int = 2) {
        // A null list fails both size checks, so null, empty and three-or-more URL lists all fall
        // through to the first-letter branch.
        if (urls?.size == 1) {
            mBinding?.logoGroupThree?.visibility = View.VISIBLE
            mBinding?.logoGroupOne?.visibility = View.INVISIBLE
            mBinding?.logoGroupTwo?.visibility = View.INVISIBLE

            mBinding?.logoGroupThree?.setBorderWidth(borderWidth)
            mBinding?.logoGroupThree?.loadBitmapImage(urls[0], context, R.drawable.shape_circle_cccccc)

        } else if (urls?.size == 2) {
            mBinding?.logoGroupOne?.visibility = View.INVISIBLE
            mBinding?.logoGroupTwo?.visibility = View.VISIBLE
            mBinding?.logoGroupThree?.visibility = View.INVISIBLE

            mBinding?.ivSymbolLogoTwo?.setBorderWidth(borderWidth)
            mBinding?.ivSymbolLogoThree?.setBorderWidth(borderWidth)
            mBinding?.ivSymbolLogoTwo?.loadBitmapImage(urls[0], context, R.drawable.shape_circle_cccccc)
            mBinding?.ivSymbolLogoThree?.loadBitmapImage(urls[1], context, R.drawable.shape_circle_cccccc)

        } else {
            mBinding?.logoGroupThree?.visibility = View.INVISIBLE
            mBinding?.logoGroupOne?.visibility = View.VISIBLE
            mBinding?.logoGroupTwo?.visibility = View.INVISIBLE
            // Only the first character is shown, with its case unchanged. For example, "EURUSD"
            // gives "E", and a null or empty name clears the text.
            mBinding?.tvSymbolFirstName?.text = standardSymbolName?.takeIf { it.isNotEmpty() }?.toCharArray()?.get(0)?.toString() ?: ""
        }
    }
}
