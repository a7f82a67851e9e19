/*
 * Carries plain text plus an optional quoted message. The text itself travels only in the
 * payload's searchableContent. payload.content holds JSON of the form {"quote":{...}} only when a
 * quote is present. The Parcel form writes the text and then the QuoteInfo as a nested Parcelable,
 * after the sharing byte from FMMessageContent.
 */
package com.solvator.basiclib.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;
import cn.wildfirechat.model.QuoteInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文本消息，可带引用的消息。The text is the searchable content; a quote is kept as JSON in the
 * content (u: message id, i: sender id, n: sender name, d: digest).
 */
@ContentTag(type = 1, flag = PersistFlag.Persist_And_Count)
public class FMTextMessageContent extends FMMessageContent {

    private String content;
    private QuoteInfo quoteInfo;

    public FMTextMessageContent() {
    }

    public FMTextMessageContent(String content) {
        this.content = content;
    }

    @Override
    public void decode(MessagePayload payload) {
        mentionedType = payload.mentionedType;
        mentionedTargets = payload.mentionedTargets;
        extra = payload.extra;
        // The text comes from searchableContent, not from the JSON, so it is set even when content
        // is empty or invalid.
        content = payload.searchableContent;
        // Reset first, so a reused instance does not keep an earlier quote when this payload has
        // none or its JSON fails to parse.
        quoteInfo = null;
        if (!TextUtils.isEmpty(payload.content)) {
            try {
                // optJSONObject returns null when "quote" is missing or is not an object, which
                // leaves quoteInfo null.
                JSONObject quote = new JSONObject(payload.content).optJSONObject("quote");
                if (quote != null) {
                    quoteInfo = new QuoteInfo();
                    // Missing keys give 0 for u and an empty string for the others.
                    quoteInfo.setMessageUid(quote.optLong("u"));
                    quoteInfo.setUserId(quote.optString("i"));
                    quoteInfo.setUserDisplayName(quote.optString("n"));
                    quoteInfo.setMessageDigest(quote.optString("d"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String digest(Message message) {
        // The digest is the raw text, or an empty string when the text is null; the quote is not
        // shown.
        return content == null ? "" : content;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = content;
        // Without a quote, payload.content is left as super.encode produced it.
        if (quoteInfo != null) {
            try {
                JSONObject quote = new JSONObject();
                // Example: uid 42, user "u1", name "A" and digest "hi" become
                // {"quote":{"u":42,"i":"u1","n":"A","d":"hi"}}.
                quote.put("u", quoteInfo.getMessageUid());
                quote.put("i", quoteInfo.getUserId());
                quote.put("n", quoteInfo.getUserDisplayName());
                quote.put("d", quoteInfo.getMessageDigest());
                payload.content = new JSONObject().put("quote", quote).toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return payload;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public QuoteInfo getQuoteInfo() {
        return quoteInfo;
    }

    public void setQuoteInfo(QuoteInfo quoteInfo) {
        this.quoteInfo = quoteInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(content);
        // A null quoteInfo is written as a null Parcelable and read back as null.
        dest.writeParcelable(quoteInfo, flags);
    }

    protected FMTextMessageContent(Parcel in) {
        super(in);
        content = in.readString();
        // QuoteInfo's class loader is passed so the nested Parcelable's class can be found when
        // unparcelling.
        quoteInfo = in.readParcelable(QuoteInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<FMTextMessageContent> CREATOR = new Parcelable.Creator<FMTextMessageContent>() {
        @Override
        public FMTextMessageContent createFromParcel(Parcel source) {
            return new FMTextMessageContent(source);
        }

        @Override
        public FMTextMessageContent[] newArray(int size) {
            return new FMTextMessageContent[size];
        }
    };
}
