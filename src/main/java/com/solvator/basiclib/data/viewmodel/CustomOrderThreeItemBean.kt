/*
 * Stores a type 3 list item made of an open time, a broker time zone, a profit and a cmd code, and
 * can be sent through a Parcel. The Parcel constructor reads the four fields in the same order
 * that writeToParcel writes them.
 */
package com.solvator.basiclib.data.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.constants.Constants

class CustomOrderThreeItemBean() : MultiItemEntity, Parcelable {

    companion object CREATOR : Parcelable.Creator<CustomOrderThreeItemBean> {
        const val TYPE_DEP_WITHDRAWAL = 3

        override fun createFromParcel(parcel: Parcel): CustomOrderThreeItemBean {
            return CustomOrderThreeItemBean(parcel)
        }

        override fun newArray(size: Int): Array<CustomOrderThreeItemBean?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Starts as the Balance trade-reply value and is replaced by whatever value the parcel holds.
     */
    var cmd :Int = Constants.OrdersOfFollowTrade.TradeReply.Balance.value


    override val itemType: Int get() {
        return TYPE_DEP_WITHDRAWAL
    }

    var OpenTime :Int = 0

    var BrokerTimeZone :Int = 0

    var Profit :Double = 0.0

    /**
     * Reads cmd last, matching the order used in writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        OpenTime = parcel.readInt()
        BrokerTimeZone = parcel.readInt()
        Profit = parcel.readDouble()
        cmd = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(OpenTime)
        parcel.writeInt(BrokerTimeZone)
        parcel.writeDouble(Profit)
        parcel.writeInt(cmd)
    }

    override fun describeContents(): Int {
        return 0
    }

}
