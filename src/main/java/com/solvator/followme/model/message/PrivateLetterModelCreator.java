/*
 * Rebuilds PrivateLetterModel objects from a Parcel, and typed arrays of them, for Android's
 * Parcelable machinery via CREATOR.
 */
package com.solvator.followme.model.message;

import android.os.Parcel;
import android.os.Parcelable;

final class PrivateLetterModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PrivateLetterModel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PrivateLetterModel[size];
    }
}
