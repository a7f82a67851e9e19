package com.solvator.basiclib.data.viewmodel

import android.os.Parcel
import android.os.Parcelable

/**
 * A screenshot saved to a file: its path, when it was taken (ms) and its size in px.
 */
data class ScreenShotResponse(
    @JvmField var path: String,
    @JvmField var time: Long = 0,
    @JvmField var width: Int = 0,
    @JvmField var height: Int = 0
) : Parcelable {

    /**
     * Field order must match writeToParcel. A null path reads back as "".
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readLong(),
        source.readInt(),
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(path)
        writeLong(time)
        writeInt(width)
        writeInt(height)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenShotResponse> = object : Parcelable.Creator<ScreenShotResponse> {
            override fun createFromParcel(source: Parcel): ScreenShotResponse = ScreenShotResponse(source)
            override fun newArray(size: Int): Array<ScreenShotResponse?> = arrayOfNulls(size)
        }
    }
}
