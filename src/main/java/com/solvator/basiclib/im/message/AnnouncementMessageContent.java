/*
 * Carries a group announcement's title and text in three forms: JSON in the payload content for
 * the IM SDK (decode and encode), a Parcel for Android, and a one-line digest. encode also copies
 * the text to searchableContent, so searches match the announcement text but not its title. The
 * Parcel fields come after the sharing byte written by FMMessageContent, in the order title, then
 * content.
 */
package com.solvator.basiclib.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;
import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群公告消息
 */
@ContentTag(type = 1042, flag = PersistFlag.Persist_And_Count)
public class AnnouncementMessageContent extends FMMessageContent {

    private String title;
    private String content;

    public AnnouncementMessageContent() {
    }

    @Override
    public void decode(MessagePayload payload) {
        // Mention data and extra are copied straight from the payload; no superclass decode is
        // called.
        mentionedType = payload.mentionedType;
        mentionedTargets = payload.mentionedTargets;
        extra = payload.extra;
        String jsonStr = payload.content;
        // Empty or null content leaves both fields as they were. Only the JSONObject constructor
        // can throw here, so bad JSON also keeps the prior values; a missing key gives an empty
        // string from optString.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject de = new JSONObject(jsonStr);
                title = de.optString("title");
                content = de.optString("content");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String digest(Message message) {
        // The title never appears. Example: content null gives the bracketed label alone; content
        // "Meeting at 3" gives the label followed by "Meeting at 3".
        return "[" + ResUtils.getString2(R.string.chat_followme_group_announcement) + "]" + (content == null ? "" : content);
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        try {
            JSONObject en = new JSONObject();
            // put drops a key whose value is null, so a null field decodes back as an empty
            // string, not null.
            en.put("title", title);
            en.put("content", content);
            payload.content = en.toString();
        } catch (JSONException e) {
            payload.content = "";
            e.printStackTrace();
        }
        payload.searchableContent = content;
        return payload;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay in step with the Parcel constructor below: same fields, same order.
        dest.writeString(title);
        dest.writeString(content);
    }

    protected AnnouncementMessageContent(Parcel in) {
        super(in);
        title = in.readString();
        content = in.readString();
    }

    public static final Parcelable.Creator<AnnouncementMessageContent> CREATOR = new Parcelable.Creator<AnnouncementMessageContent>() {
        @Override
        public AnnouncementMessageContent createFromParcel(Parcel source) {
            return new AnnouncementMessageContent(source);
        }

        @Override
        public AnnouncementMessageContent[] newArray(int size) {
            return new AnnouncementMessageContent[size];
        }
    };
}
