/*
 * Holds an official notice's title, HTML body, picture address and linked blog id, and converts it
 * between the IM payload's JSON content, an Android Parcel and a digest. The JSON keys and the
 * Parcel order both follow the field order title, body, photo, blog_id. The Parcel part comes
 * after the sharing byte from FMMessageContent. Only the title is shown as the digest, and encode
 * does not set searchableContent itself.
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
 * 官方通知消息：标题、HTML 正文、配图和关联的微博 id
 */
@ContentTag(type = 1031, flag = PersistFlag.Persist_And_Count)
public class OfficialNotificationMessageContent extends FMMessageContent {

    private String title;
    private String body;
    private String photo;
    /**
     * Its JSON key and its accessors use the same underscore spelling.
     */
    private String blog_id;

    public OfficialNotificationMessageContent() {
    }

    @Override
    public void decode(MessagePayload payload) {
        mentionedType = payload.mentionedType;
        mentionedTargets = payload.mentionedTargets;
        extra = payload.extra;
        String jsonStr = payload.content;
        // Empty content skips parsing. Only the JSONObject constructor can throw, so bad JSON
        // keeps the prior values, and missing keys read as empty strings.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject de = new JSONObject(jsonStr);
                title = de.optString("title");
                body = de.optString("body");
                photo = de.optString("photo");
                blog_id = de.optString("blog_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String digest(Message message) {
        // Example: a null or "" title gives ""; title "Update" gives "Update". The body is never
        // used, so an untitled notice has an empty digest.
        return TextUtils.isEmpty(title) ? "" : title;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        try {
            JSONObject en = new JSONObject();
            // put drops keys whose value is null, so an unset field arrives as an empty string
            // after decode.
            en.put("title", title);
            en.put("body", body);
            en.put("photo", photo);
            en.put("blog_id", blog_id);
            payload.content = en.toString();
        } catch (JSONException e) {
            // Empty content on failure means decode skips parsing and leaves the fields unset.
            payload.content = "";
            e.printStackTrace();
        }
        return payload;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getBlog_id() {
        return blog_id;
    }

    public void setBlog_id(String blog_id) {
        this.blog_id = blog_id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order must match the Parcel constructor. All four fields are strings, so a mismatch
        // would swap values silently instead of failing.
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(photo);
        dest.writeString(blog_id);
    }

    protected OfficialNotificationMessageContent(Parcel in) {
        // super(in) consumes the base data and the sharing byte before these reads.
        super(in);
        title = in.readString();
        body = in.readString();
        photo = in.readString();
        blog_id = in.readString();
    }

    public static final Parcelable.Creator<OfficialNotificationMessageContent> CREATOR = new Parcelable.Creator<OfficialNotificationMessageContent>() {
        @Override
        public OfficialNotificationMessageContent createFromParcel(Parcel source) {
            return new OfficialNotificationMessageContent(source);
        }

        @Override
        public OfficialNotificationMessageContent[] newArray(int size) {
            return new OfficialNotificationMessageContent[size];
        }
    };
}
