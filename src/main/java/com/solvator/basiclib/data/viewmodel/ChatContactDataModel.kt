/*
 * Parcelable holder for a chat contact entry, with four constructor fields plus an optional
 * paramsModel. Because paramsModel sits outside the primary constructor, it is left out of the
 * data class's equals, hashCode, toString and copy.
 */
package com.solvator.basiclib.data.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class ChatContactDataModel(var type: Int = 0,
                                var id: String? = null,
                                var imageUrl: String? = null,
                                var text: String? = null):Parcelable{
	
	var paramsModel:ParamModel? = null
	
	constructor(source: Parcel) : this(
		source.readInt(),
		source.readString(),
		source.readString(),
		source.readString()
	) {
		// paramsModel is read last, after the four constructor values, to match the position of
		// writeSerializable in writeToParcel. The nullable cast lets a null value pass through.
		paramsModel = source.readSerializable() as ParamModel?
	}
	
	override fun describeContents() = 0
	
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeInt(type)
		writeString(id)
		writeString(imageUrl)
		writeString(text)
		writeSerializable(paramsModel)
	}
	
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ChatContactDataModel> = object : Parcelable.Creator<ChatContactDataModel> {
			override fun createFromParcel(source: Parcel): ChatContactDataModel = ChatContactDataModel(source)
			override fun newArray(size: Int): Array<ChatContactDataModel?> = arrayOfNulls(size)
		}
	}
}
