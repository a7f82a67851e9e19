/*
 * Bottom popup that hosts a given fragment: on creation it shifts its outer frame down by
 * topMargin, then adds the fragment into the attach view through the supplied FragmentManager.
 */
package com.solvator.componentfollowtraders.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentfollowtraders.R

/**
 * 账户切换的popup
 * @param fragment 切换账户的fragment
 * @param topMargin 距离顶部的距离，用于最外层布局设置顶部margin
 */
@SuppressLint("ViewConstructor")
class ChangeAccountPop(context: Context, private val fragment: Fragment, private val manager: FragmentManager, private val topMargin: Int) : BottomPopupView(context) {
    private var parentLayout: FrameLayout? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_change_account_pop
    }

    override fun onCreate() {
        super.onCreate()
        parentLayout = findViewById(R.id.popup_fl_parent)
        // The cast needs FrameLayout.LayoutParams and throws otherwise; the margin is set on that
        // params object in place.
        val topParams = parentLayout?.layoutParams as FrameLayout.LayoutParams
        topParams.topMargin = topMargin
        manager.beginTransaction().add(R.id.bottom_sheet_attach_view, fragment).commit()
    }
}
