/*
 * Packs share content into a share type, a content type, a title and a map of string parameters,
 * and carries it between components through a Parcel. The Parcel constructor must read the four
 * fields in exactly the order writeToParcel writes them.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * 自定义分享内容: a share type (2 a link, 1 a single image), a content type read by the share
 * screen (e.g. 10004 a user card) and the string parameters of the share. Parcelable so it can be
 * passed to the share screen.
 */
public class ShareCustomModel implements Parcelable {

    private int shareType;
    private int type;
    private String shareTitle;
    /**
     * Created here so both convenience constructors can put entries at once; setParams can still
     * swap in another map or null.
     */
    private HashMap<String, String> params = new HashMap<>();

    public ShareCustomModel() {
    }

    /**
     * 分享链接
     */
    public ShareCustomModel(String shareUrl, String content, String title, String image) {
        this.shareType = 2;
        // All four keys are stored even when an argument is null, because a HashMap accepts null
        // values.
        params.put("shareUrl", shareUrl);
        params.put("content", content);
        params.put("title", title);
        params.put("image", image);
    }

    /**
     * 分享图片
     */
    public ShareCustomModel(String imagePath) {
        this.shareType = 1;
        // Shares the "image" key with the link constructor, so readers tell the two cases apart by
        // shareType.
        params.put("image", imagePath);
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    protected ShareCustomModel(Parcel in) {
        this.shareType = in.readInt();
        this.type = in.readInt();
        this.shareTitle = in.readString();
        // The order mirrors writeToParcel (shareType, type, shareTitle, then the map), and
        // swapping any step would shift every later value.
        this.params = in.readHashMap(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.shareType);
        dest.writeInt(this.type);
        dest.writeString(this.shareTitle);
        dest.writeMap(this.params);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ShareCustomModel> CREATOR = new Parcelable.Creator<ShareCustomModel>() {
        @Override
        public ShareCustomModel createFromParcel(Parcel source) {
            return new ShareCustomModel(source);
        }

        @Override
        public ShareCustomModel[] newArray(int size) {
            return new ShareCustomModel[size];
        }
    };
}
