/*
 * Carries a notice's image address and link address, and lets Android pass them between components
 * through a Parcel. The Parcel constructor reads the two strings in the order writeToParcel writes
 * them, and CREATOR is what the platform calls to rebuild an instance or an array.
 */
package com.solvator.basiclib.net.model.oldmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送公告: the image shown and the page it links to. Parcelable so it can be passed to the advertisement screen.
 */
public class NoticeResponse implements Parcelable {
    private String NoticeImageUrl;
    private String NoticeUrl;

    public String getNoticeImageUrl() {
        return NoticeImageUrl;
    }

    public void setNoticeImageUrl(String NoticeImageUrl) {
        this.NoticeImageUrl = NoticeImageUrl;
    }

    public String getNoticeUrl() {
        return NoticeUrl;
    }

    public void setNoticeUrl(String NoticeUrl) {
        this.NoticeUrl = NoticeUrl;
    }

    public NoticeResponse() {
    }

    /**
     * Order must match writeToParcel, image first and link second; swapping the order on either
     * side would exchange the two values.
     */
    protected NoticeResponse(Parcel in) {
        this.NoticeImageUrl = in.readString();
        this.NoticeUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.NoticeImageUrl);
        dest.writeString(this.NoticeUrl);
    }

    public static final Parcelable.Creator<NoticeResponse> CREATOR = new Parcelable.Creator<NoticeResponse>() {
        @Override
        public NoticeResponse createFromParcel(Parcel source) {
            return new NoticeResponse(source);
        }

        @Override
        public NoticeResponse[] newArray(int size) {
            return new NoticeResponse[size];
        }
    };
}
