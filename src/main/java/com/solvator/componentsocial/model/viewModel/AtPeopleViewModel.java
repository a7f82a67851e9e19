/*
 * Carries one user's name, id and avatar as three strings that can travel between Android
 * components as a Parcelable. The Parcel constructor reads the strings back in exactly the order
 * writeToParcel writes them, so the two must change together.
 */
package com.solvator.componentsocial.model.viewModel;

import android.os.Parcel;
import android.os.Parcelable;

public class AtPeopleViewModel implements Parcelable {

    public String userName;
    public String userId;
    public String avatar;


    /**
     * The userid argument fills the userId field. Any of the three may be null, since writeString
     * and readString carry null through.
     */
    public AtPeopleViewModel(String userName,String userid,String avatar) {
        this.userName = userName;
        this.userId = userid;
        this.avatar = avatar;
    }

    protected AtPeopleViewModel(Parcel in) {
        userName = in.readString();
        userId   = in.readString();
        avatar   = in.readString();
    }

    public static final Creator<AtPeopleViewModel> CREATOR = new Creator<AtPeopleViewModel>() {
        @Override
        public AtPeopleViewModel createFromParcel(Parcel in) {
            return new AtPeopleViewModel(in);
        }

        @Override
        public AtPeopleViewModel[] newArray(int size) {
            return new AtPeopleViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(userId);
        dest.writeString(avatar);
    }
}
