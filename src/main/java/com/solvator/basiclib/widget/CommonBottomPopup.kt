/*
 * A bottom sheet popup that places a caller-supplied fragment into one fixed layout and sizes its
 * parent frame according to settings made beforehand. The setters only store values.
 * onViewAddedFinish reads them once, so they must be called before the popup content is added. An
 * explicit pixel height takes precedence over the height type, and the default type leaves the
 * layout's own size. The arrow dismisses on tap, and ActiveValueSocket tips are shown over the
 * parent frame while the popup is attached.
 */
package com.solvator.basiclib.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.socketio.ActiveValueSocket
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView

/**
 ***************************************
 * @desc : popup
 ***************************************
 */
@SuppressLint("ViewConstructor")
class CommonBottomPopup(
    context: Context,
    private val fragment: Fragment,
    private val manager: FragmentManager
) :
    BottomPopupView(context), ActiveValueSocket.OnShowTipOfFansListener {

    private var arrowView: ArrowView? = null
    private var mFlParent: FrameLayout? = null
    private var mRoot: ConstraintLayout? = null
    /**
     * Requested height in pixels. 0 means "not set", and then viewHeight decides the size.
     */
    private var viewHeightValue: Float = 0f
    /**
     * Holds one of the companion TYPE_ constants and is ignored whenever viewHeightValue is
     * non-zero.
     */
    private var viewHeight: Int = TYPE_NORMAL
    private var hideArrowView: Boolean = false

    private fun initListener() {
        arrowView?.setOnClickListener { dismiss() }
        ActiveValueSocket.setTipListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ActiveValueSocket.setTipListener(this)
    }

    override fun onDetachedFromWindow() {
        ActiveValueSocket.setTipListener(null)
        super.onDetachedFromWindow()
    }

    override fun getImplLayoutId(): Int {
        // 将布局文件与Dialog绑定
        return R.layout.custom_common_bottom_popup
    }

    /**
     * Takes effect only if called before onViewAddedFinish runs.
     */
    fun hideArrowView() {
        hideArrowView = true
    }

    /**
     * 滑动百分比
     */
    override fun onScroll(fraction: Float) {
        val isUp = fraction == 1f
        arrowView?.startArrowAnimation(isUp)
    }

    /**
     * The fragment is added with commit(), so this throws if the manager's state has already been
     * saved. popup_fl_parent must carry FrameLayout.LayoutParams for the casts below.
     */
    override fun onViewAddedFinish(contentView: View?) {
        mFlParent = findViewById(R.id.popup_fl_parent)

        //最外层跟布局
        mRoot = findViewById(R.id.root)
        arrowView = findViewById(R.id.arrowView)

        // 将Fragment通过manager添加到layout里
        manager.beginTransaction().add(R.id.bottom_sheet_attach_view, fragment).commit()
        initListener()

        if (hideArrowView) {
            arrowView?.visibility = View.GONE
        }

        var lp: FrameLayout.LayoutParams?

        // 手动设置了高度
        if (viewHeightValue != 0f) {
            // 不大于屏幕高度减去顶部高度时，拿到之前设置的layoutParams，重新设定高度
            if (!(viewHeightValue > ScreenUtils.getAppScreenHeight() - ResUtils.getDimension2(R.dimen.y160))) {
                // Reached only when the requested height fits under the screen height minus the
                // y160 dimension. For example, on a 2000 px screen with y160 at 160, heights up to
                // 1840 apply. Larger values silently keep the layout's default size.
                val layoutParams = mFlParent?.layoutParams as FrameLayout.LayoutParams
                layoutParams.height = viewHeightValue.toInt()
                layoutParams.setMargins(0, 0, 0, 0)
                mFlParent?.layoutParams = layoutParams
            }

        } else {
            // Each sizing branch also zeroes the frame's margins, so the set height is the full
            // visible height.
            when (viewHeight) {
                //全高度减去状态栏高度
                TYPE_STATE_BAR -> {
                    lp = mFlParent?.layoutParams as FrameLayout.LayoutParams
                    lp.height = ScreenUtils.getAppScreenHeight() - BarUtils.getStatusBarHeight()
                    lp.setMargins(0, 0, 0, 0)
                    mFlParent?.layoutParams = lp
                }
                //满屏
                TYPE_FULL -> {
                    lp = mFlParent?.layoutParams as FrameLayout.LayoutParams
                    lp.height = ScreenUtils.getAppScreenHeight()
                    lp.setMargins(0, 0, 0, 0)
                    mFlParent?.layoutParams = lp
                }
                //二分之一
                TYPE_HALF -> {
                    lp = mFlParent?.layoutParams as FrameLayout.LayoutParams
                    // Integer division, so a 2001 px screen gives 1000 px.
                    lp.height = ScreenUtils.getAppScreenHeight() / 2
                    lp.setMargins(0, 0, 0, 0)
                    mFlParent?.layoutParams = lp
                }
                //默认
                TYPE_NORMAL -> {

                }
            }
        }
    }

    override fun setOnShowTipOfFansListener(text: String) {
        mFlParent?.let { ActiveValueSocket.showTipView(it, text) }
    }

    fun setViewHeight(height: Float) {
        viewHeight = TYPE_NORMAL
        // The y63 dimension is added on top of the caller's value. With y63 at 63, a request of
        // 1000 becomes 1063. Because this leaves viewHeightValue non-zero, a later
        // setViewHeightType call has no effect.
        viewHeightValue = height + ResUtils.getDimension2(R.dimen.y63)
    }

    /**
     * 设置高度类型
     */
    fun setViewHeightType(heightType: Int) {
        // Used only while no explicit height has been set through setViewHeight.
        viewHeight = heightType
    }


    companion object {
        val TYPE_FULL: Int = 0x1//全屏
        val TYPE_STATE_BAR: Int = 0x2//减去状态栏
        val TYPE_NORMAL = 0x3//默认
        val TYPE_HALF = 0x4//二分之一
    }

}
