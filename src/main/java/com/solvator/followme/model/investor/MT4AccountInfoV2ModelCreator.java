/*
 * Creates MT4AccountInfoV2Model objects for Android's Parcelable mechanism. createFromParcel calls
 * the protected Parcel constructor, which code in the same package can reach, and newArray returns
 * a null-filled array.
 */
package com.solvator.followme.model.investor;

import android.os.Parcel;
import android.os.Parcelable;

final class MT4AccountInfoV2ModelCreator implements Parcelable.Creator<MT4AccountInfoV2Model> {
    @Override
    public final MT4AccountInfoV2Model createFromParcel(Parcel source)
    {
        return new MT4AccountInfoV2Model(source);
    }

    @Override
    public final MT4AccountInfoV2Model[] newArray(int size)
    {
        return new MT4AccountInfoV2Model[size];
    }
}
