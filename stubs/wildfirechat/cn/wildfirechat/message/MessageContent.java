// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): the
// base of every message content. A content turns itself into a MessagePayload (encode) and back
// (decode); the base part carries the content type from the class's @ContentTag, the mention data
// and an app-defined extra string, and is written to and read from a Parcel before a subclass's
// own fields.
package cn.wildfirechat.message;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;

import java.util.List;

public abstract class MessageContent implements Parcelable {

    public int mentionedType;
    public List<String> mentionedTargets;
    public String extra;

    public MessageContent() {
    }

    protected MessageContent(Parcel in) {
        mentionedType = in.readInt();
        mentionedTargets = in.createStringArrayList();
        extra = in.readString();
    }

    public abstract void decode(MessagePayload payload);

    /** The content type number from the class's @ContentTag (0 when it has none). */
    public int getMessageContentType() {
        ContentTag tag = getClass().getAnnotation(ContentTag.class);
        return tag == null ? 0 : tag.type();
    }

    /** The short text shown for this content in a conversation list or notification. */
    public abstract String digest(Message message);

    public MessagePayload encode() {
        MessagePayload payload = new MessagePayload();
        payload.contentType = getMessageContentType();
        payload.mentionedType = mentionedType;
        payload.mentionedTargets = mentionedTargets;
        payload.extra = extra;
        return payload;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mentionedType);
        dest.writeStringList(mentionedTargets);
        dest.writeString(extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
