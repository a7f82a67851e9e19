// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry):
// members were made managers (type 1) or no longer (0).
package cn.wildfirechat.message.notification;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

@ContentTag(type = 117, flag = PersistFlag.Persist)
public class GroupSetManagerNotificationContent extends GroupNotificationMessageContent {

    public String operator;
    public int type;
    public List<String> memberIds;

    public GroupSetManagerNotificationContent() {
    }

    protected GroupSetManagerNotificationContent(Parcel in) {
        super(in);
        operator = in.readString();
        type = in.readInt();
        memberIds = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(operator);
        dest.writeInt(type);
        dest.writeStringList(memberIds);
    }

    @Override
    public String formatNotification(Message message) {
        // Operator and members appear as raw user ids joined by commas, while the SDK shows each
        // one by the display name it looks up in the group.
        return (fromSelf ? "You" : operator) + (type == 1 ? " made " + names(memberIds) + " managers" : " removed " + names(memberIds) + " as managers");
    }

    @Override
    protected void toJson(JSONObject json) throws JSONException {
        json.put("groupId", groupId);
        json.put("operator", operator);
        json.put("type", type);
        json.put("memberIds", toArray(memberIds));
    }

    @Override
    protected void fromJson(JSONObject json) {
        groupId = json.optString("groupId", null);
        operator = json.optString("operator", null);
        type = json.optInt("type");
        memberIds = toList(json.optJSONArray("memberIds"));
    }

    public static final Creator<GroupSetManagerNotificationContent> CREATOR = new Creator<GroupSetManagerNotificationContent>() {
        @Override
        public GroupSetManagerNotificationContent createFromParcel(Parcel source) {
            return new GroupSetManagerNotificationContent(source);
        }

        @Override
        public GroupSetManagerNotificationContent[] newArray(int size) {
            return new GroupSetManagerNotificationContent[size];
        }
    };
}
