/*
 * Parcelable holder for a group announcement. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.solvator.componentchat.newim.model.datamodel

import android.os.Parcel
import android.os.Parcelable
import cn.wildfirechat.model.GroupMember

class AnnoucementDataModel() : Parcelable {
    var author: String? = ""
    /**
     * Defaults to the Normal group member type's integer value until it is set or read from a
     * parcel.
     */
    var memberType: Int = GroupMember.GroupMemberType.Normal.value()
    var content: String? = ""
    var title: String? = ""
    var publishTime: String? = ""
    var summary: String? = ""
    var imageUrl: String? = ""
    var notify: Boolean = false

    /**
     * Reads must keep the same order and types as writeToParcel; otherwise every later field is
     * read from the wrong position.
     */
    constructor(parcel: Parcel) : this() {
        author = parcel.readString()
        memberType = parcel.readInt()
        content = parcel.readString()
        title = parcel.readString()
        publishTime = parcel.readString()
        summary = parcel.readString()
        imageUrl = parcel.readString()
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        notify = parcel.readByte() != 0.toByte()
    }



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(author)
        parcel.writeInt(memberType)
        parcel.writeString(content)
        parcel.writeString(title)
        parcel.writeString(publishTime)
        parcel.writeString(summary)
        parcel.writeString(imageUrl)
        parcel.writeByte(if (notify) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnnoucementDataModel> {
        override fun createFromParcel(parcel: Parcel): AnnoucementDataModel {
            return AnnoucementDataModel(parcel)
        }

        override fun newArray(size: Int): Array<AnnoucementDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
