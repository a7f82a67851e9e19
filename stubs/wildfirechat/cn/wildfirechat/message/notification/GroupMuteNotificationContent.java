// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): the
// whole group was muted (type 1) or unmuted (0).
package cn.wildfirechat.message.notification;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 113, flag = PersistFlag.Persist)
public class GroupMuteNotificationContent extends GroupNotificationMessageContent {

    public String operator;
    public int type;

    public GroupMuteNotificationContent() {
    }

    protected GroupMuteNotificationContent(Parcel in) {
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
        // When fromSelf is false this stub puts the operator's raw user id into the text, whereas
        // the SDK looks up that user's display name in the group.
        return (fromSelf ? "You" : operator) + (type == 1 ? " muted the group" : " unmuted the group");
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

    public static final Creator<GroupMuteNotificationContent> CREATOR = new Creator<GroupMuteNotificationContent>() {
        @Override
        public GroupMuteNotificationContent createFromParcel(Parcel source) {
            return new GroupMuteNotificationContent(source);
        }

        @Override
        public GroupMuteNotificationContent[] newArray(int size) {
            return new GroupMuteNotificationContent[size];
        }
    };
}
