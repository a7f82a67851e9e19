/*
 * Records who recalled a message and that message's numeric id. It stores them as JSON in the
 * payload content and as a string plus a long in a Parcel. Its tag uses PersistFlag.Persist where
 * the other message types here use Persist_And_Count. The digest is one fixed resource string and
 * shows neither field.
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
 * 撤回消息的通知：撤回者和被撤回消息的 id
 */
@ContentTag(type = 80, flag = PersistFlag.Persist)
public class FMRecallMessageContent extends FMMessageContent {

    private String operatorId;
    /**
     * Kept as a long end to end (optLong, JSON put, writeLong and readLong), so large ids are not
     * narrowed.
     */
    private long messageUid;

    public FMRecallMessageContent() {
    }

    @Override
    public void decode(MessagePayload payload) {
        mentionedType = payload.mentionedType;
        mentionedTargets = payload.mentionedTargets;
        extra = payload.extra;
        String jsonStr = payload.content;
        // Nothing is parsed for empty content. A missing messageUid reads as 0 and a missing
        // operatorId as an empty string.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject de = new JSONObject(jsonStr);
                operatorId = de.optString("operatorId");
                messageUid = de.optLong("messageUid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String digest(Message message) {
        return ResUtils.getString2(R.string.im_recall);
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        try {
            JSONObject en = new JSONObject();
            en.put("operatorId", operatorId);
            // Put as a long number; decode reads it back with optLong.
            en.put("messageUid", messageUid);
            payload.content = en.toString();
        } catch (JSONException e) {
            // Empty content on failure, which decode skips, so such a notice decodes with its
            // fields unset.
            payload.content = "";
            e.printStackTrace();
        }
        return payload;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public long getMessageUid() {
        return messageUid;
    }

    public void setMessageUid(long messageUid) {
        this.messageUid = messageUid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order must match the Parcel constructor: operatorId, then messageUid.
        dest.writeString(operatorId);
        dest.writeLong(messageUid);
    }

    protected FMRecallMessageContent(Parcel in) {
        super(in);
        operatorId = in.readString();
        messageUid = in.readLong();
    }

    public static final Parcelable.Creator<FMRecallMessageContent> CREATOR = new Parcelable.Creator<FMRecallMessageContent>() {
        @Override
        public FMRecallMessageContent createFromParcel(Parcel source) {
            return new FMRecallMessageContent(source);
        }

        @Override
        public FMRecallMessageContent[] newArray(int size) {
            return new FMRecallMessageContent[size];
        }
    };
}
