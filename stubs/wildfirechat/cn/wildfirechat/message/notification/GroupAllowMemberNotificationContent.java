// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry):
// members were allowed (type 1) or no longer allowed (0) to speak while the group is muted.
package cn.wildfirechat.message.notification;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

@ContentTag(type = 119, flag = PersistFlag.Persist)
public class GroupAllowMemberNotificationContent extends GroupNotificationMessageContent {

    public String operator;
    public int type;
    public List<String> memberIds;

    public GroupAllowMemberNotificationContent() {
    }

    protected GroupAllowMemberNotificationContent(Parcel in) {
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
        // When fromSelf is false this stub puts the operator's raw user id into the text, whereas
        // the SDK looks up that user's display name in the group.
        return (fromSelf ? "You" : operator) + (type == 1 ? " allowed " : " stopped allowing ") + names(memberIds) + " to speak";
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

    public static final Creator<GroupAllowMemberNotificationContent> CREATOR = new Creator<GroupAllowMemberNotificationContent>() {
        @Override
        public GroupAllowMemberNotificationContent createFromParcel(Parcel source) {
            return new GroupAllowMemberNotificationContent(source);
        }

        @Override
        public GroupAllowMemberNotificationContent[] newArray(int size) {
            return new GroupAllowMemberNotificationContent[size];
        }
    };
}
