/*
 * Single-method callback receiving AttentionButton's Relation value and the clicked view.
 */
package com.solvator.basiclib.widget.button.attentionbutton

import android.view.View

/**
 * AttentionButton 被点击时回调，带上按钮当前显示的关注关系
 */
interface OnAttentionButtonClickListener {
    fun onButtonClick(relation: AttentionButton.Relation, view: View)
}
