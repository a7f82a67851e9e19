/*
 * Carries the parameters for opening a blog detail view as a Parcelable, so it can travel in an
 * Intent or Bundle. The secondary constructor reads the fields in exactly the order writeToParcel
 * writes them, and CREATOR hands that constructor to the platform when unparcelling.
 */
package com.solvator.basiclib.data.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.solvator.basiclib.net.model.newmodel.request.BlogToWebRequest

data class BlogDetailModel(
    var blogId: Int,
    var sourceId: Int = 0,
    var pageSource: String = "",
    var comment: Boolean = false,
    var title: String = "",
    var isNewTask: Boolean = false,
    var isShowTitleBar: Boolean = false,
    var blogInfo: BlogToWebRequest? = null
) : Parcelable {
    /**
     * Reads booleans back from ints, where only 1 means true. If a null string is read, pageSource
     * and title fall back to an empty string.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
            source.readInt(),
            source.readString() ?: "",
            1 == source.readInt(),
            source.readString() ?: "",
            1 == source.readInt(),
            1 == source.readInt(),
            source.readParcelable(BlogToWebRequest::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(blogId)
        writeInt(sourceId)
        writeString(pageSource)
        // Booleans are written as 1 or 0. Any added, removed or reordered write here must be
        // mirrored in the Parcel constructor, or every later field is read out of alignment.
        writeInt((if (comment) 1 else 0))
        writeString(title)
        writeInt(if (isNewTask) 1 else 0)
        writeInt(if (isShowTitleBar) 1 else 0)
        // blogInfo may be null; writeParcelable records that, and readParcelable in the
        // constructor then returns null.
        writeParcelable(blogInfo, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlogDetailModel> = object : Parcelable.Creator<BlogDetailModel> {
            override fun createFromParcel(source: Parcel): BlogDetailModel = BlogDetailModel(source)
            override fun newArray(size: Int): Array<BlogDetailModel?> = arrayOfNulls(size)
        }
    }
}
