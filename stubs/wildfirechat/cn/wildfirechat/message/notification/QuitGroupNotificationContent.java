// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): a
// member left a group.
package cn.wildfirechat.message.notification;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 107, flag = PersistFlag.Persist)
public class QuitGroupNotificationContent extends GroupNotificationMessageContent {

    public String operator;

    public QuitGroupNotificationContent() {
    }

    protected QuitGroupNotificationContent(Parcel in) {
        super(in);
        operator = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(operator);
    }

    @Override
    public String formatNotification(Message message) {
        return (fromSelf ? "You" : operator) + " left the group";
    }

    @Override
    protected void toJson(JSONObject json) throws JSONException {
        // The SDK writes these fields as JSON into the payload's binaryContent under the short
        // keys g and o, not into content under these names.
        json.put("groupId", groupId);
        json.put("operator", operator);
    }

    @Override
    protected void fromJson(JSONObject json) {
        groupId = json.optString("groupId", null);
        operator = json.optString("operator", null);
    }

    public static final Creator<QuitGroupNotificationContent> CREATOR = new Creator<QuitGroupNotificationContent>() {
        @Override
        public QuitGroupNotificationContent createFromParcel(Parcel source) {
            return new QuitGroupNotificationContent(source);
        }

        @Override
        public QuitGroupNotificationContent[] newArray(int size) {
            return new QuitGroupNotificationContent[size];
        }
    };
}
