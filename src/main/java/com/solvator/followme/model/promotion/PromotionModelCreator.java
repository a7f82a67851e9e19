/*
 * Supplies the factory stored in PromotionModel.CREATOR, which rebuilds one instance from a Parcel
 * or allocates an array of null slots.
 */
package com.solvator.followme.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;

final class PromotionModelCreator implements Parcelable.Creator {

    @Override
    public final PromotionModel createFromParcel(Parcel parcel) {
        return new PromotionModel(parcel);
    }

    @Override
    public final PromotionModel[] newArray(int size) {
        return new PromotionModel[size];
    }
}
