/*
 * Creates InvestorModel objects for Android's Parcelable mechanism. createFromParcel calls
 * InvestorModel's Parcel constructor, and newArray returns a null-filled array of the given size.
 */
package com.solvator.followme.model.investor;

import android.os.Parcel;
import android.os.Parcelable;

final class InvestorModelCreator implements Parcelable.Creator<InvestorModel> {
    @Override
    public final InvestorModel createFromParcel(Parcel source)
    {
        return new InvestorModel(source);
    }

    @Override
    public final InvestorModel[] newArray(int size)
    {
        return new InvestorModel[size];
    }
}
