/*
 * Holds a trader's relationship flags and counters (followed, attentioned, attention count and
 * fans count) and carries them across Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the four fields in the same order and with the same types.
 */
package com.solvator.followme.model.trader;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.model.FollowMeModel;

public class TraderInfoModel extends FollowMeModel implements Parcelable {
    private boolean IsFollowed;
    private boolean IsAttentioned;
    private int AttentionCount;
    private int FansCount;

    public boolean isFollowed() {
        return IsFollowed;
    }

    public void setIsFollowed(boolean followed) {
        IsFollowed = followed;
    }

    public boolean isAttentioned() {
        return IsAttentioned;
    }

    public void setIsAttentioned(boolean attentioned) {
        IsAttentioned = attentioned;
    }

    public int getAttentionCount() {
        return AttentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        AttentionCount = attentionCount;
    }

    public int getFansCount() {
        return FansCount;
    }

    public void setFansCount(int fansCount) {
        FansCount = fansCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as ints, 1 for true and 0 for false, because the reader decodes
        // them with readInt.
        dest.writeInt(this.IsFollowed ? 1 : 0);
        dest.writeInt(this.IsAttentioned ? 1 : 0);
        dest.writeInt(this.AttentionCount);
        dest.writeInt(this.FansCount);
    }

    /**
     * This is the only declared constructor, so there is no no-argument one; CREATOR calls it.
     */
    TraderInfoModel(Parcel in) {
        // Only exactly 1 decodes to true; any other int, such as 2, reads as false.
        this.IsFollowed = in.readInt() == 1;
        this.IsAttentioned = in.readInt() == 1;
        this.AttentionCount = in.readInt();
        this.FansCount = in.readInt();
    }

    public static final Creator<TraderInfoModel> CREATOR = new Creator<TraderInfoModel>() {
        @Override
        public TraderInfoModel createFromParcel(Parcel source) {
            return new TraderInfoModel(source);
        }

        @Override
        public TraderInfoModel[] newArray(int size) {
            return new TraderInfoModel[size];
        }
    };

}
