/*
 * Holds a top-level helper that shows or clears the selection check mark. JvmName exposes it to
 * Java as HistoricalSnapshotAdapterKt.
 */
@file:JvmName("HistoricalSnapshotAdapterKt")

package com.solvator.componentfollowtraders.adapter

import android.widget.ImageView
import com.solvator.componentfollowtraders.R

fun updateCheckIcon(view: ImageView, isSelected: Boolean) {
    setCheckIcon(view, isSelected)
}

/**
 * 是否选中当前账号
 */
private fun setCheckIcon(button: ImageView, isUse: Boolean) {
    if (isUse) {
        button.setImageResource(R.mipmap.icon_gou_fill)
    } else {
        // The image is cleared so a recycled view drops a stale check mark.
        button.setImageDrawable(null)
    }
}
