/*
 * Shows a list of strings as row-title cells in one fixed layout. Each cell is sized once when its
 * holder is created: a quarter of the screen width with left padding. Binding only sets the text.
 */
package com.solvator.componentfollowtraders.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentfollowtraders.R
import net.lucode.hackware.magicindicator.buildins.UIUtil

class MonthlyRowTitleAdapter(mContext: Context, mList: List<String?>) : RecyclerView.Adapter<MonthlyRowTitleAdapter.ItemHolder?>() {

    private val items: List<String?> = mList
    var context: Context = mContext

    override fun onBindViewHolder(viewHolder: ItemHolder, position: Int) {
        // Entries may be null because the list holds String?.
        viewHolder.titleView.text = items[position]
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ItemHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_monthly_profit_title, viewGroup, false)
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
            // For example, a screen 1080 px wide gives cells 270 px wide.
            params.width = (UIUtil.getScreenWidth(context) * 1.0 / 4).toInt()
            titleView.setPadding(ResUtils.getDimension2(R.dimen.x40).toInt(), 0, 0, 0)
            // The layout params were changed in place, so a layout request is needed for the new
            // width to apply.
            titleView.requestLayout()

        }
    }

}
