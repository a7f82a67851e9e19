/*
 * Describes an image message by local file path, uploaded address, thumbnail address and pixel
 * size, and converts it to and from the IM payload's JSON content and an Android Parcel. All five
 * fields go into the JSON, the local path included, so a decoded message also carries the sender's
 * path. The digest is a fixed label that ignores every field, and encode does not set
 * searchableContent itself.
 */
package com.solvator.basiclib.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片消息：本地路径、上传后的地址、缩略图地址和原图宽高（px）
 */
@ContentTag(type = 1011, flag = PersistFlag.Persist_And_Count)
public class FMImageMessageContent extends FMMessageContent {

    private String localPath;
    private String remoteUrl;
    private String thumbnailUrl;
    private int width;
    private int height;

    public FMImageMessageContent() {
    }

    public FMImageMessageContent(String localPath) {
        // Starts with only the local path; the addresses stay null and the size stays 0 until they
        // are set.
        this.localPath = localPath;
    }

    @Override
    public void decode(MessagePayload payload) {
        mentionedType = payload.mentionedType;
        mentionedTargets = payload.mentionedTargets;
        extra = payload.extra;
        String jsonStr = payload.content;
        // Empty content leaves the fields as they were, and so does invalid JSON, since only the
        // constructor can throw.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject de = new JSONObject(jsonStr);
                localPath = de.optString("localPath");
                remoteUrl = de.optString("remoteUrl");
                thumbnailUrl = de.optString("thumbnailUrl");
                // optInt gives 0 for a missing key, so an absent width or height reads as 0.
                width = de.optInt("width");
                height = de.optInt("height");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String digest(Message message) {
        // A fixed literal rather than a resource string, so it does not follow the app's language
        // setting.
        return "[图片]";
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        try {
            JSONObject en = new JSONObject();
            // A null path or address is dropped from the JSON by put and decodes as an empty
            // string.
            en.put("localPath", localPath);
            en.put("remoteUrl", remoteUrl);
            en.put("thumbnailUrl", thumbnailUrl);
            en.put("width", width);
            en.put("height", height);
            payload.content = en.toString();
        } catch (JSONException e) {
            // Empty content on failure makes decode skip parsing on the receiving side.
            payload.content = "";
            e.printStackTrace();
        }
        return payload;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written in the same order the Parcel constructor reads: three strings, then width and
        // height.
        dest.writeString(localPath);
        dest.writeString(remoteUrl);
        dest.writeString(thumbnailUrl);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    protected FMImageMessageContent(Parcel in) {
        // super(in) has already consumed the base data and the sharing byte before these reads.
        super(in);
        localPath = in.readString();
        remoteUrl = in.readString();
        thumbnailUrl = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public static final Parcelable.Creator<FMImageMessageContent> CREATOR = new Parcelable.Creator<FMImageMessageContent>() {
        @Override
        public FMImageMessageContent createFromParcel(Parcel source) {
            return new FMImageMessageContent(source);
        }

        @Override
        public FMImageMessageContent[] newArray(int size) {
            return new FMImageMessageContent[size];
        }
    };
}
