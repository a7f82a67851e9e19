/*
 * Builds NewsModel objects from a Parcel, and typed NewsModel arrays, for Android's Parcelable
 * machinery.
 */
package com.solvator.followme.model.message;

import android.os.Parcel;
import android.os.Parcelable;

final class NewsModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new NewsModel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NewsModel[size];
    }
}
