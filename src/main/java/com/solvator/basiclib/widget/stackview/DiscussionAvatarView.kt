/*
 * Shows a row of overlapping circular avatars built from a list of image strings. initDatas or
 * initDatasForFeed replaces all children with up to mMaxCount inflated bordered image views.
 * onMeasure then forces each child to a 2*mRadius square and sums a width in which every avatar
 * after the first adds only mSpace of its width. onLayout places the children left to right with
 * that same step. The styled attributes that initView reads once (radius, space, max count,
 * stacking order, border color) feed all three steps.
 */
package com.solvator.basiclib.widget.stackview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.glide.CircleWithBorderImageView
import com.solvator.basiclib.expand.view.loadBitmapImage
import com.solvator.basiclib.utils.DisplayUtils

/**
 * 讨论分组
 */
class DiscussionAvatarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr){

    private var mInflater: LayoutInflater? = null
    private var mContext: Context? = null
    /**
     * Holds pixels: initView converts the dis_radius attribute (13 by default) from dp, and every
     * child is sized to twice this value.
     */
    private var mRadius = 0// 圆形半径
    /**
     * 重叠部分占据半径的百分比
     */
    private var mSpace = 0f
    /**
     * 默认最大显示数量
     */
    private var mMaxCount = 0

    /**
     * 第一个子控件的左偏移量
     */
    private val mCurrentOffset = 0

    /**
     * 是否最后一个子控件显示在最上方
     */
    private var mIsLastComplete = false

    /**
     * Read at click time rather than when an avatar is built, so it can be set before or after
     * initDatas; avatars from initDatasForFeed never call it.
     */
    private var listener: AvatarOnClickListener? = null

    /**
     * Border color from the frameColor attribute, red when absent, applied to every avatar both
     * builders create.
     */
    private var mFrameColor = 0

    init {
        initView(context, attrs)
    }

    /**
     * 默认边框宽度为2
     */
    fun initDatas(list: List<String>?, borderWidth: Int = 2) {
        // A null list returns early and keeps the current avatars, while an empty list clears
        // them.
        if (list == null) {
            return
        }
        removeAllViews()
        for (i in 0 until list.size) {
            // Items at or past mMaxCount are skipped, so with the default of 6 a 10-item list
            // shows only its first 6.
            if (i < mMaxCount) {
                val view = (mInflater?.inflate(R.layout.item_circle_imageview, this, false) as? CircleWithBorderImageView)
                        .apply {
                            this?.setBorderColor(mFrameColor)
                            this?.setBorderWidth(borderWidth)
                        }?.also {
                            it.loadBitmapImage(list[i], context, R.mipmap.followme_v2_my_head_h)
                            // Reports the list index captured for this avatar.
                            it.setOnClickListener {
                                listener?.onCLick(i)
                            }
                        }
                addView(view)
            }
        }

    }

    fun initDatasForFeed(list: List<String>?) {
        if (list == null) {
            return
        }
        removeAllViews()
        for (i in 0 until list.size) {
            if (i < mMaxCount) {
                // Same build as initDatas, but with the feed layout, a fixed border width of 1 and
                // no click handler.
                val view = (mInflater?.inflate(R.layout.item_circle_imageview_feed, this, false) as? CircleWithBorderImageView)
                        .apply {
                            this?.setBorderColor(mFrameColor)
                            this?.setBorderWidth(1)
                        }?.also {
                            it.loadBitmapImage(list[i], context, R.mipmap.followme_v2_my_head_h)
                        }
                addView(view)
            }
        }
    }

    /**
     * 初始化
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        mContext = context
        mInflater = LayoutInflater.from(context)
        // Defaults when an attribute is absent: radius 13 dp, space 0.5, at most 6 avatars, last
        // child on top, red border; the array is recycled once all values are read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiscussionAvatarView)
        val dis_radius = typedArray.getInteger(R.styleable.DiscussionAvatarView_dis_radius, 13)
        mSpace = typedArray.getFloat(R.styleable.DiscussionAvatarView_space, 0.5f)
        mMaxCount = typedArray.getInteger(R.styleable.DiscussionAvatarView_maxCount, 6)
        mIsLastComplete = typedArray.getBoolean(R.styleable.DiscussionAvatarView_isLastComplete, true)
        mFrameColor = typedArray.getColor(R.styleable.DiscussionAvatarView_frameColor, Color.RED)
        mRadius = DisplayUtils.dip2px(context, dis_radius.toFloat())
        typedArray.recycle()
    }

    fun addClickListener(listener: AvatarOnClickListener) {
        this.listener = listener
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        // mCurrentOffset is always 0, so the first child starts at x = 0.
        var l = -mCurrentOffset
        val t = 0
        var r = -mCurrentOffset
        val b = 0
        // Each child after the first starts childWidth*mSpace to the right of the previous left
        // edge. With 78px avatars and mSpace 0.5: child 0 at [0,78], child 1 at [39,117], child 2
        // at [78,156], which matches the 156px width onMeasure gives three children.
        for (i in 0 until count) {
            var childView: View
            // Children draw in index order. With mIsLastComplete the last child lands rightmost
            // and on top. Otherwise the order is reversed: the last child goes leftmost and, drawn
            // last, covers the overlapping part of its right neighbour.
            childView = if (mIsLastComplete) {
                getChildAt(i)
            } else {
                getChildAt(count - i - 1)
            }
            val childWidth = childView.measuredWidth
            val childHeight = childView.measuredHeight
            if (i == 0) {
                r += childWidth
            } else {
                r = (r + childWidth * mSpace).toInt()
            }
            // Top is 0 and bottom is the measured height, so avatars align to the top edge
            // regardless of the view's own height.
            childView.layout(l, t, r, b + childHeight)
            l = (l + childWidth * mSpace).toInt()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = 0
        var height = 0
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val count = childCount
        for (i in 0 until count) {
            val childView = getChildAt(i)
            val params = childView.layoutParams
            // Overwrites the size from the item layout file so every avatar is a 2*mRadius square
            // before measureChild runs.
            params.height = mRadius * 2
            params.width = mRadius * 2
            childView.layoutParams = params
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
            val measuredWidth = childView.measuredWidth
            val measuredHeight = childView.measuredHeight
            //wrap_content最大宽度应该由最大显示的数量决定
            if (i < mMaxCount) {
                if (i == 0) {
                    width += measuredWidth
                } else {
                    width = (width + measuredWidth * mSpace).toInt()
                }
            }
            height = Math.max(height, measuredHeight)
        }
        // An EXACTLY spec keeps the given size; any other mode uses the summed width and the
        // tallest child.
        setMeasuredDimension(if (widthMode == MeasureSpec.EXACTLY) widthSize else width, if (heightMode == MeasureSpec.EXACTLY) heightSize else height)
    }

    interface AvatarOnClickListener {
        fun onCLick(position: Int)
    }
}
