/*
 * Holds one row of a multi-type list of shared orders, a title row or a default order row chosen
 * by type, and can be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order, and equality and hashing
 * depend only on the wrapped order's id.
 */
package com.solvator.componenttrade.model.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem
import com.solvator.basiclib.net.model.newmodel.viewmodel.ShareOrderViewModel

data class ShareOrdersItemBean(
    var type: Int = DEFAULT_ITEM_TYPE,
    var title: String = "",
    var isBuy: Boolean? = false,
    var number: String = "",
    var range: String = "",
    var profit: String = "",
    var profitColor: Int = 0,
    var point: String = "",
    var isSelected: Boolean = false,
    var orderItem: ShareOrderViewModel? = null
) : Parcelable, MultiItemEntity {
    /**
     * Reads fields in the exact order writeToParcel writes them, turns null strings into empty
     * ones and treats an int of 1 as isSelected true.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString() ?: "",
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readInt(),
        source.readString() ?: "",
        1 == source.readInt(),
        source.readParcelable<ShareOrderViewModel>(TraderOrderItem::class.java.classLoader)
    )

    override val itemType: Int
        get() = type

    /**
     * Beans are equal when their orders share an id, so two beans with no orderItem also compare
     * equal; other types fall back to identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ShareOrdersItemBean) {
            return orderItem?.id == other.orderItem?.id
        }
        return super.equals(other)
    }

    /**
     * Matches equals, so a missing orderItem or id hashes to 0.
     */
    override fun hashCode(): Int = orderItem?.id.hashCode()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(itemType)
        writeString(title)
        // writeValue keeps a null isBuy, which readValue restores.
        writeValue(isBuy)
        writeString(number)
        writeString(range)
        writeString(profit)
        writeInt(profitColor)
        writeString(point)
        // Booleans are written as 1 or 0.
        writeInt((if (isSelected) 1 else 0))
        writeParcelable(orderItem, 0)
    }

    companion object {
        const val DEFAULT_ITEM_TYPE = 0x2000
        const val ITEM_TYPE_TITLE = 0x1000

        @JvmField
        val CREATOR: Parcelable.Creator<ShareOrdersItemBean> = object : Parcelable.Creator<ShareOrdersItemBean> {
            override fun createFromParcel(source: Parcel): ShareOrdersItemBean = ShareOrdersItemBean(source)
            override fun newArray(size: Int): Array<ShareOrdersItemBean?> = arrayOfNulls(size)
        }
    }
}
