/*
 * Carries a list of account items and a list of group id strings, and moves between Android
 * components as a Parcelable. writeToParcel writes items first and groupIds second, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. ItemsBean repeats the
 * same pattern for its four fields. Both classes keep a no-arg constructor for building a request
 * by hand through the setters.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 把一个或多个交易账户加入跟单组: items are the accounts, groupIds the uids of the groups.
 * Parcelable so the create-group page can receive it and send it once the new group exists.
 */
public class FollowManyGroupsRequest implements Parcelable {
    private List<ItemsBean> items;
    private List<String> groupIds;

    public FollowManyGroupsRequest() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; reading groupIds before items would
     * misread the parcel.
     */
    protected FollowManyGroupsRequest(Parcel in) {
        items = in.createTypedArrayList(ItemsBean.CREATOR);
        groupIds = in.createStringArrayList();
    }

    /**
     * Android finds this public static field by name when it rebuilds the object, so it must keep
     * the name CREATOR.
     */
    public static final Creator<FollowManyGroupsRequest> CREATOR = new Creator<FollowManyGroupsRequest>() {
        @Override
        public FollowManyGroupsRequest createFromParcel(Parcel in) {
            return new FollowManyGroupsRequest(in);
        }

        @Override
        public FollowManyGroupsRequest[] newArray(int size) {
            return new FollowManyGroupsRequest[size];
        }
    };

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public List<String> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(List<String> groupIds) {
        this.groupIds = groupIds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList calls each ItemsBean's own writeToParcel, matched by ItemsBean.CREATOR on
        // the read side.
        dest.writeTypedList(items);
        dest.writeStringList(groupIds);
    }

    @Override
    public int describeContents() {
        // 0 because neither list holds file descriptors.
        return 0;
    }

    /**
     * Identifies one account by user id, account index, account string and broker id.
     */
    public static class ItemsBean implements Parcelable {
        private Integer userId;
        private Integer accountIndex;
        private String account;
        private Integer brokerId;

        public ItemsBean() {
        }

        protected ItemsBean(Parcel in) {
            // readValue is used for the three Integer fields so that a null written by writeValue
            // comes back as null rather than failing to unbox.
            userId = (Integer) in.readValue(Integer.class.getClassLoader());
            accountIndex = (Integer) in.readValue(Integer.class.getClassLoader());
            account = in.readString();
            brokerId = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public Integer getAccountIndex() {
            return accountIndex;
        }

        public void setAccountIndex(Integer accountIndex) {
            this.accountIndex = accountIndex;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public Integer getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(Integer brokerId) {
            this.brokerId = brokerId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order userId, accountIndex, account, brokerId must match the read order in
            // the Parcel constructor above.
            dest.writeValue(userId);
            dest.writeValue(accountIndex);
            dest.writeString(account);
            dest.writeValue(brokerId);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
