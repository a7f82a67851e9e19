/*
 * Shows a bottom popup listing trade info rows under a header whose profit and lots cells can be
 * sorted, plus a time-range chooser. Callers chain the setters before showing; onCreate then
 * writes the title and confirm text, builds the adapter over tradeInfoList, adds the inflated
 * header and calls initListener. Every time-range or sort choice is written into the single
 * ProfitLotsRequest and passed to setOnCheckedChangeListener, whose handler can push fresh rows
 * through updateData.
 */
package com.solvator.componentfollowtraders.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setThrottledClickListener
import com.solvator.basiclib.net.model.newmodel.request.ProfitLotsRequest
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupBindingView
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.ProfitLotsListAdapter
import com.solvator.componentfollowtraders.databinding.FollowtradersItemProfitLotsTitleBinding
import com.solvator.componentfollowtraders.databinding.LayoutScoreListPopBinding
import com.solvator.componentfollowtraders.viewModel.TradeInfoItemBean

class ProfitLotsListPop(context: Context) : BottomPopupBindingView<LayoutScoreListPopBinding?>(context),
    View.OnClickListener {
    private var adapter: ProfitLotsListAdapter? = null
    private var titleBinding: FollowtradersItemProfitLotsTitleBinding? = null
    var onItemChildClickListener: OnItemChildClickListener? = null
    var setOnCheckedChangeListener: OnCheckedChangeListener? = null
    /**
     * The adapter is built over this same list in onCreate, so clearing and refilling it here
     * changes what the popup shows.
     */
    private val tradeInfoList: ArrayList<TradeInfoItemBean> = ArrayList()
    /**
     * These strings are read only in onCreate and initListener, so their setters take effect only
     * if called before the popup is created.
     */
    private var title: String = ResUtils.getString2(R.string.followtraders_chart_market_preference)
    private var allLabel: String = ResUtils.getString2(R.string.all)
    /**
     * Defaults to the cancel text and becomes the confirm button's label.
     */
    private var confirmString: String = ResUtils.getString2(R.string.cancel)
    val timeList: MutableList<TimeSelectorBean> = mutableListOf()
    /**
     * One request object holds the time range, sort field and order; every change mutates it in
     * place, so earlier choices survive later ones.
     */
    private var request: ProfitLotsRequest = ProfitLotsRequest(ProfitLotsRequest.SOURCE_FOR_POP)

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        // The third argument is the day count matched against request.time; the last entry uses -1
        // for no limit.
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_7_day), false, 7))
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_30_day), false, 30))
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_90_day), false, 90))
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_180_day), false, 180))
        timeList.add(TimeSelectorBean(allLabel, false, -1))

        // If setTime(30) was called, the second entry is marked selected and its title shown; with
        // no match nothing is marked and the text stays unchanged.
        val selectedItem = timeList.firstOrNull { it.type == request.time }
        if (selectedItem != null) {
            selectedItem.isSelected = true
            mBinding?.maxHeightRecyclerView?.text = selectedItem.title
        }

        mBinding?.apply {
            maxHeightRecyclerView.setThrottledClickListener {
                XPopup.Builder(context).asCustom(
                    TimeSelectorPop(context)
                        .setList(timeList)
                        .setTitle(ResUtils.getString2(R.string.time_chooser))
                        .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                            override fun onCheckedChanged(item: TimeSelectorBean) {
                                // Only the time changes, so any sort set from the header is kept
                                // in the request sent to the listener.
                                request.time(item.type)
                                mBinding?.maxHeightRecyclerView?.text = item.title
                                setOnCheckedChangeListener?.onCheckedChanged(request)
                            }
                        })
                )
                    .show()
            }
            ivDismiss.setThrottledClickListener {
                dismiss()
            }
        }
    }

    private fun computeRemainingScroll(mRecyclerView: RecyclerView): Int {
        val mLayoutManager = mRecyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition()


        val firstVisibleView = mRecyclerView.getChildAt(0)// 第一个可视见的itemView
        val itemHeight = firstVisibleView!!.height  //高
        mLayoutManager.getDecoratedBottom(firstVisibleView)  //底部

        val itemCount = mLayoutManager.itemCount //全部

        val height = mRecyclerView.height //控件高度
        return (itemCount - firstVisibleItem - 1) * itemHeight - height
    }

    private fun initHeader() {
        titleBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.followtraders_item_profit_lots_title,
                null,
                false
            )
        // Each sortable header cell is handed the other one through setBoundView.
        titleBinding?.apply {
            tvProfit.setBoundView(tvLots)
            tvLots.setBoundView(tvProfit)
        }

        // Grey is used for the unsorted state and orange colour and arrows for the up and down
        // states.
        titleBinding?.tvProfit
            ?.empty(ResUtils.getColor(R.color.color_666666))
            ?.down(ResUtils.getColor(R.color.color_ff6200))
            ?.up(ResUtils.getColor(R.color.color_ff6200))
            ?.down(ResUtils.getDrawable2(R.mipmap.arrow_down_ff6200))
            ?.up(ResUtils.getDrawable2(R.mipmap.arrow_up_ff6200))

        titleBinding?.tvLots
            ?.empty(ResUtils.getColor(R.color.color_666666))
            ?.down(ResUtils.getColor(R.color.color_ff6200))
            ?.up(ResUtils.getColor(R.color.color_ff6200))
            ?.down(ResUtils.getDrawable2(R.mipmap.arrow_down_ff6200))
            ?.up(ResUtils.getDrawable2(R.mipmap.arrow_up_ff6200))

        // 设置起始态为降序
        titleBinding?.tvProfit?.setState(2)

        // State 1 sends ascending and state 2 descending, both sorted by profit; any other state
        // sends nothing and leaves the request unchanged.
        titleBinding?.tvProfit?.listener { state ->
            if (state == 1) {
                request.orderBy("ASC")
                request.sort("profit")
                setOnCheckedChangeListener?.onCheckedChanged(request)
            } else if (state == 2) {
                request.orderBy("DESC")
                request.sort("profit")
                setOnCheckedChangeListener?.onCheckedChanged(request)
            }
        }

        // Same mapping for the lots column; choosing it replaces the profit sort field while
        // keeping the time range.
        titleBinding?.tvLots?.listener { state ->
            if (state == 1) {
                request.orderBy("ASC")
                request.sort("lots")
                setOnCheckedChangeListener?.onCheckedChanged(request)
            } else if (state == 2) {
                request.orderBy("DESC")
                request.sort("lots")
                setOnCheckedChangeListener?.onCheckedChanged(request)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_score_list_pop
    }

    /**
     * Only updates the request; the matching time entry is marked in initListener, so this must
     * run before onCreate to be shown as selected.
     */
    fun setTime(type: Int): ProfitLotsListPop {
        request.time(type)
        return this
    }

    fun setConfirmString(confirmString: String): ProfitLotsListPop {
        this.confirmString = confirmString
        return this
    }

    /**
     * Notifies the adapter so rows refresh after the popup is created; before that the adapter is
     * still null and only the list is filled.
     */
    fun updateData(data: List<TradeInfoItemBean>): ProfitLotsListPop {
        tradeInfoList.clear()
        tradeInfoList.addAll(data)
        adapter?.notifyDataSetChanged()
        return this
    }

    /**
     * Does not notify, so the rows appear through the notifyDataSetChanged call in onCreate or a
     * later refresh.
     */
    fun setData(list: List<TradeInfoItemBean>): ProfitLotsListPop {
        tradeInfoList.clear()
        tradeInfoList.addAll(list)
        return this
    }

    fun setCheckedChangeListener(listener: OnCheckedChangeListener): ProfitLotsListPop {
        this.setOnCheckedChangeListener = listener
        return this
    }

    /**
     * Only tvConfirm is registered with this listener in onCreate; ivDismiss gets its own
     * throttled listener, and both just dismiss.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dismiss -> dismiss()
            R.id.tv_confirm -> dismiss()
            else -> {}
        }
    }

    /**
     * The header must be inflated before addHeaderView and the adapter attached afterwards, and
     * initListener runs last because it reads mBinding and request.
     */
    override fun onCreate() {
        super.onCreate()
        mBinding?.tvConfirm?.setOnClickListener(this)
        mBinding?.tvTitle?.text = title
        mBinding?.tvConfirm?.text = confirmString
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.VERTICAL
        mBinding?.recyclerView?.layoutManager = manager
        adapter = ProfitLotsListAdapter(tradeInfoList, 1)
        initHeader()
        adapter?.apply {
            titleBinding?.let { binding ->
                addHeaderView(binding.root)
            }
        }
        mBinding?.recyclerView?.adapter = adapter
        // Change animations are given zero duration.
        mBinding?.recyclerView?.itemAnimator?.changeDuration = 0
        adapter?.notifyDataSetChanged()
        initListener()
    }

    fun setItemChildClickListener(listener: OnItemChildClickListener): ProfitLotsListPop {
        this.onItemChildClickListener = listener
        return this
    }

    fun setAllLabel(title: String): ProfitLotsListPop {
        this.allLabel = title
        return this
    }

    fun setTitle(title: String): ProfitLotsListPop {
        this.title = title
        return this
    }

    /**
     * Receives the same request instance every time, so a listener that keeps it will see later
     * changes.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(request: ProfitLotsRequest)
    }

    interface OnItemChildClickListener {
        fun onItemChildClick(item: TradeInfoItemBean)
    }
}
