/*
 * Carries broker, topic and permission values as a Parcelable so they can travel in a Bundle, and
 * writeToParcel and the Parcel constructor must handle the same fields in the same order.
 */
package com.solvator.componentsocial.model.viewModel

import android.os.Parcel
import android.os.Parcelable

class BrandFragmentModel() : Parcelable {
    var brokerId: Int = 0
    var brokerName: String = ""
    var topicId: String = ""
    var topicName: String = ""

    /** 是否有blog权限 */
    var hasEliteBlog: Boolean = false
    var settledPermissions: Long = 0


    /**
     * Reads fields in exactly the order writeToParcel wrote them, so reordering either side shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this() {
        brokerId = parcel.readInt()
        brokerName = parcel.readString() ?: ""
        // A null topicId becomes "0", while the other null strings become empty.
        topicId = parcel.readString() ?: "0"
        topicName = parcel.readString() ?: ""
        hasEliteBlog = parcel.readByte() != 0.toByte()
        settledPermissions = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(brokerId)
        parcel.writeString(brokerName)
        parcel.writeString(topicId)
        parcel.writeString(topicName)
        parcel.writeByte(if (hasEliteBlog) 1 else 0)
        parcel.writeLong(settledPermissions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrandFragmentModel> {
        override fun createFromParcel(parcel: Parcel): BrandFragmentModel {
            return BrandFragmentModel(parcel)
        }

        override fun newArray(size: Int): Array<BrandFragmentModel?> {
            return arrayOfNulls(size)
        }
    }
}
