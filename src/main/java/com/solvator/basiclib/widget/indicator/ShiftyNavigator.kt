/*
 * Hosts a MagicIndicator pager navigator: adapter-supplied title views sit in a row inside a
 * horizontal scroll view, with an indicator layer beneath them. The row is either stretched to
 * screen width with weighted titles or left at content width so it can scroll. setAdapter
 * registers a data observer and sets the page count on a NavigatorHelper; attach or any data
 * change inflates the layout again and rebuilds every title. Each layout pass records title bounds
 * for the indicator. Page callbacks pass through the helper, which calls back onEnter, onLeave,
 * onSelected and onDeselected, while onPageScrolled also keeps the current title in view.
 */
package com.solvator.basiclib.widget.indicator

import android.annotation.SuppressLint
import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils

import net.lucode.hackware.magicindicator.NavigatorHelper
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import kotlin.math.min

/**
 * 标题数量不超过limitFullScreenCount（默认3个）时可全屏等分显示，多于时按内容宽度横向滚动
 */
@SuppressLint("ViewConstructor")
class ShiftyNavigator(
    context: Context,
    var isFirstFullScreen: Boolean = true,
    var limitFullScreenCount: Int = 3,
) :
    FrameLayout(context), IPagerNavigator, NavigatorHelper.OnNavigatorScrollListener {
    /**
     * Null until init() inflates the layout; every later method depends on init having run.
     */
    var mScrollView: HorizontalScrollView? = null

    /**
     * Set only by the observer's onChanged when isFirstFullScreen is true, and never cleared here,
     * so every rebuild after the first data change uses the wrap-content layout.
     */
    private var isChange = false
    /**
     * Becomes true once reMeasure has finished; it is not read anywhere in this class.
     */
    var isReMeasureFinish=false

    private var mTitleContainer: LinearLayout? = null
    private var mIndicatorContainer: LinearLayout? = null

    private var mAdapter: CommonNavigatorAdapter? = null
    private var mIndicator: IPagerIndicator? = null
    /**
     * Tracks the page count, current index and scroll state, and calls this navigator back as its
     * scroll listener, which is how the title callbacks below are reached.
     */
    private var mNavigatorHelper: NavigatorHelper? = NavigatorHelper().apply {
        setNavigatorScrollListener(this@ShiftyNavigator)
    }
    /**
     * Holds one entry per page and is refilled on each layout pass; the indicator receives this
     * same list instance.
     */
    private val mPositionDataList: MutableList<PositionData> = ArrayList()
    /**
     * Fraction of the scroll view width at which the current title's centre is kept; 0.5 keeps it
     * centred.
     */
    private var mScrollPivotX = 0.5f
    private fun init() {
        // Clearing first stops repeated init calls (one per data change) from stacking copies of
        // the inflated layout.
        removeAllViews()
        val root = LayoutInflater.from(context).inflate(R.layout.layout_shifty_navigator_layout, this)
        mScrollView = root.findViewById<View>(R.id.scroll_view) as HorizontalScrollView
        mTitleContainer = root.findViewById<View>(R.id.title_container) as LinearLayout
        mIndicatorContainer = root.findViewById<View>(R.id.indicator_container) as LinearLayout
        initTitlesAndIndicator()
    }

    private fun initTitlesAndIndicator() {
        // The full-screen layout is used only for the first build; it reuses the existing params
        // and changes only their width.
        if (!isChange&&isFirstFullScreen){
            val params =  mTitleContainer?.layoutParams
            params?.width= ScreenUtils.getScreenWidth()
            mTitleContainer?.layoutParams =params
        }else{
            mTitleContainer?.layoutParams = FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        }
        // The loop runs to the helper's count, and titles that are not Views are skipped, so a
        // child index can differ from a page index.
        for (i in 0 until mNavigatorHelper!!.totalCount) {
            var v: View? = null
            val titleView = mAdapter?.getTitleView(context, i)
            if (titleView is View) {
                v = titleView as View
                val lp : LinearLayout.LayoutParams
                if (isChange||!isFirstFullScreen){
                    lp= LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)

                }else{
                    // Width 0 with a weight splits the screen-wide row in proportion to the
                    // adapter's weights.
                    lp=LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
                    lp.weight = mAdapter?.getTitleWeight(context, i)!!
                }

                mTitleContainer?.addView(v, lp)
            }
        }
        mIndicator = mAdapter?.getIndicator(context)
        if (mIndicator is View) {
            val lp = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            mIndicatorContainer?.addView(mIndicator as View, lp)
        }
    }

    /**
     * Reads bounds from laid-out children, so it is only meaningful after layout. A missing child
     * still adds a default entry, keeping the list size equal to the page count.
     */
    private fun preparePositionData() {
        mPositionDataList.clear()
        for (i in 0 until mNavigatorHelper!!.totalCount) {
            val data = PositionData()
            val v = mTitleContainer?.getChildAt(i)
            if (v != null) {
                data.mLeft=v.left
                data.mTop=v.top
                data.mRight=v.right
                data.mBottom=v.bottom
                if (v is IMeasurablePagerTitleView) {
                    val view = v as IMeasurablePagerTitleView
                    data.mContentLeft=view.contentLeft
                    data.mContentTop=view.contentTop
                    data.mContentRight=view.contentRight
                    data.mContentBottom=view.contentBottom
                } else {
                    // Without measurable content bounds, the content box is taken to be the whole
                    // title.
                    data.mContentLeft=data.mLeft
                    data.mContentTop=data.mTop
                    data.mContentRight=data.mRight
                    data.mContentBottom=data.mBottom
                }
            }
            mPositionDataList.add(data)
        }
    }

    /**
     * 是否可以滚动
     */
    fun canLeftScrollToRight() : Boolean? {
        // True when the row is scrolled away from its left edge; null before init.
        return mScrollView?.canScrollHorizontally(-1)
    }

    fun getIndicator() : LinePagerIndicator? {
        // Returns null until the adapter has supplied an indicator.
        return mIndicator as LinePagerIndicator?
    }

    override fun notifyDataSetChanged() {
        // The adapter notifies mObserver, which rebuilds every view through init.
        mAdapter?.notifyDataSetChanged()
    }

    override fun onAttachToMagicIndicator() {
        // The first build of views happens here, not in the constructor.
        init()
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        // The index is used directly as a child index in the title row.
        val v = mTitleContainer?.getChildAt(index)
        if (v is IPagerTitleView) {
            val pagerTitleView = v as IPagerTitleView
            pagerTitleView.onDeselected(index, totalCount)
        }
    }

    override fun onDetachFromMagicIndicator() {}
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        val v = mTitleContainer?.getChildAt(index)
        if (v is IPagerTitleView) {
            val pagerTitleView = v as IPagerTitleView
            pagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight)
        }
    }

    /**
     * After super places the children, new positions go to the indicator. When scrolling is idle
     * (state 0), the current page is selected and scrolled again so the indicator and scroll
     * offset match the new geometry.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (mAdapter != null) {
            preparePositionData()
            if (mIndicator != null) {
                mIndicator?.onPositionDataProvide(mPositionDataList)
            }
            if (mNavigatorHelper?.scrollState == 0) {
                onPageSelected(mNavigatorHelper?.currentIndex!!)
                onPageScrolled(mNavigatorHelper?.currentIndex!!, 0f, 0)
            }
        }
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        val v = mTitleContainer?.getChildAt(index)
        if (v is IPagerTitleView) {
            val pagerTitleView = v as IPagerTitleView
            pagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight)
        }
    }

    /**
     * The helper is updated before the indicator, and both updates are skipped while no adapter is
     * set.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (mAdapter != null) {
            mNavigatorHelper?.onPageScrollStateChanged(state)
            if (mIndicator != null) {
                mIndicator?.onPageScrollStateChanged(state)
            }
        }
    }

    /**
     * The scroll target moves between the current and next title centres. Example: width 1000,
     * pivot 0.5, centres 300 and 700 give targets -200 and 200; at offset 0.25 the target is -200
     * + 400 × 0.25 = -100, and HorizontalScrollView clamps negative values to 0.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (mAdapter != null) {
            mNavigatorHelper?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            mIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            if (mScrollView != null && mPositionDataList.size > 0) {
                // Clamping makes the last page use itself as the next page, so the target stops
                // moving there.
                val currentPosition = min(mPositionDataList.size - 1, position)
                val nextPosition = min(mPositionDataList.size - 1, position + 1)
                val current = mPositionDataList[currentPosition]
                val next = mPositionDataList[nextPosition]
                var scrollTo = current.horizontalCenter() - mScrollView!!.width * mScrollPivotX
                val nextScrollTo = next.horizontalCenter() - mScrollView!!.width * mScrollPivotX
                scrollTo += (nextScrollTo - scrollTo) * positionOffset
                mScrollView?.scrollTo(scrollTo.toInt(), 0)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        if (mAdapter != null) {
            mNavigatorHelper?.onPageSelected(position)
            if (mIndicator != null) {
                mIndicator?.onPageSelected(position)
            }
        }
    }
    /**
     * 向左 移动
     */
    fun onScrollClick() {
        // Integer division runs first, for example 1080 / 5 × 4 = 864 px. A positive dx moves the
        // view toward later titles.
        mScrollView?.smoothScrollBy(ScreenUtils.getScreenWidth()/5*4,0)
    }
    override fun onSelected(index: Int, totalCount: Int) {
        val v = mTitleContainer?.getChildAt(index)
        if (v is IPagerTitleView) {
            val pagerTitleView = v as IPagerTitleView
            pagerTitleView.onSelected(index, totalCount)
        }
    }
    /**
     *  获取标题宽度
     *  index 标题位置
     */
    fun getTitleWidth(index : Int): Int {
        // Out-of-range indexes, or a call before init, give 0.
        if (index >= 0 &&index < (mTitleContainer?.childCount ?: 0)){
            val itemView: View? = mTitleContainer?.getChildAt(index)
            if (itemView != null){
                //item数量不超过limitFullScreenCount时直接取宽度
                if ((mTitleContainer?.childCount ?: 0) <= limitFullScreenCount){
                    return itemView.width
                }
                if (itemView is CommonPagerTitleView){
                    val title = itemView as ViewGroup
                    if (title.childCount > 0){
                        val titleChild = title.getChildAt(0)
                        if (titleChild != null){
                            // Subtracts the inner view's horizontal padding, for example 200 − 16
                            // − 16 = 168.
                            return title.width - titleChild.paddingLeft - titleChild.paddingRight
                        }
                    }
                }
                return itemView.width
            }
        }
        return 0
    }

    /**
     * 重新布局重新测量
     * limitFullScreenCount   设置全屏展示的最大数量
     */
    fun reMeasure() {
        // Needs init to have run. The limit is compared with the number of child views, not the
        // page count. At or under the limit, titles split the screen equally, for example three
        // titles on 1080 px get 360 px each; above it they wrap their content.
        if (mTitleContainer!!.childCount <= limitFullScreenCount) {
            val params =  mTitleContainer?.layoutParams
            params?.width= ScreenUtils.getScreenWidth()
            mTitleContainer!!.layoutParams = params

            for (i in 0 until mTitleContainer!!.childCount) {
                val childView = mTitleContainer!!.getChildAt(i)
                val params = childView.layoutParams
                val lp = params as LinearLayout.LayoutParams
                // Editing the existing params keeps any margins already set, unlike the wrap
                // branch, which replaces them.
                lp.width = 0
                lp.weight = 1.0f
                childView.layoutParams = lp
            }
        } else {
            mTitleContainer?.layoutParams = FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
            for (i in 0 until mTitleContainer!!.childCount) {
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                mTitleContainer?.getChildAt(i)?.layoutParams = lp
            }
        }
        // Set on both branches once the new params have been applied.
        isReMeasureFinish=true
    }

    //品种详情重新计算
    fun reMeasureForSymbolDetail(isRestoreInit : Boolean) {
        // True restores an equal split across the screen with margins cleared; false makes titles
        // wrap their content with x40 margins on both sides.
        if (isRestoreInit){//品种详情专用
            val params =  mTitleContainer?.layoutParams
            params?.width= ScreenUtils.getScreenWidth()
            mTitleContainer?.layoutParams =params
            mTitleContainer?.run {
                repeat(this.childCount) {
                    val childView = this.getChildAt(it)
                    val params = childView.layoutParams
                    val lp = params as? LinearLayout.LayoutParams
                    lp?.setMargins(0,0,0,0)
                    lp?.width = 0
                    lp?.weight = 1.0f
                    childView.layoutParams = lp
                }
            }
        }else{
            mTitleContainer?.layoutParams = FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
            mTitleContainer?.run {
                repeat(this.childCount) {
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    // The same dimension is used on the left and right, so each gap between titles
                    // is twice that value.
                    lp.setMargins(ResUtils.getDimensionPixelOffset2(R.dimen.x40),0,ResUtils.getDimensionPixelOffset2(R.dimen.x40),0)
                    this.getChildAt(it).layoutParams = lp
                }
            }
        }
    }

    /**
     * On a data change the page count is refreshed first, so init builds the right number of
     * titles.
     */
    private val mObserver: DataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            // Only a navigator that began in full-screen mode switches to wrap mode after a data
            // change.
            if (isFirstFullScreen){
                isChange= true
            }
            mNavigatorHelper?.setTotalCount(mAdapter?.count ?: 0)
            init()
        }

        override fun onInvalidated() {}
    }
    /**
     * Passing the current adapter again does nothing, and the old adapter's observer is
     * unregistered before the new one is registered. If the views already exist, notifying the
     * adapter rebuilds them through the observer; otherwise the build waits for
     * onAttachToMagicIndicator.
     */
    fun setAdapter(adapter: CommonNavigatorAdapter) {
        if (mAdapter === adapter) {
            return
        }
        if (mAdapter != null) {
            mAdapter?.unregisterDataSetObserver(mObserver)
        }
        mAdapter = adapter
        if (mAdapter != null) {
            mAdapter?.registerDataSetObserver(mObserver)
            mNavigatorHelper?.setTotalCount(mAdapter!!.count)
            if (mTitleContainer != null) {
                mAdapter?.notifyDataSetChanged()
            }
        } else {
            mNavigatorHelper?.setTotalCount(0)
            init()
        }
    }
}
