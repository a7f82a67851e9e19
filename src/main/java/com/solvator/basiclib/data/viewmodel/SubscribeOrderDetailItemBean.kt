/*
 * Holds one order row's display state as a tree-list node that can be passed through an Android
 * Parcel. The secondary constructor and writeToParcel must handle the same fields in the same
 * order, starting with orderId. CharSequence fields travel as plain strings, so any styling spans
 * are lost. detailList is not written, so it is null after a round trip.
 */
package com.solvator.basiclib.data.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse.TradePositionOrder
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem

/**
 * 跟单列表订单详情Bean实体类
 */
class SubscribeOrderDetailItemBean (var orderId: String) : BaseNode(), Parcelable {

    var symbol: CharSequence? = ""
    var kChartNotEmpty: Boolean? = false
    var openPrice: Double = 0.0
    var closePrice: Double = 0.0
    var orderItem: TraderOrderItem =  TraderOrderItem()
    var tradePositionOrder: TradePositionOrder =  TradePositionOrder()
    var isExpanding: Boolean? = false
    var sl: Double = 0.0
    var tp: Double = 0.0
    var detailList: List<Pair<CharSequence, CharSequence>>? = null
    var bound: Boolean? = false
    var isSelfBy: Boolean? = false
    var showUnBoundTip: Boolean? = false
    var openTime: CharSequence? = ""
    var closeTime: CharSequence? = ""

    var brokerId: Int? = null

    /**
     * Returning null means this node has no children, so it is always a leaf in the tree.
     */
    override val childNode: MutableList<BaseNode>? get() {
        return null
    }

    /*兼容Parcelabel*/
    constructor(parcel: Parcel) : this(parcel.readString() ?: "") {
        // Each read must mirror the matching write in writeToParcel. Adding, removing or
        // reordering one read shifts every later value. The nullable Booleans and brokerId use
        // readValue so that a written null comes back as null.
        symbol = parcel.readString()
        kChartNotEmpty = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        openPrice = parcel.readDouble()
        closePrice = parcel.readDouble()
        bound = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isSelfBy = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        showUnBoundTip = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        openTime = parcel.readString()
        closeTime = parcel.readString()
        brokerId = parcel.readValue(Int::class.java.classLoader) as? Int
        // If the parcel holds null here, a fresh default object is used instead, so these two
        // properties stay non-null.
        orderItem = parcel.readParcelable(TraderOrderItem::class.java.classLoader) ?: TraderOrderItem()
        tradePositionOrder = parcel.readParcelable(TradePositionOrder::class.java.classLoader) ?: TradePositionOrder()
        isExpanding = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        sl = parcel.readDouble()
        tp = parcel.readDouble()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // orderId is written first because the Parcel constructor reads it before anything else to
        // call the primary constructor.
        parcel.writeString(orderId)
        parcel.writeString(symbol?.toString())
        parcel.writeValue(kChartNotEmpty)
        parcel.writeDouble(openPrice)
        parcel.writeDouble(closePrice)
        parcel.writeValue(bound)
        parcel.writeValue(isSelfBy)
        parcel.writeValue(showUnBoundTip)
        parcel.writeString(openTime?.toString())
        parcel.writeString(closeTime?.toString())
        parcel.writeValue(brokerId)
        parcel.writeParcelable(orderItem, flags)
        parcel.writeParcelable(tradePositionOrder, flags)
        parcel.writeValue(isExpanding)
        parcel.writeDouble(sl)
        parcel.writeDouble(tp)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up the static field with that name to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<SubscribeOrderDetailItemBean> {
        const val TYPE_DETAIL_TIEM = 2

        override fun createFromParcel(parcel: Parcel): SubscribeOrderDetailItemBean {
            return SubscribeOrderDetailItemBean(parcel)
        }

        override fun newArray(size: Int): Array<SubscribeOrderDetailItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
