/*
 * Shows title cells whose width depends on how many titles there are. One title takes three
 * quarters of the screen, centred. Two titles take three eighths each, and three or more take a
 * quarter each, left-aligned. The width is chosen in ItemHolder init using items.size when the
 * holder is created. Binding only sets the text.
 */
package com.solvator.componentfollowtraders.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvator.componentfollowtraders.R
import net.lucode.hackware.magicindicator.buildins.UIUtil

class MonthlyTitleAdapter(mContext: Context, mList: List<String?>) :
    RecyclerView.Adapter<MonthlyTitleAdapter.ItemHolder?>() {

    private val items: List<String?> = mList
    var context: Context = mContext

    override fun onBindViewHolder(viewHolder: ItemHolder, position: Int) {
        viewHolder.titleView.text = items[position]
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ItemHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_monthly_top_title, viewGroup, false)
        return ItemHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView


        init {
            titleView = itemView.findViewById(R.id.tv_item)
            val params: ViewGroup.LayoutParams = titleView.getLayoutParams()
            // For an empty list, the cell keeps the width from its layout.
            if (!items.isEmpty()) {
                when (items.size) {
                    1 -> {
                        // For a 1080 px screen, the cell is 810 px wide with 270 px right padding,
                        // so the text centres within the first 540 px.
                        params.width = (UIUtil.getScreenWidth(context) * 1.0 * 3 / 4).toInt()
                        titleView.setPadding(0, 0, (UIUtil.getScreenWidth(context) * 1.0 / 4).toInt(), 0)
                        titleView.gravity = Gravity.CENTER
                    }
                    2 -> {
                        // For a 1080 px screen, each cell is 405 px, so the two cells together
                        // also span 810 px.
                        params.width = (UIUtil.getScreenWidth(context) * 1.0 * 3 / 8).toInt()
                        titleView.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                    }
                    else -> {
                        // For a 1080 px screen, each cell is 270 px, and three of them fill 810
                        // px.
                        params.width = (UIUtil.getScreenWidth(context) * 1.0 / 4).toInt()
                        titleView.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                    }
                }
                titleView.requestLayout()
            }
        }
    }
}
