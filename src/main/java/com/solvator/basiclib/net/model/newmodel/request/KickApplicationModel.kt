/*
 * Carries follower and trader account fields for one record and lets Android pass it between
 * components as a Parcelable. The parcel constructor rebuilds an instance by reading exactly the
 * sequence that writeToParcel writes, so the two methods must always change together.
 */
package com.solvator.basiclib.net.model.newmodel.request

import android.os.Parcel
import android.os.Parcelable

class KickApplicationModel() :Parcelable {
    var followerNick: String? = ""
    var followerMt4Account: String? = ""
    var followTime: String? = ""
    var traderMt4Account: String? = ""
    var id = 0
    var followerAccountIndex = 0
    var timeRemaining = 0
    var traderAccountIndex = 0

    /**
     * Fields are read in write order, which differs from declaration order, and a single mismatch
     * would shift every value read after it.
     */
    constructor(parcel: Parcel) : this() {
        followerNick = parcel.readString()
        followerMt4Account = parcel.readString()
        id = parcel.readInt()
        followerAccountIndex = parcel.readInt()
        followTime = parcel.readString()
        timeRemaining = parcel.readInt()
        traderAccountIndex = parcel.readInt()
        traderMt4Account = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(followerNick)
        parcel.writeString(followerMt4Account)
        parcel.writeInt(id)
        parcel.writeInt(followerAccountIndex)
        parcel.writeString(followTime)
        parcel.writeInt(timeRemaining)
        parcel.writeInt(traderAccountIndex)
        parcel.writeString(traderMt4Account)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<KickApplicationModel> {
        override fun createFromParcel(parcel: Parcel): KickApplicationModel {
            return KickApplicationModel(parcel)
        }

        override fun newArray(size: Int): Array<KickApplicationModel?> {
            return arrayOfNulls(size)
        }
    }
}
