// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): the message
// a reply quotes: its server id, sender and sender's name, and its short text.
package cn.wildfirechat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class QuoteInfo implements Parcelable {

    private long messageUid;
    private String userId;
    private String userDisplayName;
    private String messageDigest;

    public QuoteInfo() {
    }

    protected QuoteInfo(Parcel in) {
        messageUid = in.readLong();
        userId = in.readString();
        userDisplayName = in.readString();
        messageDigest = in.readString();
    }

    public long getMessageUid() {
        return messageUid;
    }

    public void setMessageUid(long messageUid) {
        this.messageUid = messageUid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }

    public String getMessageDigest() {
        return messageDigest;
    }

    public void setMessageDigest(String messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(messageUid);
        dest.writeString(userId);
        dest.writeString(userDisplayName);
        dest.writeString(messageDigest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuoteInfo> CREATOR = new Creator<QuoteInfo>() {
        @Override
        public QuoteInfo createFromParcel(Parcel source) {
            return new QuoteInfo(source);
        }

        @Override
        public QuoteInfo[] newArray(int size) {
            return new QuoteInfo[size];
        }
    };
}
