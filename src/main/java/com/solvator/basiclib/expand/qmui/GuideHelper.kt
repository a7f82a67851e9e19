/*
 * Builds guide popup windows from inflated layouts without showing them, so the caller must anchor
 * and show each one. Both methods apply the same settings: the size wraps the content, a touch
 * outside dismisses the popup, and the background is transparent.
 */
package com.solvator.basiclib.expand.qmui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.solvator.basiclib.R

class GuideHelper{

     fun createRankGuide(context: Context):PopupWindow{
         // The layout is inflated with a null parent, so its root layout_ attributes are ignored
         // and the popup's wrap-content size applies.
         val view = LayoutInflater.from(context).inflate(R.layout.view_trade_rank_guide,null)
        return  PopupWindow(context).apply {
             contentView = view
             isOutsideTouchable = true
             width = ViewGroup.LayoutParams.WRAP_CONTENT
             height = ViewGroup.LayoutParams.WRAP_CONTENT
             // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
             setBackgroundDrawable(ColorDrawable(0))
         }
     }

    fun createChangeAccountGuide(context: Context):PopupWindow{
        val view = LayoutInflater.from(context).inflate(R.layout.view_trade_change_accout_guide,null)
        return  PopupWindow(context).apply {
            contentView = view
            isOutsideTouchable = true
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(0))
        }
    }
}
