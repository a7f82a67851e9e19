/*
 * Rebuilds NewsDetailModel instances, and typed arrays of them, for Android's Parcelable machinery
 * through CREATOR.
 */
package com.solvator.followme.model.message;

import android.os.Parcel;
import android.os.Parcelable;

final class NewsDetailModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Can reach the package-private Parcel constructor because it is in the same package.
        return new NewsDetailModel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NewsDetailModel[size];
    }
}
