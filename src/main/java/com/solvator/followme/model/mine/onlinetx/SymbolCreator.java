/*
 * Rebuilds Symbol objects from a Parcel through its protected constructor and makes Symbol arrays
 * of the requested size.
 */
package com.solvator.followme.model.mine.onlinetx;

import android.os.Parcel;
import android.os.Parcelable;

final class SymbolCreator implements Parcelable.Creator<Symbol> {
    @Override
    public final Symbol createFromParcel(Parcel in) {
        return new Symbol(in);
    }

    @Override
    public final Symbol[] newArray(int size) {
        return new Symbol[size];
    }
}
