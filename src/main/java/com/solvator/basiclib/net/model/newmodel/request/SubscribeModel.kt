/*
 * Bundles the subscription settings that link a trader account to a follower account into a
 * Parcelable so Android can pass them between components. These settings include nickname, account
 * strings and indices, equity and position limits, price and flags. The parcel constructor and
 * writeToParcel share one binary layout. That layout has twenty fields in a fixed order that is
 * not the declaration order, with strings, ints, doubles and bytes at set positions.
 */
package com.solvator.basiclib.net.model.newmodel.request

import android.os.Parcel
import android.os.Parcelable

class SubscribeModel() : Parcelable {
    var traderNickName: String? = ""
    var account: String? = ""
    var traderAccount: String? = ""
    var followerAccount: String? = ""
    var followerBrokerName: String? = ""
    var traderAccountIndex = 0
    var equityProtectValue = 0.0
    var followTotalPosition = 0.0
    var maxFollowPostion = 0.0
    var equity = 0.0
    var brokerId = 0
    var accountIndex = 0
    var traderUserId = 0
    var traderBrokerId = 0
    var isReNew = false
    var firstCharge = false
    var isNewSetFollowEnterInt = false
    var subId = 0
    var price = 0.0
    var followerAccountIndex = 0

    /**
     * Reads back in the same order that writeToParcel writes. A new field must go at the same
     * position in both methods, or every read after it gets the wrong data.
     */
    constructor(parcel: Parcel) : this() {
        traderNickName = parcel.readString()
        traderAccountIndex = parcel.readInt()
        equityProtectValue = parcel.readDouble()
        followTotalPosition = parcel.readDouble()
        maxFollowPostion = parcel.readDouble()
        equity = parcel.readDouble()
        account = parcel.readString()
        brokerId = parcel.readInt()
        accountIndex = parcel.readInt()
        traderUserId = parcel.readInt()
        traderAccount = parcel.readString()
        traderBrokerId = parcel.readInt()
        // Each boolean travels as one byte: writeToParcel writes 1 or 0, and any non-zero byte
        // reads back as true.
        isReNew = parcel.readByte() != 0.toByte()
        firstCharge = parcel.readByte() != 0.toByte()
        isNewSetFollowEnterInt = parcel.readByte() != 0.toByte()
        subId = parcel.readInt()
        price = parcel.readDouble()
        followerAccountIndex = parcel.readInt()
        followerAccount = parcel.readString()
        followerBrokerName = parcel.readString()
    }

    /**
     * The flags argument is not used. Nullable strings are written as they are, so a null value
     * comes back as null from readString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(traderNickName)
        parcel.writeInt(traderAccountIndex)
        parcel.writeDouble(equityProtectValue)
        parcel.writeDouble(followTotalPosition)
        parcel.writeDouble(maxFollowPostion)
        parcel.writeDouble(equity)
        parcel.writeString(account)
        parcel.writeInt(brokerId)
        parcel.writeInt(accountIndex)
        parcel.writeInt(traderUserId)
        parcel.writeString(traderAccount)
        parcel.writeInt(traderBrokerId)
        parcel.writeByte(if (isReNew) 1 else 0)
        parcel.writeByte(if (firstCharge) 1 else 0)
        parcel.writeByte(if (isNewSetFollowEnterInt) 1 else 0)
        parcel.writeInt(subId)
        parcel.writeDouble(price)
        parcel.writeInt(followerAccountIndex)
        parcel.writeString(followerAccount)
        parcel.writeString(followerBrokerName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Exposed under the name CREATOR, which the framework looks up to rebuild instances and
     * arrays.
     */
    companion object CREATOR : Parcelable.Creator<SubscribeModel> {
        override fun createFromParcel(parcel: Parcel): SubscribeModel {
            return SubscribeModel(parcel)
        }

        override fun newArray(size: Int): Array<SubscribeModel?> {
            return arrayOfNulls(size)
        }
    }
}
