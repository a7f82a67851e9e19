/*
 * Five display strings for a blog (avatarUrl, content, title, name and time), carried through a
 * Parcel, with a no-arg constructor for filling by setters.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The blog a comment/reply page is about, handed to the web page; Parcelable so it can be kept in the page state.
 */
public class BlogToWebRequest implements Parcelable {
    private String avatarUrl;
    private String content;
    private String title;
    private String name;
    private String time;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public BlogToWebRequest() {
    }

    /**
     * Reads the strings in the same order writeToParcel writes them; because every field is a
     * String, swapping two reads silently exchanges their values with no error.
     */
    protected BlogToWebRequest(Parcel in) {
        this.avatarUrl = in.readString();
        this.content = in.readString();
        this.title = in.readString();
        this.name = in.readString();
        this.time = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the one the Parcel constructor relies on: avatarUrl, content, title, name,
        // time.
        dest.writeString(this.avatarUrl);
        dest.writeString(this.content);
        dest.writeString(this.title);
        dest.writeString(this.name);
        dest.writeString(this.time);
    }

    /**
     * Static CREATOR that Android looks up by name to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<BlogToWebRequest> CREATOR = new Parcelable.Creator<BlogToWebRequest>() {
        @Override
        public BlogToWebRequest createFromParcel(Parcel source) {
            return new BlogToWebRequest(source);
        }

        @Override
        public BlogToWebRequest[] newArray(int size) {
            return new BlogToWebRequest[size];
        }
    };
}
