/*
 * Shows a vertical list of trade info rows taken from a UserOverviewModel, and can rewrite one row
 * with a live profit figure. The adapter is built once over the items list and keeps reading that
 * same list. So setData clears and refills it in place and then redraws every row.
 * updateProfitText changes only the content of the first TYPE_1 entry and asks for that single row
 * to rebind. It does nothing until setData has supplied such an entry.
 */
package com.solvator.componentfollowtraders.widget.usershow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.TradeInfoBottomSheetAdapter
import com.solvator.componentfollowtraders.databinding.LayoutOverviewListBinding
import com.solvator.componentfollowtraders.viewModel.TradeInfoItemBean
import com.solvator.componentfollowtraders.viewModel.usershow.UserOverviewModel
import kotlin.math.abs

class UserOverviewWrapperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var model: UserOverviewModel? = null
    /**
     * The adapter holds this same instance. For that reason the list is only cleared and refilled,
     * never replaced.
     */
    private val items = ArrayList<TradeInfoItemBean>()
    private val binding: LayoutOverviewListBinding
    private var adapter: TradeInfoBottomSheetAdapter? = null

    init {
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_overview_list, this, true)
        adapter = TradeInfoBottomSheetAdapter(items)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        // A zero change duration makes each profit update rebind the row with no cross-fade.
        binding.recyclerView.itemAnimator?.changeDuration = 0
        binding.recyclerView.adapter = adapter
    }

    fun setData(userOverviewModel: UserOverviewModel) {
        model = userOverviewModel
        items.clear()
        // A null model or null list leaves the view empty instead of failing.
        items.addAll(model?.tradeInfoItems ?: emptyList())
        adapter?.notifyDataSetChanged()
    }

    fun updateProfitText(signalEventResponse: SignalEventResponse?) {
        // Only the first TYPE_1 item is touched. A null response, or any null link on the way down
        // to profit, counts as 0.0 and falls into the grey branch.
        items.find { it.type == TradeInfoItemBean.TYPE_1 }?.let { tradeInfoItemBean ->
            val profit = signalEventResponse?.newSocketSignalResponse?.asset?.profit ?: 0.0
            // Green for gains, red with a leading minus for losses, grey for zero
            val spannable = when {
                profit > 0 -> {
                    SpanUtils()
                        .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(profit, 12))
                        .setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
                        .create()
                }
                // For a loss, the sign is appended on its own and the absolute value is formatted.
                // For example, -12.5 becomes a red "-" followed by the formatted 12.5, also in
                // red.
                profit < 0 -> {
                    SpanUtils()
                        .append("-")
                        .setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
                        .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(abs(profit), 12))
                        .setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
                        .create()
                }
                else -> {
                    SpanUtils()
                        .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(profit, 12))
                        .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                        .create()
                }
            }
            tradeInfoItemBean.content = spannable

            // The rebind runs on a later turn of the RecyclerView's message queue. indexOf is
            // evaluated then, not when the content was set.
            binding.recyclerView.post {
                adapter?.notifyItemChanged(items.indexOf(tradeInfoItemBean))
            }
        }
    }
}
