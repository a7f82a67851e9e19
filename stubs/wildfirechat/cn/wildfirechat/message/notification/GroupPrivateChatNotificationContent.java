// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry):
// private chat between members was turned off (type 1) or on (0).
package cn.wildfirechat.message.notification;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 115, flag = PersistFlag.Persist)
public class GroupPrivateChatNotificationContent extends GroupNotificationMessageContent {

    public String operator;
    public int type;

    public GroupPrivateChatNotificationContent() {
    }

    protected GroupPrivateChatNotificationContent(Parcel in) {
        super(in);
        operator = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(operator);
        dest.writeInt(type);
    }

    @Override
    public String formatNotification(Message message) {
        // The operator appears as a raw user id here, while the SDK names the operator by the
        // display name it looks up for that member in the group.
        return (fromSelf ? "You" : operator) + (type == 1 ? " turned off private chat between members" : " turned on private chat between members");
    }

    @Override
    protected void toJson(JSONObject json) throws JSONException {
        json.put("groupId", groupId);
        json.put("operator", operator);
        json.put("type", type);
    }

    @Override
    protected void fromJson(JSONObject json) {
        groupId = json.optString("groupId", null);
        operator = json.optString("operator", null);
        type = json.optInt("type");
    }

    public static final Creator<GroupPrivateChatNotificationContent> CREATOR = new Creator<GroupPrivateChatNotificationContent>() {
        @Override
        public GroupPrivateChatNotificationContent createFromParcel(Parcel source) {
            return new GroupPrivateChatNotificationContent(source);
        }

        @Override
        public GroupPrivateChatNotificationContent[] newArray(int size) {
            return new GroupPrivateChatNotificationContent[size];
        }
    };
}
