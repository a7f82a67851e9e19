/*
 * Binds a mixed list of category title rows and symbol rows for picking a symbol. The init block
 * ties each view type to its layout, and convert casts each item to the bean for its row type and
 * fills that row's text. Symbol rows show the name wrapped in '#' marks. A checked row is tinted
 * whole, while an unchecked row is built by buildHighlightedSymbol, which colors every match of
 * the key stored by setSearchKey. Tapping a symbol row goes through notifySymbolClick to
 * itemClickListener.
 */
package com.solvator.componenttrade.ui.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.ChangeSymbolItemBean
import com.solvator.componenttrade.model.viewmodel.ChangeSymbolTitleItemBean
import com.solvator.quickadapter.MultiAdapterWrap
import java.util.Locale

/**
 * 切换品种 Adapter
 * 0:品种分类标题
 * 1:品种详情
 */
class ChangeSymbolAdapter(data: List<MultiItemEntity>) :
    MultiAdapterWrap<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Optional; while it is null, taps on symbol rows do nothing.
     */
    var itemClickListener: OnItemClickListener? = null
    /**
     * Read on each bind of an unchecked row; an empty key turns highlighting off.
     */
    private var searchKey: String = ""

    interface OnItemClickListener {

        /**
         * 选中品种
         */
        fun onSymbolClick(bean: ChangeSymbolItemBean)
    }

    /**
     * View-type keys that init ties to layouts and that convert switches on through
     * helper.itemViewType.
     */
    companion object {

        /**
         * 品种分类标题
         */
        val titleType = 0

        /**
         * 品种详情
         */
        val symbolType = 1

        /**
         * The view argument is not used; only the bean is passed on, and nothing happens when no
         * listener is set.
         */
        private fun notifySymbolClick(
            adapter: ChangeSymbolAdapter,
            bean: ChangeSymbolItemBean,
            view: View
        ) {
            adapter.itemClickListener?.onSymbolClick(bean)
        }
    }

    init {
        addItemType(titleType, R.layout.item_trade_change_symbol_title)
        addItemType(symbolType, R.layout.item_trade_change_symbol)
    }

    /**
     * Builds the unchecked row's text: the whole name at 16dip in color_666666, then a
     * color_ff7241 span over each non-overlapping, case-insensitive match of searchKey, and
     * finally a '#' on each side. An empty name returns an empty string with no '#' marks.
     */
    private fun buildHighlightedSymbol(symbolName: String): CharSequence {
        if (TextUtils.isEmpty(symbolName)) {
            return ""
        }
        // The spans are exclusive at both ends, so the '#' inserted at index 0 and the one
        // appended at the end shift the spans but take none of their styling.
        return SpannableStringBuilder().apply {
            append(symbolName)
            setSpan(
                AbsoluteSizeSpan(16, true),
                0,
                symbolName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(ResUtils.getColor(R.color.color_666666)),
                0,
                symbolName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Both strings are upper-cased in the default locale before comparing, so a key typed
            // in lower case still finds upper-case names.
            if (!TextUtils.isEmpty(searchKey) && symbolName.uppercase(Locale.getDefault())
                    .contains(searchKey.uppercase(Locale.getDefault()))
            ) {
                var index = -1
                // The loop searches again only once i has passed the end of the last match, so
                // matches never overlap. For name EURUSD and key u: i=0 finds index 1 and colors
                // [1,2); i=2 searches from 2, finds 3 and colors [3,4); i=4 searches from 4, gets
                // -1 and stops.
                for (i in symbolName.indices) {
                    if (i == 0) {
                        index = symbolName.uppercase(Locale.getDefault()).indexOf(searchKey.uppercase(Locale.getDefault()))
                        if (index != -1) {
                            setSpan(
                                ForegroundColorSpan(ResUtils.getColor(R.color.color_ff7241)),
                                index,
                                index + searchKey.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    } else if (i >= index + searchKey.length) {
                        index = symbolName.uppercase(Locale.getDefault()).indexOf(searchKey.uppercase(Locale.getDefault()), i)
                        if (index == -1) break
                        setSpan(
                            ForegroundColorSpan(ResUtils.getColor(R.color.color_ff7241)),
                            index,
                            index + searchKey.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }.let { it.append("#").insert(0, "#") }
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when (helper?.itemViewType) {
            titleType -> {
                // 标题
                item as ChangeSymbolTitleItemBean
                helper.getView<TextView>(R.id.tv_symbol_detail_change_symbol_title)?.text =
                    item.title
            }
            symbolType -> {
                // 品种详情
                item ?: return
                item as ChangeSymbolItemBean
                // A checked row skips search highlighting: '#name#' is tinted color_ff7241 from
                // end to end, '#' marks included, with no size span. A missing symbolItem still
                // yields '##'.
                if (item.isChecked) {
                    // 已选中
                    val span = SpannableStringBuilder()
                    span.append(
                        TextUtils.concat(
                            "#",
                            item.symbolItem?.brokeIdSymbolName ?: "",
                            "#"
                        )
                    )
                    span.setSpan(
                        ForegroundColorSpan(ResUtils.getColor(R.color.color_ff7241)),
                        0,
                        span.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    helper.getView<TextView>(R.id.tv_symbol_detail_change_symbol)?.text = span
                } else {
                    // 没被选中
                    helper.getView<TextView>(R.id.tv_symbol_detail_change_symbol)?.text =
                        buildHighlightedSymbol(item.symbolItem?.brokeIdSymbolName ?: "")
                }
                // Set on every bind so that a recycled view replaces its old listener and reports
                // the item it now shows.
                helper.itemView.setOnClickListener {
                    notifySymbolClick(
                        this,
                        item,
                        it
                    )
                }
            }
        }
    }

    /**
     * Only stores the key; rows already on screen keep their old highlighting until they are bound
     * again.
     */
    fun setSearchKey(searchKey: String) {
        this.searchKey = searchKey
    }

}
