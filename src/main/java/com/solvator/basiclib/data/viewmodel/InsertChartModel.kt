/*
 * Carries an inserted chart between components as a Parcelable, made of an image URL, an order id,
 * a record text, an attached files bean and one label. The secondary constructor and writeToParcel
 * must keep the same field order, since the parcel is read back strictly in sequence.
 */
package com.solvator.basiclib.data.viewmodel

import android.os.Parcel
import android.os.Parcelable

import com.solvator.basiclib.net.model.newmodel.request.AddBlogRequest

class InsertChartModel(
    var imageUrl: String?,
    var orderId: String?,
    var recordStr: String?,
    var files: AddBlogRequest.FilesBean,
    var lables: LabelsSelectViewModel
) : Parcelable {

    /**
     * A missing files bean or label is replaced by an empty default, so the non-null properties
     * are never null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readParcelable(AddBlogRequest.FilesBean::class.java.classLoader)?: AddBlogRequest.FilesBean(),
        source.readParcelable(LabelsSelectViewModel::class.java.classLoader)?: LabelsSelectViewModel("","","","")
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(imageUrl)
        writeString(orderId)
        writeString(recordStr)
        writeParcelable(files, 0)
        writeParcelable(lables, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsertChartModel> = object : Parcelable.Creator<InsertChartModel> {
            override fun createFromParcel(source: Parcel): InsertChartModel = InsertChartModel(source)
            override fun newArray(size: Int): Array<InsertChartModel?> = arrayOfNulls(size)
        }
    }
}
