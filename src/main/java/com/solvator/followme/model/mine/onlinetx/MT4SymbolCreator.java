/*
 * Rebuilds MT4Symbol objects from a Parcel through its protected constructor and makes typed
 * MT4Symbol arrays for Parcel.
 */
package com.solvator.followme.model.mine.onlinetx;

import android.os.Parcel;
import android.os.Parcelable;

final class MT4SymbolCreator implements Parcelable.Creator<MT4Symbol> {
    @Override
    public final MT4Symbol createFromParcel(Parcel in) {
        return new MT4Symbol(in);
    }

    @Override
    public final MT4Symbol[] newArray(int size) {
        return new MT4Symbol[size];
    }
}
