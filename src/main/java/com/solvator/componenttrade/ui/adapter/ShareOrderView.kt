/*
 * A LinearLayout that inflates one fixed order-detail layout into itself and fills it from a
 * ShareOrderViewModel. Data goes in through setData or the orderItem property, and both lead to
 * bindOrderItem. That method copies the model's string fields into fixed TextViews and then looks
 * up the order's account in AccountManager to decide whether the trade-source row is shown.
 */
package com.solvator.componenttrade.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.viewmodel.ShareOrderViewModel
import com.solvator.componenttrade.R

class ShareOrderView : LinearLayout {

    /**
     * Holds the context passed to whichever constructor ran; it may be null because every
     * constructor accepts a nullable context.
     */
    var mContext: Context? = null
    private var contentView : View

    constructor(context: Context?) : super(context){
        mContext = context
        // Every constructor inflates the same layout with this view as the parent, so the layout's
        // children become children of this LinearLayout before any data is bound.
        contentView = LayoutInflater.from(context) .inflate(R.layout.trade_item_orders_content_one, this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        contentView = LayoutInflater.from(context) .inflate(R.layout.trade_item_orders_content_one, this)
        mContext = context
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        contentView = LayoutInflater.from(context) .inflate(R.layout.trade_item_orders_content_one, this)
        mContext = context
    }

    /**
     * Has the same effect as assigning orderItem, because the property setter below does the
     * binding.
     */
    fun setData(orderItem : ShareOrderViewModel) {
        this.orderItem = orderItem
    }

    /**
     * The custom setter rebinds the views on every assignment, so setting the same model again
     * repaints it.
     */
    var orderItem : ShareOrderViewModel? = null
        set(value) {
            field = value
            bindOrderItem(value)
        }

    @SuppressLint("SetTextI18n")
    private fun bindOrderItem(orderItem: ShareOrderViewModel?) {
        // A null model returns at once and leaves whatever the views showed before untouched.
        if (orderItem == null) {
            return
        }
        contentView.findViewById<TextView>(R.id.order_id).text = orderItem.id.toString()
        contentView.findViewById<TextView>(R.id.pinzhong).text = orderItem.title
        contentView.findViewById<TextView>(R.id.leibie).text = orderItem.buyOrSell
        // A null volume is shown as "0" rather than as empty text.
        contentView.findViewById<TextView>(R.id.shoushu).text = orderItem.volume?.toString() ?: "0"
        contentView.findViewById<TextView>(R.id.kaicangshijian).text = orderItem.openTime
        contentView.findViewById<TextView>(R.id.pingcangshijian).text = orderItem.closeTime
        contentView.findViewById<TextView>(R.id.kaicangjia).text = orderItem.openPrice//开仓价
        contentView.findViewById<TextView>(R.id.pingcangjia).text = orderItem.closePrice
        contentView.findViewById<TextView>(R.id.zhiying).text = orderItem.tp
        contentView.findViewById<TextView>(R.id.zhisun).text = orderItem.sl
        contentView.findViewById<TextView>(R.id.profit).text = orderItem.profitColor
        contentView.findViewById<TextView>(R.id.dianshu).text = orderItem.pips
        contentView.findViewById<TextView>(R.id.geyelixi).text = orderItem.swap
        contentView.findViewById<TextView>(R.id.shouxufei).text = orderItem.commission
        //交易源
        val accountInfo = AccountManager.accounts.firstOrNull { it.accountIndex == orderItem.accountIndex }
        val userType = accountInfo?.userType
        val tvNickname = contentView.findViewById<TextView>(R.id.jiaoyiyuan)
        val tvNicknameTitle = contentView.findViewById<TextView>(R.id.trade_textview38)
        // With no matching account, userType falls back to 1 before it is checked. When the check
        // returns false, the trader name and its title are shown; otherwise both are hidden and
        // the name is cleared.
        if (!UserManager.isTraderType(userType?:1)) {//跟单账户
            tvNickname.text = orderItem.traderName
            tvNicknameTitle.setVisibleOrGone(true)
            tvNickname.setVisibleOrGone(true)
        } else {
            tvNickname.text = ""
            tvNicknameTitle.setVisibleOrGone(false)
            tvNickname.setVisibleOrGone(false)
        }
    }

}
