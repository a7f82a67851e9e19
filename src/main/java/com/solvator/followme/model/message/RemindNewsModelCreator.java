/*
 * Rebuilds RemindNewsModel objects from a Parcel, and typed arrays of them, for Android's
 * Parcelable machinery.
 */
package com.solvator.followme.model.message;

import android.os.Parcel;
import android.os.Parcelable;

final class RemindNewsModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new RemindNewsModel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RemindNewsModel[size];
    }
}
