/*
 * Holds one order's header row for an expandable list, pairing display-ready text with raw numeric
 * values and the children shown when the row is opened. The row is a BaseExpandNode whose children
 * come from childList, and it starts collapsed. It is also Parcelable: writeToParcel and the
 * Parcel constructor must read and write the same fields in the same order, so adding a field
 * means adding it to both at the same position.
 */
package com.solvator.basiclib.data.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.R

/**
 * 订单头item
 */
class SubscribeOrderHeadItemBean(
    var orderId: String

) : BaseExpandNode(), Parcelable {
    /**
     * Returns the live childList instance rather than a copy, so nodes added to or removed from
     * childList are what the expand node shows.
     */
    override val childNode: MutableList<BaseNode>?
        get() = childList

    var cmd: Int = 0
    var title: String? = ""
    var symbol: String? = ""
    var isBuy: Boolean? = null
    var number: CharSequence? = ""
    /**
     * Raw numeric form kept beside the CharSequence display field above it; the same pairing
     * applies to originProfit and originPoint.
     */
    var originNumber: Double = 0.0
    var ticket: Int? = 0
    var chinese: String? = ""
    var range: CharSequence? = ""
    var profit: CharSequence? = ""
    var originProfit: Double = 0.0
    /**
     * 0xff00ff00 exceeds Int.MAX_VALUE, so the literal is a Long; toInt keeps the low 32 bits,
     * giving a negative Int that is opaque green in ARGB.
     */
    var profitColor: Int = 0xff00ff00.toInt()
    var buyColor: Int = 0xffffffff.toInt()
    var showBuy: Boolean = true
    var buyBgRes: Int =
        R.drawable.shape_trader_order_buy_icon_new
    var buyText: CharSequence? = ""
    var point: CharSequence? = ""
    var originPoint: Double = 0.0
    var volume: Double? = null
    var currentPrice: CharSequence? = ""
    var openPrice: CharSequence? = ""
    var closePrice: CharSequence? = ""
    var bound: Boolean? = false
    var isSelfBy: Boolean? = false
    var CMD: String? = ""
    var hide: Boolean? = false
    var showDelete: Boolean? = false
    var showBoundImage: Boolean? = false
    var isExpandEnable: Boolean = true
    var detailItem: CustomOrderDetailItemBean? = null
    var childList = mutableListOf<BaseNode>()
    var sl: Double = 0.0 //止损
    var tp: Double = 0.0 //止盈
    var digits: Int = 0 // 精度
    var BrokerTimeZone: Int = 0
    var originOpenPrice: Double = 0.0 //未格式化的开仓价格
    var originCurrentPrice: Double = 0.0//未格式化当前价格

    init {
        // Also runs when rebuilding from a Parcel, because the Parcel constructor delegates to the
        // primary constructor.
        isExpanded = false
    }

    /**
     * CharSequence fields are written as plain Strings, so any styling spans are lost and they
     * come back as String.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeInt(cmd)
        parcel.writeString(title)
        parcel.writeString(symbol)
        // writeValue is used for nullable Boolean, Int and Double fields so that null survives the
        // round trip; the reader casts with as?, so a mismatched value also becomes null.
        parcel.writeValue(isBuy)
        parcel.writeString(number?.toString())
        parcel.writeDouble(originNumber)
        parcel.writeValue(ticket)
        parcel.writeString(chinese)
        parcel.writeString(range?.toString())
        parcel.writeString(profit?.toString())
        parcel.writeDouble(originProfit)
        parcel.writeInt(profitColor)
        parcel.writeInt(buyColor)
        // Non-null Booleans are packed as a single byte, 1 for true and 0 for false, and read back
        // as "not zero".
        parcel.writeByte(if (showBuy) 1 else 0)
        parcel.writeInt(buyBgRes)
        parcel.writeString(buyText?.toString())
        parcel.writeString(point?.toString())
        parcel.writeDouble(originPoint)
        parcel.writeValue(volume)
        parcel.writeString(currentPrice?.toString())
        parcel.writeString(openPrice?.toString())
        parcel.writeString(closePrice?.toString())
        parcel.writeValue(bound)
        parcel.writeValue(isSelfBy)
        parcel.writeString(CMD)
        parcel.writeValue(hide)
        parcel.writeValue(showDelete)
        parcel.writeValue(showBoundImage)
        parcel.writeByte(if (isExpandEnable) 1 else 0)
        // A null detailItem is written as a null marker, and readParcelable then returns null.
        parcel.writeParcelable(detailItem, flags)
        parcel.writeDouble(sl)
        parcel.writeDouble(tp)
        parcel.writeInt(digits)
        parcel.writeInt(BrokerTimeZone)
        parcel.writeDouble(originOpenPrice)
        parcel.writeDouble(originCurrentPrice)
        parcel.writeString(ask)
        parcel.writeString(bid)
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * orderId must be read first because it was written first; a null String is replaced with ""
     * to satisfy the non-null parameter.
     */
    constructor(parcel: Parcel) : this(parcel.readString()?: "") {
        cmd = parcel.readInt()
        title = parcel.readString()
        symbol = parcel.readString()
        isBuy = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        number = parcel.readString()
        originNumber = parcel.readDouble()
        ticket = parcel.readValue(Int::class.java.classLoader) as? Int
        chinese = parcel.readString()
        range = parcel.readString()
        profit = parcel.readString()
        originProfit = parcel.readDouble()
        profitColor = parcel.readInt()
        buyColor = parcel.readInt()
        showBuy = parcel.readByte() != 0.toByte()
        buyBgRes = parcel.readInt()
        buyText = parcel.readString()
        point = parcel.readString()
        originPoint = parcel.readDouble()
        volume = parcel.readValue(Double::class.java.classLoader) as? Double
        currentPrice = parcel.readString()
        openPrice = parcel.readString()
        closePrice = parcel.readString()
        bound = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isSelfBy = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        CMD = parcel.readString()
        hide = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        showDelete = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        showBoundImage = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isExpandEnable = parcel.readByte() != 0.toByte()
        detailItem = parcel.readParcelable(CustomOrderDetailItemBean::class.java.classLoader)
        sl = parcel.readDouble()
        tp = parcel.readDouble()
        digits = parcel.readInt()
        BrokerTimeZone = parcel.readInt()
        originOpenPrice = parcel.readDouble()
        originCurrentPrice = parcel.readDouble()
        // A null ask or bid falls back to "0", matching the field defaults.
        ask = parcel.readString() ?: "0"
        bid = parcel.readString() ?: "0"
    }

    /**
     * Although these are declared after the Parcel constructor, their initializers run as part of
     * the primary constructor, before that constructor's body. The parcel values therefore
     * overwrite "0" rather than being reset to it.
     */
    var ask: String ="0"
    var bid: String ="0"

    companion object CREATOR : Parcelable.Creator<SubscribeOrderHeadItemBean> {
        const val TYPE_HEAD_TIEM =  1

        override fun createFromParcel(parcel: Parcel): SubscribeOrderHeadItemBean {
            return SubscribeOrderHeadItemBean(parcel)
        }

        override fun newArray(size: Int): Array<SubscribeOrderHeadItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
