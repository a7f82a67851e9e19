/*
 * Shows a bottom sheet listing one trading symbol's parameters as label/value rows, with the
 * symbol's name in the title. The caller passes the symbol through setBrokerSymbol and then shows
 * the popup. When the popup is created, onCreate looks up the views and runs bindSymbolInfo once.
 * bindSymbolInfo turns each symbol field into a BrandQuoteItem and hands the list to the adapter;
 * numeric mode codes become localized text through describeOption. The close icon dismisses the
 * sheet.
 */
package com.solvator.componentsocial.widget.popupwindow

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.solvator.basiclib.data.viewmodel.symbol.BrokerSymbol
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.BrandQuoteAdapter
import com.solvator.componentsocial.model.BrandQuoteItem

/**
 * The popup itself is also the click listener for the close icon, so onClick tells sources apart
 * by view id.
 */
class BrandQuotePop(context: Context) : BottomPopupView(context), View.OnClickListener {

    private var titleLayout: ConstraintLayout? = null
    private var symbolNameView: TextView? = null
    private var closeIcon: ImageView? = null
    private var recyclerView: MaxHeightRecyclerView? = null
    /**
     * Built once with the row layout when the popup is constructed, and reused on every bind.
     */
    private var adapter: BrandQuoteAdapter? = BrandQuoteAdapter(R.layout.social_item_brand_quote)
    /**
     * Stays null until setBrokerSymbol is called, and is read only when bindSymbolInfo runs from
     * onCreate.
     */
    private var brokerSymbol: BrokerSymbol? = null
    /**
     * The rows handed to the adapter; they are rebuilt from scratch on each bind.
     */
    private var items = arrayListOf<BrandQuoteItem>()

    override fun getImplLayoutId(): Int = R.layout.social_layout_brand_quote_pop

    // 初始化商品信息
    private fun bindSymbolInfo() {
        // The layout manager, adapter and fixed-size flag are reapplied on every call, so calling
        // this again rebinds the same recycler.
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        recyclerView?.setHasFixedSize(true)
        // Clearing first keeps a repeated bind from appending a second copy of every row.
        items.clear()
        // With no symbol, the title text and the adapter are left untouched, so the list shows
        // whatever the adapter already held (nothing, for a new popup). Because brokerSymbol is a
        // mutable property, this check does not smart-cast it, which is why the code below uses ?.
        // and !!.
        if (brokerSymbol != null) {
            symbolNameView?.text = brokerSymbol?.symbol
            // The spread row takes its value from a string resource rather than from a field of
            // the symbol.
            items.add(
                BrandQuoteItem(
                    ResUtils.getString(R.string.trade_main_symbol_spread),
                    ResUtils.getString(R.string.social_brand_quote_symbol_spread_value)
                )
            )
            // Numeric fields become text through toString on the safe-call result, so a null value
            // would show as the text "null".
            items.add(
                BrandQuoteItem(
                    ResUtils.getString(R.string.social_brand_symbol_digits),
                    brokerSymbol?.digits.toString()
                )
            )
            items.add(
                BrandQuoteItem(
                    ResUtils.getString(R.string.social_brand_symbol_stop_loss),
                    brokerSymbol?.stopsLevel.toString()
                )
            )
            items.add(
                BrandQuoteItem(
                    ResUtils.getString(R.string.social_brand_symbol_contract_size),
                    brokerSymbol?.contractSize.toString()
                )
            )
            items.add(
                BrandQuoteItem(
                    ResUtils.getString(R.string.social_brand_symbol_prepayment_currency),
                    brokerSymbol?.marginCurrency
                )
            )
            // A null code falls back to 0, which describeOption maps to its else branch; for
            // example, a null profitMode shows the forex string.
            items.add(
                BrandQuoteItem(
                    ResUtils.getString(R.string.social_brand_symbol_profitloss_model),
                    describeOption("profitMode", brokerSymbol?.profitMode ?: 0)
                )
            )
            // The type keys are matched case-sensitively against describeOption's branches, so
            // "MarginMode" here must keep the same spelling as the branch there.
            items.add(
                BrandQuoteItem(
                    ResUtils.getString(R.string.social_brand_symbol_prepayment_calculation_model),
                    describeOption("MarginMode", brokerSymbol?.marginMode ?: 0)
                )
            )
            items.add(
                BrandQuoteItem(
                    ResUtils.getString(R.string.social_brand_symbol_prepayment),
                    brokerSymbol?.marginHedged.toString()
                )
            )
            // The percentage is 1 / marginDivider × 100, printed as a Double with a "%" suffix.
            // For example, a divider of 2.0 gives "50.0%". A divider of 0.0 or below is replaced
            // by 1.0, which gives "100.0%" and avoids a division by zero.
            items.add(
                BrandQuoteItem(
                    ResUtils.getString(R.string.social_brand_symbol_prepayment_percentage),
                    TextUtils.concat(
                        (1 / (if (brokerSymbol!!.marginDivider > 0.0) brokerSymbol!!.marginDivider else 1.0) * 100).toString(),
                        "%"
                    ).toString()
                )
            )
            items.add(
                BrandQuoteItem(
                    ResUtils.getString(R.string.social_brand_symbol_transaction),
                    describeOption("Trade", brokerSymbol?.trade ?: 0)
                )
            )
            items.add(
                BrandQuoteItem(
                    ResUtils.getString(R.string.social_brand_symbol_carried_out),
                    describeOption("Execution", brokerSymbol?.execution ?: 0)
                )
            )
            items.add(
                BrandQuoteItem(
                    ResUtils.getString(R.string.social_brand_symbol_gtc_model),
                    describeOption("GtcPendings", brokerSymbol?.gtcPendings ?: 0)
                )
            )
            items.add(
                BrandQuoteItem(
                    ResUtils.getString(R.string.social_brand_symbol_minimum_volume),
                    brokerSymbol?.minNum.toString()
                )
            )
            items.add(
                BrandQuoteItem(
                    ResUtils.getString(R.string.social_brand_symbol_maximum_volume),
                    brokerSymbol?.maxNum.toString()
                )
            )
            items.add(
                BrandQuoteItem(
                    ResUtils.getString(R.string.social_brand_symbol_transaction_volume_step),
                    brokerSymbol?.numStep.toString()
                )
            )
            items.add(
                BrandQuoteItem(
                    ResUtils.getString(R.string.social_brand_symbol_swap_inventory_model),
                    describeOption("SwapType", brokerSymbol?.swapType ?: 0)
                )
            )
            // Long and short swap values are passed through DoubleUtil.formatNormalWithRoundMode
            // with an argument of 3, instead of plain toString.
            items.add(
                BrandQuoteItem(
                    ResUtils.getString(R.string.social_brand_symbol_inventory_fee),
                    DoubleUtil.formatNormalWithRoundMode(brokerSymbol!!.swapLong, 3)
                )
            )
            items.add(
                BrandQuoteItem(
                    ResUtils.getString(R.string.social_brand_symbol_sell_fee),
                    DoubleUtil.formatNormalWithRoundMode(brokerSymbol!!.swapShort, 3)
                )
            )
            // The day code maps 1 to Monday through 6 to Saturday; any other value, including the
            // null fallback 0, shows Sunday.
            items.add(
                BrandQuoteItem(
                    ResUtils.getString(R.string.social_brand_symbol_three_day_fee),
                    describeOption(
                        "SwapRollover3days",
                        brokerSymbol?.swapRollover3days ?: 0
                    )
                )
            )
            // The adapter gets the same items list instance that this method fills.
            adapter?.setNewInstance(items)
        }
    }

    /**
     * Turns a numeric code into a localized label, picking the table by the type key. Each table
     * has an else branch, so an unlisted code gets that table's default label instead of failing.
     */
    private fun describeOption(type: String, value: Int): String {
        // An unknown type key returns an empty string.
        return when (type) {
            "MarginMode" -> {
                // Codes 1–4 select the contract-style labels; 0 and any other code show forex.
                when (value) {
                    1 -> ResUtils.getString(R.string.social_brand_symbol_contract_for_difference)
                    2 -> ResUtils.getString(R.string.social_brand_symbol_futures)
                    3 -> ResUtils.getString(R.string.social_brand_symbol_cfd_index)
                    4 -> ResUtils.getString(R.string.social_brand_symbol_contract_ratio)
                    else -> ResUtils.getString(R.string.forex)
                }
            }

            "profitMode" -> {
                // profitMode has only two named codes; 3 or 4 would fall through to forex here,
                // unlike in MarginMode.
                when (value) {
                    1 -> ResUtils.getString(R.string.social_brand_symbol_contract_for_difference)
                    2 -> ResUtils.getString(R.string.social_brand_symbol_futures)
                    else -> ResUtils.getString(R.string.forex)
                }
            }

            "Trade" -> when (value) {
                1 -> ResUtils.getString(R.string.social_brand_symbol_only_allow_closing)
                2 -> ResUtils.getString(R.string.social_brand_symbol_full_access)
                else -> ResUtils.getString(R.string.social_brand_symbol_prohibit_transaction)
            }


            "SwapType" -> when (value) {
                1 -> ResUtils.getString(R.string.social_brand_symbol_by_amount)
                2 -> ResUtils.getString(R.string.social_brand_symbol_annual_interest_rate)
                3 -> ResUtils.getString(R.string.social_brand_symbol_by_margin_currency)
                else -> ResUtils.getString(R.string.social_brand_symbol_by_spread)
            }

            "SwapRollover3days" -> {
                when (value) {
                    1 -> ResUtils.getString(R.string.monday)
                    2 -> ResUtils.getString(R.string.tuesday)
                    3 -> ResUtils.getString(R.string.wednesday)
                    4 -> ResUtils.getString(R.string.thursday)
                    5 -> ResUtils.getString(R.string.friday)
                    6 -> ResUtils.getString(R.string.saturday)
                    else -> ResUtils.getString(R.string.sunday)
                }
            }

            "GtcPendings" -> {
                // Codes 1 and 2 have their own labels; every other code shows the today-only,
                // no-SL/TP label.
                when (value) {
                    1 -> ResUtils.getString(R.string.social_brand_symbol_pending_valid_cancelled)
                    2 -> ResUtils.getString(R.string.social_brand_symbol_only_today_keep_sltp)
                    else -> ResUtils.getString(R.string.social_brand_symbol_only_today_no_sltp)
                }
            }

            "Execution" -> {
                // Execution: 1 shows the now-price label, 2 shows market price, and any other code
                // shows the asking-price label.
                when (value) {
                    1 -> {
                        ResUtils.getString(R.string.now_price)
                    }

                    2 -> {
                        ResUtils.getString(R.string.market_price)
                    }

                    else -> {
                        ResUtils.getString(R.string.social_brand_symbol_asking_price)
                    }
                }
            }

            else -> ""
        }
    }

    /**
     * Only stores the symbol; it must be called before the popup is created, because the rows are
     * built once in onCreate. It returns this so the call can be chained.
     */
    fun setBrokerSymbol(brokerSymbol: BrokerSymbol): BrandQuotePop {
        this.brokerSymbol = brokerSymbol
        return this
    }


    /**
     * Only the close icon is registered with this listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }
        }
    }

    /**
     * View lookups must come before bindSymbolInfo, because binding writes into symbolNameView and
     * recyclerView.
     */
    override fun onCreate() {
        super.onCreate()
        titleLayout = findViewById(R.id.cl_title)
        symbolNameView = findViewById(R.id.tv_symbol_name)
        closeIcon = findViewById(R.id.iv_close)
        recyclerView = findViewById(R.id.recycler)
        bindSymbolInfo()
        closeIcon?.setOnClickListener(this)
    }

}
