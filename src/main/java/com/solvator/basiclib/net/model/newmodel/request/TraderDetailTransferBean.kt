/*
 * Carries an account's broker id, account index, nickname, type, user id, trader flag, normal and
 * real flags, and a start and end time between Android components as a Parcelable. The fields
 * brokerId, accountIndex and accountType start at -1 rather than 0. Parcelling relies on a fixed
 * field order shared by the parcel constructor and writeToParcel.
 */
package com.solvator.basiclib.net.model.newmodel.request

import android.os.Parcel
import android.os.Parcelable

class TraderDetailTransferBean() : Parcelable {
    var brokerId: Int = -1//经纪商 id
    var accountIndex: Int = -1//账户 index
    var nickName: String? = ""//昵称

    var accountType: Int = -1//账户类型
    var isNormalAccount = true
    var userId = 0
    var isTrader = false

    var isRealAccount = false
    /**
     * Both times are written and read as longs, and reading either with readInt would throw off
     * every value after it.
     */
    var startTime: Long = 0
    var endTime: Long = 0

    /**
     * The read order mirrors writeToParcel: brokerId, userId, accountIndex, isTrader, nickName,
     * accountType, then the two flags and the two times.
     */
    constructor(parcel: Parcel) : this() {
        brokerId = parcel.readInt()
        userId = parcel.readInt()
        accountIndex = parcel.readInt()
        isTrader = parcel.readByte() != 0.toByte()
        nickName = parcel.readString()
        accountType = parcel.readInt()
        isNormalAccount = parcel.readByte() != 0.toByte()
        isRealAccount = parcel.readByte() != 0.toByte()
        startTime = parcel.readLong()
        endTime = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(brokerId)
        parcel.writeInt(userId)
        parcel.writeInt(accountIndex)
        parcel.writeByte(if (isTrader) 1 else 0)
        parcel.writeString(nickName)
        parcel.writeInt(accountType)
        parcel.writeByte(if (isNormalAccount) 1 else 0)
        parcel.writeByte(if (isRealAccount) 1 else 0)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TraderDetailTransferBean> {
        override fun createFromParcel(parcel: Parcel): TraderDetailTransferBean {
            return TraderDetailTransferBean(parcel)
        }

        override fun newArray(size: Int): Array<TraderDetailTransferBean?> {
            return arrayOfNulls(size)
        }
    }
}
