/*
 * Bottom popup that hosts a web fragment for the given url and shows tip text pushed by
 * ActiveValueSocket over its content. onCreate pads the parent frame from the top, hides the title
 * group and adds the fragment into the attach container through the supplied FragmentManager. The
 * socket tip listener is set on creation and on each attach, and cleared on detach. The arrow
 * dismisses the popup and animates as the sheet scrolls.
 */
package com.solvator.basiclib.widget.popupwindow

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentManager

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.fragment.NormalWebFragment
import com.solvator.basiclib.manager.socketio.ActiveValueSocket
import com.solvator.basiclib.widget.ArrowView
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.gyf.immersionbar.ImmersionBar

@SuppressLint("ViewConstructor")
class NormalWebBottomPop(context: Context, private val url: String, private val manager: FragmentManager) :
    BottomPopupView(context), ActiveValueSocket.OnShowTipOfFansListener {

    private var titleGroup: Group? = null
    private var arrowView: ArrowView? = null

    /**
     * Built on first use in onCreate, one instance per popup.
     */
    private val fragment by lazy { NormalWebFragment.newInstance(url) }
    private var mFlParent: FrameLayout? = null
    private var mRoot: ConstraintLayout? = null

    override fun getImplLayoutId(): Int {
        return R.layout.custom_bottom_popup
    }


    override fun onCreate() {
        super.onCreate()
        mFlParent = findViewById(R.id.popup_fl_parent)
        if (context is Activity && mFlParent != null) {
            // The top padding is the status bar height, plus the navigation bar height when one
            // exists. For example, a 24 px status bar and a 48 px navigation bar give 72 px.
            mFlParent?.setPadding(0, if (ImmersionBar.hasNavigationBar(context as Activity)) (ImmersionBar.getStatusBarHeight(context as Activity) + ImmersionBar.getNavigationBarHeight(context as Activity)) else ImmersionBar.getStatusBarHeight(
                context as Activity
            ), 0, 0)
        }
        mRoot = findViewById(R.id.root)
        arrowView = findViewById(R.id.arrowView)
        titleGroup = findViewById(R.id.title_group)

        titleGroup?.setVisibleOrGone(false)

        // commitAllowingStateLoss lets this run even after the host saved its state, at the cost
        // of the transaction possibly being lost on restore.
        manager.beginTransaction().add(R.id.bottom_sheet_attach_view, fragment).commitAllowingStateLoss()

        initListener()

    }

    private fun initListener() {
        arrowView?.setOnClickListener { dismiss() }
        ActiveValueSocket.setTipListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ActiveValueSocket.setTipListener(this)
    }

    override fun onDetachedFromWindow() {
        // The listener is cleared before the base detach runs.
        ActiveValueSocket.setTipListener(null)
        super.onDetachedFromWindow()
    }

    override fun onScroll(fraction: Float) {
        // Passes true only when the fraction is exactly 1f.
        arrowView?.startArrowAnimation(fraction == 1f)
    }

    override fun setOnShowTipOfFansListener(text: String) {
        // Before onCreate, mFlParent is null and tips are ignored.
        mFlParent?.let {
            ActiveValueSocket.showTipView(it, text)
        }
    }


}
