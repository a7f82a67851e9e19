package com.solvator.followme.model.investor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Same package as InvestorModel because the Parcel constructor is package-private.
 */
final class InvestorModelCreator implements Parcelable.Creator<InvestorModel> {
    @Override
    public final InvestorModel createFromParcel(Parcel paramParcel)
    {
        return new InvestorModel(paramParcel);
    }

    @Override
    public final InvestorModel[] newArray(int paramInt)
    {
        return new InvestorModel[paramInt];
    }
}
