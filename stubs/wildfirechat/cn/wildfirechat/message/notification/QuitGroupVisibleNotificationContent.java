// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): a
// member left a group (the notice everyone sees).
package cn.wildfirechat.message.notification;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 121, flag = PersistFlag.Persist)
public class QuitGroupVisibleNotificationContent extends GroupNotificationMessageContent {

    public String operator;

    public QuitGroupVisibleNotificationContent() {
    }

    protected QuitGroupVisibleNotificationContent(Parcel in) {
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
        // The operator appears as a raw user id here, while the SDK shows the operator's display
        // name in the group.
        return (fromSelf ? "You" : operator) + " left the group";
    }

    @Override
    protected void toJson(JSONObject json) throws JSONException {
        json.put("groupId", groupId);
        json.put("operator", operator);
    }

    @Override
    protected void fromJson(JSONObject json) {
        groupId = json.optString("groupId", null);
        operator = json.optString("operator", null);
    }

    public static final Creator<QuitGroupVisibleNotificationContent> CREATOR = new Creator<QuitGroupVisibleNotificationContent>() {
        @Override
        public QuitGroupVisibleNotificationContent createFromParcel(Parcel source) {
            return new QuitGroupVisibleNotificationContent(source);
        }

        @Override
        public QuitGroupVisibleNotificationContent[] newArray(int size) {
            return new QuitGroupVisibleNotificationContent[size];
        }
    };
}
