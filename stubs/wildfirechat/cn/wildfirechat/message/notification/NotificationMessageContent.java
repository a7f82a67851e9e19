// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): the
// base of
// the notification contents (group changes, tips, friend events): they are shown as centred
// notices whose text formatNotification() makes, and know whether this user caused them (fromSelf).
// Their fields travel as JSON in the payload's content.
package cn.wildfirechat.message.notification;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.MessagePayload;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class NotificationMessageContent extends MessageContent {

    public boolean fromSelf;

    public NotificationMessageContent() {
    }

    protected NotificationMessageContent(Parcel in) {
        super(in);
        fromSelf = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (fromSelf ? 1 : 0));
    }

    /** The notice's text. */
    public abstract String formatNotification(Message message);

    @Override
    public String digest(Message message) {
        return formatNotification(message);
    }

    /** Writes the subclass's fields into the JSON object. */
    protected abstract void toJson(JSONObject json) throws JSONException;

    /** Reads the subclass's fields from the JSON object. */
    protected abstract void fromJson(JSONObject json);

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        JSONObject json = new JSONObject();
        try {
            toJson(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        payload.content = json.toString();
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        mentionedType = payload.mentionedType;
        mentionedTargets = payload.mentionedTargets;
        extra = payload.extra;
        if (payload.content == null || payload.content.isEmpty()) {
            return;
        }
        try {
            fromJson(new JSONObject(payload.content));
        } catch (JSONException e) {
            // A payload that is not JSON leaves the fields as they were.
        }
    }

    static JSONArray toArray(List<String> list) {
        return list == null ? new JSONArray() : new JSONArray(list);
    }

    static List<String> toList(JSONArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }

    static String names(List<String> ids) {
        return ids == null ? "" : String.join(", ", ids);
    }
}
