/*
 * Shows a paged, pull-to-refresh list of traders for one symbol and lets the user follow or
 * unfollow each of them. The initial load and each refresh reset pageIndex to 1 and ask the
 * presenter for the list, keyed by the symbol's brokeIdSymbolName. Replies arrive through
 * setTraderList or setTraderListError, and loadComplete stops both the load-more footer and the
 * pull spinner. A follow tap records selectedItem. A row that is already followed goes through a
 * confirm bottom sheet before attentionUser is called, and onFollowResult later finds the matching
 * row by count, flips its isEnabled and shows a tip.
 */
package com.solvator.componenttrade.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solvator.basiclib.base.BaseFragment
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.event.NotifyOpenNotificationEvent
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.PositionTraderItemBean
import com.solvator.componenttrade.model.viewmodel.PositionTraderPageBean
import com.solvator.componenttrade.ui.adapter.PositionTraderAdapter
import com.solvator.componenttrade.ui.contract.PositionTraderContract
import com.solvator.componenttrade.ui.presenter.PositionTraderPresenter
import com.solvator.widget.dialog.BottomSheetTextDialog
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the contract's View and as the adapter's click listener, so follow taps come straight
 * back into onFollowClick.
 */
class PositionTraderFragment : BaseFragment<PositionTraderContract.Presenter>(), PositionTraderContract.View,
    PositionTraderAdapter.OnClickListener {
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Built once in onCreateView and shown only for rows that are already followed.
     */
    private var bottomSheet: QMUIBottomSheet? = null
    /**
     * The row behind the latest follow action; onFollowResult matches it against traderItems by
     * count.
     */
    private var selectedItem: PositionTraderItemBean? = null

    var symbol: BaseSymbolModel? = null

    private val traderItems = ArrayList<PositionTraderItemBean>()
    /**
     * The adapter wraps this same list instance, so changes to traderItems appear only after a
     * notifyDataSetChanged call.
     */
    private val adapter = PositionTraderAdapter(traderItems)
    /**
     * One-based page counter. It moves forward only after a full page arrives.
     */
    private var pageIndex: Int = 1

    companion object {
        /**
         * A page shorter than this count marks the end of the list.
         */
        private const val PAGE_SIZE = 15
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getCurrentPage(): Int = pageIndex

    private fun initViews(view: View) {

        swipeRefreshLayout = view.findViewById(R.id.sl_trade_symbol_detail_position_trader)
        recyclerView = view.findViewById(R.id.rv_trade_symbol_detail_position_trader)
        val emptyView = LayoutInflater.from(context).inflate(R.layout.view_trade_position_trader, null, false)

        adapter.run {
            setEmptyView(emptyView)
            // Starts off; only an empty result or a load error turns the empty view on.
            setUseEmpty(false)
            setEnableLoadMore(true)
            // Load-more keeps pageIndex as it is and relies on setTraderList having already moved
            // it past the last full page.
            setOnLoadMoreListener { loadMoreTraders() }
            setClickListener(this@PositionTraderFragment)
        }
        recyclerView.run {
            adapter = this@PositionTraderFragment.adapter
            layoutManager = LinearLayoutManager(this@PositionTraderFragment.context)
        }

        swipeRefreshLayout.run {
            setColorSchemeResources(R.color.main_color_orange)
            setOnRefreshListener { refreshTraders() }
        }
    }

    private fun loadMoreTraders() {
        // A null symbol sends an empty name.
        presenter.getTraderList(symbol?.brokeIdSymbolName ?: "")
    }

    private fun refreshTraders() {
        // Acts only while the spinner shows, which the layout turns on when the user swipes.
        if (swipeRefreshLayout.isRefreshing) {
            pageIndex = 1
            presenter.getTraderList(symbol?.brokeIdSymbolName ?: "")
        }
    }

    private fun initBottomSheet() {
        // Uses activity!!, so the fragment must be attached; it runs from onCreateView. The first
        // item is a non-clickable-looking header with an empty-string tag, and the two buttons are
        // told apart by their Int tags.
        bottomSheet = BottomSheetTextDialog(activity!!)
                .setShowDividers(2)
                .addTextItem(ResUtils.getString2(R.string.no_attention_this_user),
                        ResUtils.getColor(R.color.second_text_color),
                        ResUtils.getDimension2(com.solvator.widget.R.dimen.x34),
                        ResUtils.getColor(R.color.color_f4f5f8),
                        "")
                .addTextItemWithStateColorAndTag(ResUtils.getString2(R.string.confirm),
                        activity!!.resources.getColorStateList(com.solvator.basiclib.R.color.color_common_popupwindow),
                        ResUtils.getDimension2(com.solvator.widget.R.dimen.x34), -1, R.id.btn_submit)
                .addDefaultSpace()
                .addTextItemWithStateColorAndTag(ResUtils.getString2(R.string.cancel),
                        activity!!.resources.getColorStateList(com.solvator.basiclib.R.color.color_common_popupwindow),
                        ResUtils.getDimension2(com.solvator.widget.R.dimen.x34), -1, R.id.cancel)
                .setItemClickWithTagListener { dialog, itemView, position, tag -> onAttentionSheetClick(dialog, itemView, position, tag) }
                .create()
    }

    private fun onAttentionSheetClick(dialog: Dialog, view: View, index: Int, tag: Any?) {
        // The header's tag is a String, so tapping it neither dismisses the sheet nor calls
        // anything; each Int-tagged button closes the sheet.
        if (tag is Int) {
            if (tag == R.id.btn_submit) {
                // Confirming passes the selected row's count, or null if no row is selected.
                presenter.attentionUser(selectedItem?.count)
            }
            dialog.dismiss()
        }
    }

    override fun loadData() {
        requestTraderList()
    }

    override fun loadComplete() {
        adapter.loadMoreComplete()
        swipeRefreshLayout.isRefreshing = false
    }

    override fun createPresenter(): PositionTraderContract.Presenter {
        return PositionTraderPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView =
                inflater.inflate(R.layout.trade_fragment_symbol_detail_position_trader, container, false)
        initViews(rootView)
        initBottomSheet()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun requestTraderList() {
        // Setting isRefreshing in code does not fire the refresh listener, so only the one request
        // below is sent.
        swipeRefreshLayout.isRefreshing = true
        pageIndex = 1
        presenter.getTraderList(symbol?.brokeIdSymbolName ?: "")
    }

    override fun onFollowResult(result: Boolean) {

        if (result) {
            // Posted on every successful result, before the row lookup below.
            EventBus.getDefault().post(NotifyOpenNotificationEvent(
                    ResUtils.getString2(R.string.notify_attention_success),
                    "last_noti_time_attention"
            ))
            var positionTraderItem: PositionTraderItemBean? = null
            // If a refresh replaced the list since the tap, no row may match and the failure tip
            // below is shown instead.
            for (item in traderItems) {
                if (selectedItem?.count == item.count) {
                    positionTraderItem = item
                    break
                }
            }

            if (positionTraderItem != null) {
                // The flag is read before the toggle, so true means this call just unfollowed the
                // row.
                if (positionTraderItem.isEnabled) {
                    activity?.let {
                        createFmTipDialog(it, ResUtils.getString2(R.string.cancel_attention_success), 2)?.showDialogForDuration(1000)
                    }
                } else {
                    activity?.let { createFmTipDialog(it, ResUtils.getString2(R.string.attention_success), 2)?.showDialogForDuration(1000) }
                }
                positionTraderItem.isEnabled = !positionTraderItem.isEnabled
                // Rebinds the whole list to redraw the one toggled row.
                adapter.notifyDataSetChanged()

            } else {
                selectedItem?.let {
                    // The selected row's current state picks the failure text:
                    // cancel_attention_fail if it was followed, attention_fail otherwise.
                    if (it.isEnabled) {

                        activity?.let { activity ->
                            createFmTipDialog(activity, ResUtils.getString2(R.string.cancel_attention_fail), 3)?.showDialogForDuration(1_000)

                        }
                    } else {
                        activity?.let { act ->
                            createFmTipDialog(act, ResUtils.getString2(R.string.attention_fail), 3)?.showDialogForDuration(1_000)
                        }
                    }
                }
            }
        } else {

            // A failed request changes no state and only shows the same failure text as the
            // missing-row case.
            selectedItem?.let {
                if (it.isEnabled) {
                    activity?.let { activity ->
                        createFmTipDialog(activity, ResUtils.getString2(R.string.cancel_attention_fail), 3)?.showDialogForDuration(1_000)

                    }
                } else {
                    activity?.let { act ->
                        createFmTipDialog(act, ResUtils.getString2(R.string.attention_fail), 3)?.showDialogForDuration(1_000)
                    }
                }
            }
        }


    }

    override fun onFollowClick(item: PositionTraderItemBean) {
        selectedItem = item
        // Unfollowing needs confirmation; following is sent at once.
        if (item.isEnabled) {
            bottomSheet?.show()

        } else {
            presenter.attentionUser(selectedItem?.count)
        }
    }

    override fun setTraderList(bean: PositionTraderPageBean) {
        // Page 1 replaces the list, and later pages append to it.
        if (pageIndex == 1) {
            traderItems.clear()
        }
        traderItems.addAll(bean.items)
        // True only if this response is empty and no earlier rows were kept.
        if (traderItems.isEmpty()) {
            adapter.setUseEmpty(true)
            adapter.setEnableLoadMore(false)
            adapter.notifyDataSetChanged()
        } else {
            // The check looks at this response, not the whole list. For example, 15 items move
            // pageIndex from 1 to 2 and keep load-more on, while 9 items leave pageIndex unchanged
            // and turn load-more off.
            if (bean.items.size < PAGE_SIZE) {
                adapter.setEnableLoadMore(false)
            } else {
                pageIndex++
                adapter.setEnableLoadMore(true)
            }
            adapter.setUseEmpty(false)
            adapter.notifyDataSetChanged()
        }
    }

    override fun setTraderListError(message: String) {
        activity?.let {
            createFmTipDialog(it, message)?.showDialogForDuration(1_000)

        }
        // Load-more stays off until a later full page turns it back on in setTraderList.
        adapter.setUseEmpty(true)
        adapter.setEnableLoadMore(false)
        loadComplete()
    }

}
