/*
 * Shows symbol search results, drawing each name at 16dp with every non-overlapping,
 * case-insensitive match of the current search key tinted. An add icon beside the name reflects
 * isUserSelected. setSearchKey stores the key, and getSymbolSearchSpannable reads it while rows
 * are bound. A tap on the row is forwarded to the add area's click handler, which reports the item
 * through onItemClickListener.onCheckChange, so the row and the add area act alike.
 */
package com.solvator.componenttrade.ui.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.componenttrade.R
import com.solvator.quickadapter.AdapterWrap

class SymbolSearchAdapter(list: MutableList<BaseSymbolModel>) :
    AdapterWrap<BaseSymbolModel, BaseViewHolder>(R.layout.item_trade_activity_symbol_search, list) {
    private var searchKey: String = ""

    /**
     * Builds the styled name. An empty name becomes a single space, so the size span covers at
     * least one character. Matching runs on uppercased copies, and the spans are placed at those
     * indices in the original name. Example: name "AUDUSD", key "u". At i=0 the first match is at
     * 1, giving span 1..2. At i=2 the search from 2 finds 4, giving span 4..5. At i=5 nothing
     * follows, so the loop breaks.
     */
    private fun getSymbolSearchSpannable(sName: String): CharSequence {
        val name: String = if (TextUtils.isEmpty(sName)) {
            " "
        } else {
            sName
        }
        val style = SpannableStringBuilder()
        style.append(name)

        // The true argument makes the size density-independent, so the text is 16dp.
        val sizeSpan = AbsoluteSizeSpan(16, true)
        style.setSpan(sizeSpan, 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (!TextUtils.isEmpty(searchKey)) {
            val upperName = name.uppercase()
            val upperSearchKey = searchKey.uppercase()
            if (upperName.contains(upperSearchKey)) {
                // index holds the start of the last match, and a new search starts only once i has
                // passed that match's end, so matches never overlap. For example, key "aa" in
                // "aaa" tints only 0..2.
                var index = -1
                for (i in name.indices) {
                    if (i == 0) {
                        index = name.uppercase().indexOf(searchKey.uppercase(), 0)
                        if (index != -1) {
                            val colorSpan = android.text.style.ForegroundColorSpan(
                                ResUtils.getColor(
                                    R.color.color_ff7241
                                )
                            )
                            style.setSpan(
                                colorSpan, index, index + searchKey.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    } else if (i >= index + searchKey.length) {
                        index = upperName.indexOf(upperSearchKey, i)
                        if (index == -1) {
                            break
                        } else {
                            val colorSpan = android.text.style.ForegroundColorSpan(
                                ResUtils.getColor(
                                    R.color.color_ff7241
                                )
                            )
                            style.setSpan(
                                colorSpan, index, index + searchKey.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }
        }

        return style
    }

    /**
     * holder and item may be null; each step is skipped when the value it needs is missing.
     */
    override fun convert(
        holder: BaseViewHolder?,
        item: BaseSymbolModel?
    ) {
        if (item != null) {
            holder?.setText(
                R.id.tv_item_trade_search_symbol_name,
                getSymbolSearchSpannable(item.symbolName ?: "")
            )
        }
        if (item != null) {
            holder?.setImageResource(
                R.id.tv_item_trade_search_symbol_name_add,
                if (item.isUserSelected) R.mipmap.trade_icon_add_symbol_checked else R.mipmap.trade_icon_add_symbol_list
            )
        }

        // Clicking the row simulates a click on the add area, so both paths end in onCheckChange;
        // nothing happens when item is null.
        holder?.itemView?.setOnClickWithInterval {
            val llItemTradeSearchSymbolNameAdd =
                item?.let { holder.getView<LinearLayout>(R.id.ll_item_trade_search_symbol_name_add) }
            llItemTradeSearchSymbolNameAdd?.callOnClick()
        }

        // Reports the item to onItemClickListener.onCheckChange; no call is made while the
        // listener is null.
        holder?.getView<LinearLayout>(R.id.ll_item_trade_search_symbol_name_add)?.setOnClickWithInterval {
            item?.let {
                onItemClickListener?.onCheckChange(item)

            }
        }
    }

    /**
     * Refers to the same list object passed to the constructor.
     */
    var symbols: MutableList<BaseSymbolModel> = list

    interface OnItemClickListener {
        fun onItemClick(item: BaseSymbolModel)
        fun onCheckChange(item: BaseSymbolModel)
    }

    var onItemClickListener: OnItemClickListener? = null

    /**
     * The new key is read only when rows are bound, so visible rows keep their old highlighting
     * until they are rebound.
     */
    fun setSearchKey(searchKey: String) {
        this.searchKey = searchKey
    }
}
