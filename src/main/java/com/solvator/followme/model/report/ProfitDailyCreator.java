/*
 * Supplies the factory held in ProfitDaily.CREATOR, rebuilding one record from a Parcel or
 * allocating an array of null slots.
 */
package com.solvator.followme.model.report;

import android.os.Parcel;
import android.os.Parcelable;

final class ProfitDailyCreator implements Parcelable.Creator {

    @Override
    public final ProfitDaily createFromParcel(Parcel parcel) {
        return new ProfitDaily(parcel);
    }

    @Override
    public final ProfitDaily[] newArray(int size) {
        return new ProfitDaily[size];
    }
}
