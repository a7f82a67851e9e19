/*
 * Bottom popup that lets the user pick which kind of history order to filter by: trade,
 * deposit/withdraw, and, for non-traders only, a third gsdd tab. Tapping a row that is not yet
 * selected makes it the only selected row, passes its bean to the listener and closes the popup.
 * The dismiss icon and the confirm button, which is labelled with the cancel text, both close the
 * popup without reporting a choice.
 */
package com.solvator.componenttrade.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.adapter.TimeSelectorAdapter
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.databinding.LayoutChooseGroupPopBinding
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupBindingView
import com.solvator.componenttrade.R

/**
 * @Description  账户管理历史订单[交易/出入金/挂单]筛选
 */
class AccountManagerHistoryOrderPop(context: Context) : BottomPopupBindingView<LayoutChooseGroupPopBinding>(context),
    View.OnClickListener, TimeSelectorAdapter.OnCheckedChangeListener {

    /**
     * Tab ids stored in each TimeSelectorBean, so a listener can tell which tab was chosen
     * regardless of the row's position.
     */
    companion object {
        const val TAB_TRADE = 0
        const val TAB_DEPOSIT = 1
        const val TAB_GSDD = 2
    }

    /**
     * Built lazily on first use in onCreate; the trade row starts selected, and the third row is
     * added only when UserManager.isTrader() returns false, giving two or three rows.
     */
    private val mList by lazy {
        mutableListOf(
            TimeSelectorBean(ResUtils.getString2(R.string.trade), true, TAB_TRADE),
            TimeSelectorBean(ResUtils.getString2(R.string.deposit_sl_withdraw), false, TAB_DEPOSIT),
        ).apply {
            if (!UserManager.isTrader()) {
                add(TimeSelectorBean(ResUtils.getString2(R.string.gsdd), false, TAB_GSDD))
            }
        }
    }

    // 底部取消文字
    private var cancelText: String = ResUtils.getString2(R.string.cancel) // 取消

    private var adapter: TimeSelectorAdapter? = null

    private var listener: ((TimeSelectorBean) -> Unit)? = null

    /**
     * Returns the popup so setup calls can be chained; a later call replaces the earlier listener.
     */
    fun setOnSelectListener(listener: (TimeSelectorBean) -> Unit) = apply { this.listener = listener }

    /**
     * Forwards TimeSelectorAdapter's checked-change callback to the same listener that row taps
     * use.
     */
    override fun onCheckedChanged(item: TimeSelectorBean) {
        listener?.invoke(item)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dismiss,
            R.id.tv_confirm -> dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.layout_choose_group_pop

    override fun onCreate() {
        super.onCreate()

        mBinding?.ivDismiss?.setOnClickListener(this)
        mBinding?.tvConfirm?.setOnClickListener(this)

        // title
        mBinding?.tvTitle?.text = ""
        // The confirm button shows the cancel text, and onClick treats it as a plain dismiss.
        mBinding?.tvConfirm?.text = cancelText

        // RecyclerView
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mBinding?.maxHeightRecyclerView?.layoutManager = layoutManager

        // 适配器
        adapter = TimeSelectorAdapter(mList)
        mBinding?.maxHeightRecyclerView?.adapter = adapter

        // Registering cl_parent is what makes the child click listener below fire when a row is
        // tapped.
        adapter?.addChildClickViewIds(R.id.cl_parent)

        // 设置Child点击事件
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.cl_parent) {
                // Tapping the row that is already selected does nothing and leaves the popup open.
                if (!mList[position].isSelected) {
                    // Exactly one row ends up selected; for example, tapping position 1 of three
                    // rows sets rows 0 and 2 to false and row 1 to true.
                    mList.forEachIndexed { index, itemBean ->
                        itemBean.isSelected = index == position
                    }
                    // A full refresh is used because up to two rows change their selected state.
                    this.adapter?.notifyDataSetChanged()
                    listener?.invoke(mList[position])
                    dismiss()
                }
            }
        }
    }
}
