/*
 * Label model for topics or currency pairs, built from a fuzzy search result and passed between
 * screens as a Parcelable. Two labels count as equal when their id and title match, and the hash
 * uses the same two fields. The display flags live outside the constructor, so the parcel writes
 * them after the six constructor values.
 */
package com.solvator.basiclib.data.viewmodel

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.FuzzySearchResponse
import com.solvator.basiclib.utils.DoubleUtil

/**
 * 主题或者货币对专用model
 */
data class LabelsSelectViewModel(
    var id: String?,
    var type: String?,
    var title: String?,
    var info: String?,
    var isSelected: Boolean = false, // 是否选中
    var isCanNotChange: Boolean = false, // 是否不能更改

) : Parcelable {
    var ownerId = 0
    var isShowSettle = false  // 是否显示已结算
    var isShowClose = true // 是否显示关闭按钮
    var isShowArrow = false //是否显示箭头

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        1 == source.readInt(),
        1 == source.readInt()
    ) {
        // These four body properties are read after the constructor values, in the same order
        // writeToParcel writes them. Because they sit outside the primary constructor, the
        // generated copy, toString and componentN functions leave them out.
        ownerId = source.readInt()
        isShowSettle = 1 == source.readInt()
        isShowClose = 1 == source.readInt()
        isShowArrow = 1 == source.readInt()
    }

    /*******************特定规则与逻辑处理***************************/
    override fun equals(other: Any?): Boolean {
        if (other is LabelsSelectViewModel) {
            // TextUtils.equals treats two null ids or titles as equal, and type, info and the
            // flags are ignored.
            if (TextUtils.equals(other.id, id) && TextUtils.equals(other.title, title)) {
                return true
            }
        }
        // Because equals is declared here, the data class does not generate one, so this falls
        // back to reference identity.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return 31 * (id?.hashCode() ?: 0) + (title?.hashCode() ?: 0)
    }

    fun getConvertTitle(): String? {
        // For a symbol, every '#' is removed and the title is wrapped in one pair, so both
        // "EURUSD" and "#EURUSD#" become "#EURUSD#". Other types return the title unchanged.
        return if (type == TYPE_SYMBOL) {
            "#${title?.replace("#", "")}#"
        } else {
            title
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(type)
        writeString(title)
        writeString(info)
        writeInt(if (isSelected) 1 else 0)
        writeInt(if (isCanNotChange) 1 else 0)
        writeInt(ownerId)
        writeInt(if (isShowSettle) 1 else 0)
        writeInt(if (isShowClose) 1 else 0)
        writeInt(if (isShowArrow) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        const val TYPE_TOPIC = "1" // 主题标签

        const val TYPE_SYMBOL = "2" // 货币对

        fun generateLabelsSelectViewModel(
            it: FuzzySearchResponse
        ): LabelsSelectViewModel {
            // Only topic results (type 1) get an info line with read and comment counts formatted
            // by DoubleUtil, and all other types get an empty string.
            val info = if (it.type == 1) {
                "${ResUtils.getString2(R.string.social_watch_str)} ${
                    DoubleUtil.getThousandString(
                        it.readCount
                    )
                }  ${ResUtils.getString2(R.string.social_discuss_str)} ${
                    DoubleUtil.getThousandString(
                        it.commentCount
                    )
                }"
            } else {
                ""
            }
            return LabelsSelectViewModel(
                it.id,
                if (it.type == 1) TYPE_TOPIC else if (it.type == 2) TYPE_SYMBOL else "",
                it.title,
                info
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LabelsSelectViewModel> =
            object : Parcelable.Creator<LabelsSelectViewModel> {
                override fun createFromParcel(source: Parcel): LabelsSelectViewModel =
                    LabelsSelectViewModel(source)

                override fun newArray(size: Int): Array<LabelsSelectViewModel?> =
                    arrayOfNulls(size)
            }
    }

}
