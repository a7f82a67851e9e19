/*
 * Adapts a list of watched symbols for a RecyclerView, with optional header, footer and empty
 * views around it. Adapter positions put the header views first and the symbols after them, so
 * every method converts between the two by adding or subtracting headerViews.size.
 * onBindViewHolder turns each symbol's bid, spread and change into coloured spans. Clicks and
 * cancel taps go to AdapterListener, a long press starts a drag on the ItemTouchHelper set through
 * setTouchHelper, and onItemMove swaps list entries and records whether a swap happened.
 * Swipe-menu events are passed straight on to the listener.
 */
package com.solvator.componenttrade.ui.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.basiclib.widget.imageview.CustomSymbolImageView
import com.solvator.basiclib.widget.textview.PriceTextView
import com.solvator.componenttrade.R
import com.solvator.componenttrade.widget.CustomEasySwipeMenuLayout
import com.solvator.componenttrade.widget.helper.TradeTouchHelperCallback
import com.guanaj.easyswipemenulibrary.State
import java.util.Collections

/**
 * Reorders the caller's list in place during drags, so the caller sees the new order in the same
 * ArrayList.
 */
class AttentionSymbolFragmentAdapter(var context: Context, var list: ArrayList<BaseSymbolModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TradeTouchHelperCallback.ItemMoveListener,
    CustomEasySwipeMenuLayout.HandlerSwipeListener {

    /**
     * Header positions after the first get negative view types, so these positive constants never
     * collide with them.
     */
    private val typeNormal = 1
    private val typeHeader = 2
    private val typeFooter = 3
    private val typeEmpty = 4

    /**
     * Stays null until setTouchHelper is called; until then a long press does not start a drag.
     */
    private var touchHelper: ItemTouchHelper? = null
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Views added here are used as holder item views directly, so each can be attached to only one
     * parent at a time.
     */
    private var emptyView: View? = null
    private var headerViews: ArrayList<View> = ArrayList()
    private var footerViews: ArrayList<View> = ArrayList()

    /**
     * Null until the first move; onSwapped reads null as false.
     */
    private var swapped: Boolean? = null
    private var adapterListener: AdapterListener? = null


    /**
     * Maps a positive, negative or zero change to one of three color resources; used for the rate
     * text with the computed change qc.
     */
    private fun getBidColor(bidChange: Double): Int {
        return if (bidChange > 0) {
            R.color.color_1fbb95
        } else if (bidChange < 0) {
            R.color.color_EB4E5C
        } else {
            R.color.color_333333
        }
    }

    /**
     * Sets the span's text color and returns a matching background for the same sign of bidChange,
     * so text and background always agree.
     */
    private fun getBidBackground(bidSp: SpanUtils, bidChange: Double): Drawable {
        return if (bidChange > 0) {
            bidSp.setForegroundColor(ResUtils.getColor(R.color.white))
            ResUtils.getDrawable2(R.drawable.shape_1fbb95_2)
        } else if (bidChange < 0) {
            bidSp.setForegroundColor(ResUtils.getColor(R.color.white))
            ResUtils.getDrawable2(R.drawable.shape_eb4e5c_2)
        } else {
            bidSp.setForegroundColor(ResUtils.getColor(R.color.color_333333))
            ResUtils.getDrawable2(R.drawable.shape_f5f5f5_2)
        }
    }

    /**
     * Views for one symbol row, looked up once when the holder is created and reused on every
     * bind.
     */
    class NewTradeNormalHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var symbolLogo: CustomSymbolImageView = itemView.findViewById(R.id.iv_symbol_logo_one)
        var symbolNameView: TextView = itemView.findViewById(R.id.tv_trade_main_symbol_name)
        var spreadView: TextView = itemView.findViewById(R.id.tv_trade_main_symbol_spread)
        var bidPrice: PriceTextView = itemView.findViewById(R.id.tv_bid_price)
        var rateView: PriceTextView = itemView.findViewById(R.id.tv_price_rate)
        var chooseStatus: ImageView = itemView.findViewById(R.id.iv_status_choose)
        var itemLayout: ConstraintLayout =
            itemView.findViewById(R.id.cl_item_trade_main_new_list)
    }

    class NewTradeEmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class NewTradeHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class NewTradeFooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Only stored here; it is shown through getItemCount and onCreateViewHolder when the list is
     * empty.
     */
    fun setEmptyView(view: View) {
        emptyView = view
    }

    /**
     * Duplicate views are ignored, and any real add causes a full refresh.
     */
    fun addFooterView(view: View) {
        if (footerViews.contains(view)) return
        footerViews.add(view)
        notifyDataSetChanged()
    }

    fun addHeaderView(view: View) {
        if (headerViews.contains(view)) return
        headerViews.add(view)
        notifyDataSetChanged()
    }

   /**
    * Reported as overrides, so the drag callback can see how many non-symbol rows surround the
    * list.
    */
   override fun getFooterCounts(): Int {
        return footerViews.size
    }

   override fun getHeaderCounts(): Int {
        return headerViews.size
    }

    /**
     * With an empty list this returns one row only when an empty view is set, otherwise zero; with
     * symbols it returns headers plus symbols.
     */
    override fun getItemCount(): Int {
        if (list.size == 0) {
            return if (emptyView != null) {
                1
            } else {
                0
            }
        }
        return headerViews.size + list.size
    }

    /**
     * With 3 headers, position 0 gives typeHeader, 1 gives -1, 2 gives -2, and 3 up to 3 +
     * list.size - 1 give typeNormal. An empty list always gives typeEmpty.
     */
    override fun getItemViewType(position: Int): Int {
        if (list.size == 0) return typeEmpty
        val index = headerViews.size
        return if (position < index) (if (position > 0) -position else typeHeader)
        else if (position - index < list.size) typeNormal
        else typeFooter
    }

    /**
     * 仅当该位置处于可见范围内时刷新
     */
    fun refreshItemIfVisible(position: Int, manager: LinearLayoutManager) {
        // position is an index into list; with 1 header, list index 3 is adapter position 4.
        val realPosition = position + headerViews.size
        // When nothing is laid out, the visible range is reported as -1 to -1, so no non-negative
        // position passes and nothing is notified.
        if (realPosition >= manager.findFirstVisibleItemPosition() && realPosition <= manager.findLastVisibleItemPosition()) {
            notifyItemChanged(realPosition)
        }
    }

    fun setAdapterListener(listener: AdapterListener) {
        this.adapterListener = listener
    }

    /**
     * Only symbol rows are bound here; header, footer and empty holders keep their views as given.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, realPosition: Int) {
        val position = realPosition - headerViews.size
        when (holder) {
            is NewTradeNormalHolder -> {
                val symbol = list[position]
                // This value only picks the bid background, while the rate text and its color use
                // qc computed below.
                val bidPriceRate = symbol.getBID_CHANGE()
                val symbolNameSpan = SpanUtils().append(symbol.symbolName)
                val spreadSpan = SpanUtils().append(
                    "- ${StringUtils.getSpread(symbol)} -"
                )
                val latestSpan = SpanUtils().append(
                    StringUtils.getStringByDigits(symbol.bid, symbol.digits)
                )
                // qc is bid minus baseOpen, for example 1.2050 - 1.2000 = 0.0050, and 0.0 when bid
                // is empty or baseOpen is not positive.
                val qc = if (symbol.bid.isNotEmpty() && symbol.baseOpen.toDouble() > 0) {
                    DoubleUtil.parseDouble(symbol.bid) - symbol.baseOpen.toDouble()
                } else 0.0

                // Continuing the example, 0.0050 / 1.2000 ≈ 0.00417 is formatted with a leading
                // "+"; a non-positive baseOpen shows "0.00%".
                val percent = if (symbol.baseOpen.toDouble() > 0) {
                    val rate = qc / symbol.baseOpen.toDouble()
                    "${if (rate > 0) "+" else ""}${DoubleUtil.formatPercentage(rate)}"
                } else "0.00%"

                // The sign is prefixed by hand only for positive qc; a negative number carries its
                // own minus sign.
                val rateSpan = SpanUtils().append(
                    "${if (qc > 0) "+" else ""}${StringUtils.getStringByDigits(qc, symbol.digits)}($percent)"
                )

                // These colors are overwritten below for the name, spread and rate in every
                // branch, so only the bid color set here can survive until getBidBackground resets
                // it.
                if (symbol.isGray) {
                    symbolNameSpan.setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    spreadSpan.setForegroundColor(ResUtils.getColor(R.color.color_666666))
                    latestSpan.setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    rateSpan.setForegroundColor(ResUtils.getColor(R.color.color_333333))
                }
                // The first symbol's refreshing flag dims every row, not just that one.
                val refreshing = list.isNotEmpty() && list[0].isRefreshing
                if (refreshing) {
                    symbolNameSpan.setForegroundColor(ResUtils.getColor(R.color.color_cccccc))
                    spreadSpan.setForegroundColor(ResUtils.getColor(R.color.color_cccccc))
                    rateSpan.setForegroundColor(ResUtils.getColor(R.color.color_cccccc))
                    holder.itemLayout.alpha = 0.5f
                } else {
                    // Rows that cannot be opened are greyed, but stay at full alpha, unlike
                    // refreshing rows.
                    if (symbol.isOpenEnable) {
                        symbolNameSpan.setForegroundColor(ResUtils.getColor(R.color.color_333333))
                        spreadSpan.setForegroundColor(ResUtils.getColor(R.color.color_666666))
                        rateSpan.setForegroundColor(ResUtils.getColor(getBidColor(qc)))
                        holder.itemLayout.alpha = 1.0f
                    } else {
                        symbolNameSpan.setForegroundColor(ResUtils.getColor(R.color.color_cccccc))
                        spreadSpan.setForegroundColor(ResUtils.getColor(R.color.color_cccccc))
                        rateSpan.setForegroundColor(ResUtils.getColor(R.color.color_cccccc))
                        holder.itemLayout.alpha = 1.0f
                    }
                }
                if (UserManager.isLoggedIn()) {
                    // The listener is attached only for logged-in users; returning false lets the
                    // press fall through as a normal long press.
                    holder.itemLayout.setOnLongClickListener {
                        // Drag is refused while the first symbol reports a password error or
                        // refresh, or when there is nothing to reorder.
                        if (list[0].isPasswordError) return@setOnLongClickListener false
                        if (list[0].isRefreshing) return@setOnLongClickListener false
                        if (list.size <= 1) return@setOnLongClickListener false
                        // context must be an Activity for this cast to succeed.
                        VibratorUtil.Vibrate(context as Activity, 70)
                        touchHelper?.startDrag(holder)
                        true
                    }
                }

                // The captured symbol is the one bound now; a rebind replaces both listeners with
                // new ones.
                holder.itemLayout.setOnClickListener { adapterListener?.onItemClickListener(symbol) }

                holder.chooseStatus.setOnClickListener { adapterListener?.onCancelAttentionListener(symbol) }

                holder.symbolNameView.text = symbolNameSpan.create()
                holder.spreadView.text = spreadSpan.create()
                // getBidBackground also sets latestSpan's text color, so it has to run before
                // latestSpan.create() builds the text on the next line.
                holder.bidPrice.background = getBidBackground(latestSpan, bidPriceRate)
                holder.bidPrice.text = latestSpan.create()
                holder.rateView.text = rateSpan.create()
                holder.chooseStatus.setImageDrawable(if (symbol.isUserSelected) ResUtils.getDrawable2(R.mipmap.ic_choose_symbol)
                else ResUtils.getDrawable2(R.mipmap.ic_unchoose_symbol))
                holder.symbolLogo.setIcons(symbol.icons, symbol.symbolName)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Negative view types from getItemViewType map back to headerViews[-viewType], so position
        // 2 with type -2 gets headerViews[2].
        return when (viewType) {
            typeNormal -> {
                val view = inflater.inflate(R.layout.item_attention_symbol_normal, parent, false)
                NewTradeNormalHolder(view)
            }
            in -headerViews.size until 0 -> NewTradeHeaderHolder(headerViews[-viewType])
            typeHeader -> {
                // The first header view is used for the typeHeader holder; later headers have
                // their own view types. A View can be attached to one parent only.
                if (headerViews.size > 0) NewTradeHeaderHolder(headerViews[0])
                else {
                    val view = inflater.inflate(R.layout.item_trade_main_symbol_header, parent, false)
                    NewTradeHeaderHolder(view)
                }
            }
            typeFooter -> {
                if (footerViews.size > 0) NewTradeFooterHolder(footerViews[0])
                else {
                    val view = inflater.inflate(R.layout.item_trade_main_symbol_footer, parent, false)
                    NewTradeFooterHolder(view)
                }
            }
            else -> {
                // The else branch is reached for typeEmpty, which is only requested while the list
                // is empty.
                if (emptyView != null) NewTradeEmptyHolder(emptyView!!)
                else {
                    val view = inflater.inflate(R.layout.item_trade_main_symbol_empty, parent, false)
                    NewTradeHeaderHolder(view)
                }
            }
        }
    }

    /**
     * The returned true tells the caller the move was handled, even when the user is logged out
     * and nothing moves.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        if (!UserManager.isLoggedIn()) return true
        // from and to are list indices; negative values mean a header row was the target.
        val from = fromPosition - headerViews.size
        val to = toPosition - headerViews.size
        // 不能移除前置View && 不能移除后置View
        val realToPosition = when {
            // A target among the headers is clamped to the first symbol row; with 2 headers, a
            // drag from 3 to 1 becomes a move to 2 that swaps list[1] and list[0].
            to < 0 -> {
                headerViews.size
            }
            // A target at or past the last symbol is clamped to the last symbol row, so footer
            // rows never take part in the swap.
            to >= list.size - 1 -> {
                headerViews.size + list.size - 1
            }
            else -> {
                toPosition
            }
        }
        // Stays true after any real move until resetSwapped clears it.
        swapped = fromPosition != realToPosition
        // The list is swapped before notifyItemMoved so that the rows bound afterwards read the
        // new order.
        Collections.swap(list, from, realToPosition - headerViews.size)
        notifyItemMoved(fromPosition, realToPosition)
        return true
    }

    /**
     * Lets the drag callback ask whether the list order changed during the drag.
     */
    override fun onSwapped(): Boolean {
        return swapped ?: false
    }

    /**
     * Forwards swipe-menu events only; without a listener they are dropped.
     */
    override fun onSwipeListener(state: Int, handlerSwipeMenu: CustomEasySwipeMenuLayout?) {
        adapterListener?.onAdapterSwipeListener(state,handlerSwipeMenu)
    }

    override fun onSwipeStateListener(result: State?, handlerSwipeMenu: CustomEasySwipeMenuLayout?) {
        adapterListener?.onAdapterSwipeStateListener(result, handlerSwipeMenu)
    }

    /**
     * Must be called before a long press for dragging to start, since startDrag is skipped while
     * this is null.
     */
    fun setTouchHelper(touchHelper: ItemTouchHelper) {
        this.touchHelper = touchHelper
    }

    /**
     * Views that were never added are ignored without a refresh.
     */
    fun removeFooterView(view: View) {
        if (!footerViews.contains(view)) return
        footerViews.remove(view)
        notifyDataSetChanged()
    }

    /**
     * Clears the flag so the next drag starts from "not swapped".
     */
    override fun resetSwapped() {
        swapped = false
    }

    /**
     * Implemented by the screen hosting the list to receive row clicks, cancel-attention taps and
     * swipe-menu events.
     */
    interface AdapterListener {
        fun onItemClickListener(symbol: BaseSymbolModel)

        fun onCancelAttentionListener(symbol: BaseSymbolModel)

        fun onAdapterSwipeListener(state: Int, layout: CustomEasySwipeMenuLayout?)

        fun onAdapterSwipeStateListener(result: State?, layout: CustomEasySwipeMenuLayout?)
    }
}
