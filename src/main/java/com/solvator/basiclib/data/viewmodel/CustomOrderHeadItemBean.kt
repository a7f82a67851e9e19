/*
 * Holds one order row for a multi-type list adapter and can travel between components through a
 * Parcel. It keeps display text in CharSequence fields next to plain Double fields prefixed with
 * origin. The companion object is both the Parcelable creator and the holder of the item type
 * constant that itemType returns. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order. orderId goes first because the primary constructor consumes it before
 * the constructor body reads the rest.
 */
package com.solvator.basiclib.data.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.R

class CustomOrderHeadItemBean(var orderId : String) : MultiItemEntity, Parcelable {
    /**
     * Named CREATOR so that Android's Parcelable lookup finds this object as the creator.
     */
    companion object CREATOR : Parcelable.Creator<CustomOrderHeadItemBean> {
        const val TYPE_HEAD_TIEM = 1

        /**
         * Delegates to the Parcel constructor, which reads fields in exactly the order
         * writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): CustomOrderHeadItemBean {
            return CustomOrderHeadItemBean(parcel)
        }

        /**
         * Returns an array of the requested size whose slots are all null.
         */
        override fun newArray(size: Int): Array<CustomOrderHeadItemBean?> {
            return arrayOfNulls(size)
        }
    }

    var cmd : Int = 0

    var title : String? = ""

    /**
     * 品种
     */
    var symbol : String? = ""

    /**
     * 买/卖
     */
    var isBuy : Boolean? = null

    /**
     * 手数
     */
    var number : CharSequence? = ""

    /**
     * Double counterpart kept beside number, which is written to the parcel only as plain text.
     */
    var originNumber : Double = 0.0
    /**
     * 订单号
     */
    var ticket : Int? = 0

    /**
     * 订单中文方向名称
     */
    var chinese : String? = ""

    var range : CharSequence? = ""

    /**
     * 盈亏
     */
    var profit : CharSequence? = ""
    var originProfit : Double = 0.0

    var profitColor: Int = -16711936
    var buyColor: Int = -1
    var showBuy : Boolean = true
    var buyBgRes: Int = R.drawable.shape_trader_order_buy_icon_new
    var buyText: CharSequence? = ""

    /**
     * 盈亏点数
     */
    var point : CharSequence? = ""
    var originPoint : Double = 0.0

    var volume : Double? = null

    var currentPrice : CharSequence? = ""
    var openPrice : CharSequence? = ""

    var closePrice : CharSequence? = ""

    var bound : Boolean? = false

    var isSelfBy : Boolean? = false

    var CMD : String? = ""
    var hide : Boolean? = false
    var showDelete : Boolean? = false
    var showBoundImage : Boolean? = false
    var isExpandEnable = true
    var detailItem : CustomOrderDetailItemBean? = null

    /**
     * 止损
     */
    var sl: Double = 0.0
    /**
     * 止盈
     */
    var tp: Double = 0.0
    var digits = 0
    var BrokerTimeZone: Int = 0
    var originOpenPrice : Double = 0.0
    var originCurrentPrice : Double = 0.0

    /**
     * 卖价
     */
    var ask : String = "0"

    /**
     * 买价
     */
    var bid : String = "0"

    /**
     * 标准品种名
     */
    var standardSymbol : String = ""

    /**
     * readString can return null, so orderId falls back to "" and stays non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: ""
    ) {
        cmd = parcel.readInt()
        title = parcel.readString()
        symbol = parcel.readString()
        // Nullable Booleans are stored with writeValue, so a null written is read back as null,
        // and as? gives null rather than throwing if the value is of another type.
        isBuy = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // CharSequence fields come back as String, so any styling spans on text such as profit or
        // range are lost after a round trip.
        number = parcel.readString()
        originNumber = parcel.readDouble()
        ticket = parcel.readValue(Int::class.java.classLoader) as? Int
        chinese = parcel.readString()
        range = parcel.readString()
        profit = parcel.readString()
        originProfit = parcel.readDouble()
        profitColor = parcel.readInt()
        buyColor = parcel.readInt()
        // Non-null flags travel as one byte, 1 for true and 0 for false, so any non-zero byte
        // reads as true.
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
        // Reads null back when detailItem was null at write time, because writeParcelable records
        // a null marker.
        detailItem = parcel.readParcelable(CustomOrderDetailItemBean::class.java.classLoader)
        sl = parcel.readDouble()
        tp = parcel.readDouble()
        digits = parcel.readInt()
        BrokerTimeZone = parcel.readInt()
        originOpenPrice = parcel.readDouble()
        originCurrentPrice = parcel.readDouble()
        // ask and bid default to "0" and standardSymbol to "" when the parcel holds a null string.
        ask = parcel.readString()?:"0"
        bid = parcel.readString()?:"0"
        standardSymbol = parcel.readString()?:""
    }

    /**
     * Every instance reports TYPE_HEAD_TIEM (1), so the adapter always binds it with the layout
     * registered for that type.
     */
    override val itemType: Int get() {
        return TYPE_HEAD_TIEM
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor, or every
     * later field is read misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeInt(cmd)
        parcel.writeString(title)
        parcel.writeString(symbol)
        parcel.writeValue(isBuy)
        // A null number is written as a null string and read back as null, not as "".
        parcel.writeString(number?.toString())
        parcel.writeDouble(originNumber)
        parcel.writeValue(ticket)
        parcel.writeString(chinese)
        parcel.writeString(range?.toString())
        parcel.writeString(profit?.toString())
        parcel.writeDouble(originProfit)
        parcel.writeInt(profitColor)
        parcel.writeInt(buyColor)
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
        // Passes the same flags to the nested detail item so it is written under the same
        // conditions.
        parcel.writeParcelable(detailItem, flags)
        parcel.writeDouble(sl)
        parcel.writeDouble(tp)
        parcel.writeInt(digits)
        parcel.writeInt(BrokerTimeZone)
        parcel.writeDouble(originOpenPrice)
        parcel.writeDouble(originCurrentPrice)
        parcel.writeString(ask)
        parcel.writeString(bid)
        parcel.writeString(standardSymbol)
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

}
