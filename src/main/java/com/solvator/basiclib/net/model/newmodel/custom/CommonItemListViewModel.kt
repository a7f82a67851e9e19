package com.solvator.basiclib.net.model.newmodel.custom

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of the common item list: the label shown, the value returned when it is picked and
 * whether it is the current choice. Parcelable so the list can travel in fragment arguments.
 */
class CommonItemListViewModel(var title: String?, var value: String?, var isSelect: Boolean) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeByte(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonItemListViewModel> {
        override fun createFromParcel(parcel: Parcel): CommonItemListViewModel {
            return CommonItemListViewModel(parcel)
        }

        override fun newArray(size: Int): Array<CommonItemListViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
