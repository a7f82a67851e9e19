/*
 * Represents one order detail row in a multi-type list adapter, and the row can be sent through a
 * Parcel. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * because a Parcel stores no field names. CREATOR rebuilds instances through that constructor.
 * detailList is not written, so a restored copy has it null, and CharSequence fields come back as
 * plain strings.
 */
package com.solvator.basiclib.data.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem

class CustomOrderDetailItemBean(
    var orderId: String
) : MultiItemEntity, Parcelable {
    var symbol: CharSequence? = ""//品种
    var kChartNotEmpty: Boolean? = false//k线是否加载过
    var openPrice: Double = 0.0
    var closePrice: Double = 0.0

    var detailList: MutableList<Pair<CharSequence, CharSequence>>? = null//详情列表

    var bound: Boolean? = false //是否存在策略
    var isSelfBy: Boolean? = false //是否是合买
    var showUnBoundTip: Boolean? = false//无策略tip

    //header部分
    var openTime: CharSequence? = ""
    var closeTime: CharSequence? = ""
    var brokerId: Int? = null

    var orderItem: TraderOrderItem = TraderOrderItem()

    var tradePositionOrder: OrderPositionResponse.TradePositionOrder = OrderPositionResponse.TradePositionOrder()

    var isExpanding: Boolean? = false

    // 止损单止盈
    var sl: Double = 0.0
    var tp: Double = 0.0
    var standardSymbol: String? = ""

    /**
     * Returns the same constant for every instance, so the adapter maps all of these beans to one
     * view type.
     */
    override val itemType: Int get() {
        return TYPE_DETAIL_TIEM
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(symbol?.toString())
        // writeValue records the type with the value, so a null Boolean or Int survives the round
        // trip, which writeDouble cannot do for a primitive.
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
        parcel.writeString(standardSymbol)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; a null orderId becomes
     * an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: ""
    ) {
        symbol = parcel.readString()
        // as? gives null instead of throwing if the stored value is null or not a Boolean.
        kChartNotEmpty = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        openPrice = parcel.readDouble()
        closePrice = parcel.readDouble()
        bound = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isSelfBy = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        showUnBoundTip = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        openTime = parcel.readString()
        closeTime = parcel.readString()
        brokerId = parcel.readValue(Int::class.java.classLoader) as? Int
        // A missing parcelable falls back to a fresh default object, so the non-null property
        // stays filled.
        orderItem = parcel.readParcelable<TraderOrderItem?>(TraderOrderItem::class.java.classLoader) ?: TraderOrderItem()
        tradePositionOrder = parcel.readParcelable<OrderPositionResponse.TradePositionOrder?>(OrderPositionResponse.TradePositionOrder::class.java.classLoader) ?: OrderPositionResponse.TradePositionOrder()
        isExpanding = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        sl = parcel.readDouble()
        tp = parcel.readDouble()
        standardSymbol = parcel.readString()
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<CustomOrderDetailItemBean> {

        const val TYPE_DETAIL_TIEM = 2

        override fun createFromParcel(parcel: Parcel): CustomOrderDetailItemBean {
            return CustomOrderDetailItemBean(parcel)
        }

        /**
         * Only allocates slots, and every element starts as null.
         */
        override fun newArray(size: Int): Array<CustomOrderDetailItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
