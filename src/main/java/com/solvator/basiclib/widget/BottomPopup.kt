/*
 * A bottom sheet popup that hosts a caller-supplied fragment inside its layout, with a title row,
 * a count label and an ArrowView that dismisses it when tapped. The height variant only selects
 * which layout resource is inflated. onCreate pads the parent frame below the system bars, binds
 * the views and adds the fragment using commitAllowingStateLoss, so the transaction is applied
 * even after state has been saved. While attached to a window the popup is ActiveValueSocket's tip
 * listener, and it shows incoming tip text over its parent frame.
 */
package com.solvator.basiclib.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solvator.basiclib.R
import com.solvator.basiclib.manager.socketio.ActiveValueSocket
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.gyf.immersionbar.ImmersionBar

/**
 ***************************************
 * @desc : 可定义的底部popup
 ***************************************
 */
@SuppressLint("ViewConstructor")
class BottomPopup(
    context: Context,
    private val fragment: Fragment,
    private val manager: FragmentManager,
    private val heightType: Int = TYPE_NORMAL
) : BottomPopupView(context), ActiveValueSocket.OnShowTipOfFansListener {

    private var arrowView: ArrowView? = null
    private var tvTitle: TextView? = null
    private var tvCount: TextView? = null
    private var titleGroup: Group? = null
    private var mFlParent: FrameLayout? = null
    private var mRoot: ConstraintLayout? = null

    private fun initListener() {
        arrowView?.setOnClickListener { dismiss() }
        ActiveValueSocket.setTipListener(this)
    }

    /**
     * Registration happens here and again in onCreate, and is cleared on detach. Tips therefore
     * reach the popup only while it is in a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ActiveValueSocket.setTipListener(this)
    }

    override fun onDetachedFromWindow() {
        ActiveValueSocket.setTipListener(null)
        super.onDetachedFromWindow()
    }

    /**
     * An unknown heightType falls back to the normal layout, the same as TYPE_NORMAL.
     */
    override fun getImplLayoutId(): Int {
        // 将布局文件与Dialog绑定
        return when(heightType) {
            TYPE_ALL -> R.layout.custom_bottom_popup_all
            TYPE_HALF -> R.layout.custom_bottom_popup_half
            TYPE_NORMAL -> R.layout.custom_bottom_popup
            else -> R.layout.custom_bottom_popup
        }
    }

    override fun onCreate() {
        super.onCreate()
        mFlParent = findViewById(R.id.popup_fl_parent)
        if (context != null && mFlParent != null) {
            var statusBarPadding = 0
            // Context must be an Activity, otherwise these casts throw. When a navigation bar
            // exists, its height is added to the status bar height. For example, 24 + 48 gives 72
            // px of top padding.
            statusBarPadding = if (ImmersionBar.hasNavigationBar(context as Activity)) {
                ImmersionBar.getStatusBarHeight(context as Activity) +
                        ImmersionBar.getNavigationBarHeight(context as Activity)
            } else {
                ImmersionBar.getStatusBarHeight(context as Activity)
            }
            mFlParent?.setPadding(0, statusBarPadding, 0, 0)
        }

        //最外层跟布局
        mRoot = findViewById(R.id.root)
        tvTitle = findViewById(R.id.title)
        tvCount = findViewById(R.id.count)
        arrowView = findViewById(R.id.arrowView)
        titleGroup = findViewById(R.id.title_group)

        //底部弹窗显示的具体内容，由外部传入
        manager.beginTransaction().add(R.id.bottom_sheet_attach_view, fragment)
            .commitAllowingStateLoss()

        initListener()
    }

    /**
     * 滑动百分比
     */
    override fun onScroll(fraction: Float) {
        // Only a fully expanded sheet (fraction exactly 1) deepens the arrow. Any partial fraction
        // asks it to flatten, which ArrowView ignores while it is still animating.
        val isUp = fraction == 1f
        arrowView?.startArrowAnimation(isUp)
    }

    /**
     * 如果往这个弹窗中设置其他的内容，请创建一个Fragment，将其add到{@link #manager}中就可以了
     */
    fun setCount(count: Int) {
        // Zero or negative counts clear the label, so 3 shows "3" and 0 shows nothing. Before
        // onCreate the view is null and the call does nothing.
        tvCount?.text = if (count > 0) count.toString() else ""
    }

    override fun setOnShowTipOfFansListener(text: String) {
        // Tip text arriving before onCreate has bound the parent frame is dropped.
        mFlParent?.let { ActiveValueSocket.showTipView(it, text) }
    }

    fun setTitle(charSequence: CharSequence) {
        tvTitle?.text = charSequence
    }

    fun setTitleVisible(visible: Boolean) {
        titleGroup?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Selectors for getImplLayoutId, passed through the constructor.
         */
        const val TYPE_NORMAL = 0
        const val TYPE_HALF = 1
        const val TYPE_ALL = 2
    }

}
