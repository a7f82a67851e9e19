/*
 * Holds a shared blog card (id, title, text, media addresses, author avatar and name, link and a
 * numeric content type) and moves it between the IM payload's JSON content, an Android Parcel and
 * a one-line digest. decode and encode use JSON keys spelled like the field names. writeToParcel
 * and the Parcel constructor share one fixed order after the sharing byte from FMMessageContent.
 * encode does not set searchableContent itself.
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
 * 微博消息（分享的微博卡片）。contentType 为 10 表示含视频
 */
@ContentTag(type = 1003, flag = PersistFlag.Persist_And_Count)
public class BlogMessageContent extends FMMessageContent {

    private String weiboId;
    private String title;
    private String content;
    private int contentType;
    private String imageUrl;
    private String cover;
    private String portraitUrl;
    private String nickName;
    private String weiboLink;

    public BlogMessageContent() {
    }

    @Override
    public void decode(MessagePayload payload) {
        // Mention data and extra are copied directly; no superclass decode is called.
        mentionedType = payload.mentionedType;
        mentionedTargets = payload.mentionedTargets;
        extra = payload.extra;
        String jsonStr = payload.content;
        // Null or empty content skips parsing, leaving every field as it was.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                // Only this constructor can throw. optString and optInt fall back to an empty
                // string and 0 for missing keys, so a card without contentType reads as 0.
                JSONObject de = new JSONObject(jsonStr);
                weiboId = de.optString("weiboId");
                title = de.optString("title");
                content = de.optString("content");
                contentType = de.optInt("contentType");
                imageUrl = de.optString("imageUrl");
                cover = de.optString("cover");
                portraitUrl = de.optString("portraitUrl");
                nickName = de.optString("nickName");
                weiboLink = de.optString("weiboLink");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String digest(Message message) {
        // Prefers the title. When the title is null or empty the text is used, and when that is
        // null too only the bracketed label remains. Example: title "" and content "Hi" give the
        // label followed by "Hi".
        return "[" + ResUtils.getString2(R.string.micro_blog) + "]" + (TextUtils.isEmpty(title) ? (content == null ? "" : content) : title);
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        try {
            JSONObject en = new JSONObject();
            // A null string field is dropped by put, so after a round trip it decodes as an empty
            // string.
            en.put("weiboId", weiboId);
            en.put("title", title);
            en.put("content", content);
            // Written as a JSON number, so decode's optInt reads it back unchanged.
            en.put("contentType", contentType);
            en.put("imageUrl", imageUrl);
            en.put("cover", cover);
            en.put("portraitUrl", portraitUrl);
            en.put("nickName", nickName);
            en.put("weiboLink", weiboLink);
            payload.content = en.toString();
        } catch (JSONException e) {
            // On failure the payload carries empty content, which decode then skips.
            payload.content = "";
            e.printStackTrace();
        }
        return payload;
    }

    public String getWeiboId() {
        return weiboId;
    }

    public void setWeiboId(String weiboId) {
        this.weiboId = weiboId;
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

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getWeiboLink() {
        return weiboLink;
    }

    public void setWeiboLink(String weiboLink) {
        this.weiboLink = weiboLink;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order must match the Parcel constructor exactly. Adding a field in only one of the
        // two places shifts every later read.
        dest.writeString(weiboId);
        dest.writeString(title);
        dest.writeString(content);
        // contentType is the only int in the sequence, so writeInt and readInt must pair at this
        // position.
        dest.writeInt(contentType);
        dest.writeString(imageUrl);
        dest.writeString(cover);
        dest.writeString(portraitUrl);
        dest.writeString(nickName);
        dest.writeString(weiboLink);
    }

    protected BlogMessageContent(Parcel in) {
        // super(in) first consumes the MessageContent data and the sharing byte, so the reads
        // below start at the right offset.
        super(in);
        weiboId = in.readString();
        title = in.readString();
        content = in.readString();
        contentType = in.readInt();
        imageUrl = in.readString();
        cover = in.readString();
        portraitUrl = in.readString();
        nickName = in.readString();
        weiboLink = in.readString();
    }

    /**
     * Required by Parcelable; it builds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<BlogMessageContent> CREATOR = new Parcelable.Creator<BlogMessageContent>() {
        @Override
        public BlogMessageContent createFromParcel(Parcel source) {
            return new BlogMessageContent(source);
        }

        @Override
        public BlogMessageContent[] newArray(int size) {
            return new BlogMessageContent[size];
        }
    };
}
