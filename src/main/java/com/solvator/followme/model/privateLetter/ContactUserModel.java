/*
 * Contact-list entry that adds a user id, nickname, read flag, time string, user type and role
 * values to FollowMeModel and can be passed between Android components as a Parcelable.
 * writeToParcel writes only the seven fields declared here, in a fixed order, and the Parcel
 * constructor, called by CREATOR, reads them back in the same order.
 */
package com.solvator.followme.model.privateLetter;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.model.FollowMeModel;

public class ContactUserModel extends FollowMeModel implements Parcelable {

    private long UserId;//用户Id
    private String NickName;//用户昵称
    private boolean isRead;//是否已读
    private String NewMsgCreateTime;//创建时间
    private int UserType;//用户类型
    private String UserTypeValue;//用户角色
    private int AccountRole;//角色

    /**
     * This is the only constructor declared, so the class gets no implicit no-argument
     * constructor, and being package-private it cannot be called from outside this package.
     */
    ContactUserModel(Parcel in) {
        UserId = in.readLong();
        NickName = in.readString();
        // The read flag travels as an int, and only the exact value 1 becomes true. writeToParcel
        // writes 1 or 0, so a round trip keeps the flag.
        isRead = in.readInt() == 1;
        NewMsgCreateTime = in.readString();
        UserType = in.readInt();
        UserTypeValue = in.readString();
        AccountRole = in.readInt();
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long UserId) {
        this.UserId = UserId;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    /**
     * The getter is named isRead while the setter is setIsRead. Tools that pair accessors by name
     * may treat the two as different properties.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setIsRead(boolean read) {
        isRead = read;
    }

    public String getNewMsgCreateTime() {
        return NewMsgCreateTime;
    }

    public void setNewMsgCreateTime(String NewMsgCreateTime) {
        this.NewMsgCreateTime = NewMsgCreateTime;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public String getUserTypeValue() {
        return UserTypeValue;
    }

    public void setUserTypeValue(String UserTypeValue) {
        this.UserTypeValue = UserTypeValue;
    }

    public int getAccountRole() {
        return AccountRole;
    }

    public void setAccountRole(int AccountRole) {
        this.AccountRole = AccountRole;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is long, string, int, string, int, string, int, and it must mirror the Parcel
        // constructor one for one. Shifting a single field would make every later read take the
        // wrong bytes.
        dest.writeLong(this.UserId);
        dest.writeString(this.NickName);
        dest.writeInt(this.isRead ? 1 : 0);
        dest.writeString(this.NewMsgCreateTime);
        dest.writeInt(this.UserType);
        dest.writeString(this.UserTypeValue);
        dest.writeInt(this.AccountRole);
    }

    /**
     * Android looks up this public static final CREATOR field to rebuild ContactUserModel objects
     * and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ContactUserModel> CREATOR = new Creator<ContactUserModel>() {
        @Override
        public ContactUserModel createFromParcel(Parcel source) {
            return new ContactUserModel(source);
        }

        @Override
        public ContactUserModel[] newArray(int size) {
            return new ContactUserModel[size];
        }
    };
}
