/*
 * Parcelable event payload carrying a position, an id and a date. writeToParcel and the Parcel
 * constructor must keep the same field order (int, string, string), and CREATOR rebuilds instances
 * through that constructor.
 */
package com.solvator.basiclib.event

import android.os.Parcel
import android.os.Parcelable

class NewsLetterTopicEvent(var position: Int, var id: String, var date: String) : Parcelable {

    /**
     * A null string read back becomes an empty string, so the non-null id and date fields stay
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeString(id)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsLetterTopicEvent> {
        override fun createFromParcel(parcel: Parcel): NewsLetterTopicEvent {
            return NewsLetterTopicEvent(parcel)
        }

        override fun newArray(size: Int): Array<NewsLetterTopicEvent?> {
            return arrayOfNulls(size)
        }
    }

}
