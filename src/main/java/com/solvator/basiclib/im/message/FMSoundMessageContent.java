/*
 * Represents a voice clip by local file path, uploaded address and duration, and moves it between
 * the payload's JSON content, an Android Parcel and a fixed digest label. The JSON key for the
 * uploaded address is remoteMediaUrl, spelled like the field. getRemoteUrl is a second read path
 * to that same field and has no setter of its own. encode does not set searchableContent itself.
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
 * 语音消息：本地路径、上传后的地址和时长（秒）
 */
@ContentTag(type = 1012, flag = PersistFlag.Persist_And_Count)
public class FMSoundMessageContent extends FMMessageContent {

    private String localPath;
    private String remoteMediaUrl;
    private int duration;

    public FMSoundMessageContent() {
    }

    public FMSoundMessageContent(String localPath, int duration) {
        // The uploaded address stays null until setRemoteMediaUrl is called.
        this.localPath = localPath;
        this.duration = duration;
    }

    @Override
    public void decode(MessagePayload payload) {
        mentionedType = payload.mentionedType;
        mentionedTargets = payload.mentionedTargets;
        extra = payload.extra;
        String jsonStr = payload.content;
        // Empty content skips parsing; missing keys give an empty string, or a duration of 0.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject de = new JSONObject(jsonStr);
                localPath = de.optString("localPath");
                remoteMediaUrl = de.optString("remoteMediaUrl");
                duration = de.optInt("duration");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String digest(Message message) {
        // A fixed literal, so it ignores the duration and does not change with the app's language.
        return "[语音]";
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        try {
            JSONObject en = new JSONObject();
            en.put("localPath", localPath);
            // A null remote address is dropped by put, so a message encoded before it is set
            // decodes it as an empty string.
            en.put("remoteMediaUrl", remoteMediaUrl);
            en.put("duration", duration);
            payload.content = en.toString();
        } catch (JSONException e) {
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

    public String getRemoteMediaUrl() {
        return remoteMediaUrl;
    }

    public void setRemoteMediaUrl(String remoteMediaUrl) {
        this.remoteMediaUrl = remoteMediaUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The uploaded address, the same value as remoteMediaUrl.
     */
    public String getRemoteUrl() {
        return remoteMediaUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order must match the Parcel constructor: two strings, then the int duration.
        dest.writeString(localPath);
        dest.writeString(remoteMediaUrl);
        dest.writeInt(duration);
    }

    protected FMSoundMessageContent(Parcel in) {
        // super(in) reads the base data and the sharing byte first.
        super(in);
        localPath = in.readString();
        remoteMediaUrl = in.readString();
        duration = in.readInt();
    }

    public static final Parcelable.Creator<FMSoundMessageContent> CREATOR = new Parcelable.Creator<FMSoundMessageContent>() {
        @Override
        public FMSoundMessageContent createFromParcel(Parcel source) {
            return new FMSoundMessageContent(source);
        }

        @Override
        public FMSoundMessageContent[] newArray(int size) {
            return new FMSoundMessageContent[size];
        }
    };
}
