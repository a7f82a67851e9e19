/*
 * Provides the factory kept in VALLFollowReportModel.CREATOR; it calls the package-private
 * constructor to rebuild one instance and allocates arrays with null slots.
 */
package com.solvator.followme.model.report;

import android.os.Parcel;
import android.os.Parcelable;

final class VALLFollowReportModelCreator implements Parcelable.Creator {

    @Override
    public final VALLFollowReportModel createFromParcel(Parcel parcel) {
        return new VALLFollowReportModel(parcel);
    }

    @Override
    public final VALLFollowReportModel[] newArray(int size) {
        return new VALLFollowReportModel[size];
    }
}
