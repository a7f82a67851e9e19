/*
 * Carries one order's values as a Kotlin data class whose 22 fields are non-null types with
 * defaults, and moves them through a Parcel. The secondary constructor reads values in the primary
 * constructor's parameter order, and writeToParcel writes in that same order, so all three must
 * change together. Being a data class, it also gets equals, hashCode and copy over all 22 fields.
 */
package com.solvator.basiclib.net.model.newmodel.viewmodel

import android.os.Parcel
import android.os.Parcelable

/**
 * One order as the share card shows it: every value already formatted for display.
 */
data class ShareOrderViewModel(
    var id: Int = 0,
    var title: String = "",
    var symbol: String = "",
    var showSymbol: String = "",
    var buyOrSell: String = "",
    var buy: Boolean = false,
    var volume: Double = 0.0,
    var lot: Double = 0.0,
    var openTime: String = "",
    var closeTime: String = "",
    var openPrice: String = "",
    var closePrice: String = "",
    var tp: String = "",
    var sl: String = "",
    var profitColor: String = "",
    var pips: String = "",
    var swap: String = "",
    var commission: String = "",
    var traderName: String = "",
    var masterUserId: Int = 0,
    var accountIndex: Int = 0,
    var isClosePosition: Boolean = false
) : Parcelable {
    /**
     * readString can return null, so each string falls back to an empty string to fit the non-null
     * String parameters. Booleans come back from ints: a written 1 gives 1 == 1, which is true,
     * and a written 0 gives false.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        1 == source.readInt(),
        source.readDouble(),
        source.readDouble(),
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readInt(),
        source.readInt(),
        1 == source.readInt()
    )

    override fun describeContents() = 0

    /**
     * with(dest) sends every write to dest. The order here is the parcel format, so a field added
     * to the constructor needs its write at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(title)
        writeString(symbol)
        writeString(showSymbol)
        writeString(buyOrSell)
        writeInt(if (buy) 1 else 0)
        writeDouble(volume)
        writeDouble(lot)
        writeString(openTime)
        writeString(closeTime)
        writeString(openPrice)
        writeString(closePrice)
        writeString(tp)
        writeString(sl)
        writeString(profitColor)
        writeString(pips)
        writeString(swap)
        writeString(commission)
        writeString(traderName)
        writeInt(masterUserId)
        writeInt(accountIndex)
        writeInt(if (isClosePosition) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareOrderViewModel> = object : Parcelable.Creator<ShareOrderViewModel> {
            override fun createFromParcel(source: Parcel): ShareOrderViewModel = ShareOrderViewModel(source)
            override fun newArray(size: Int): Array<ShareOrderViewModel?> = arrayOfNulls(size)
        }
    }
}
