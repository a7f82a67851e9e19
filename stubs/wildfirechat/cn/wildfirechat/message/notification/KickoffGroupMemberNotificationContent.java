// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry):
// members were removed from a group.
package cn.wildfirechat.message.notification;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

@ContentTag(type = 106, flag = PersistFlag.Persist)
public class KickoffGroupMemberNotificationContent extends GroupNotificationMessageContent {

    public String operator;
    public List<String> kickedMembers;

    public KickoffGroupMemberNotificationContent() {
    }

    protected KickoffGroupMemberNotificationContent(Parcel in) {
        super(in);
        operator = in.readString();
        kickedMembers = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(operator);
        dest.writeStringList(kickedMembers);
    }

    @Override
    public String formatNotification(Message message) {
        return (fromSelf ? "You" : operator) + " removed " + names(kickedMembers) + " from the group";
    }

    @Override
    protected void toJson(JSONObject json) throws JSONException {
        // The SDK writes these fields as JSON into the payload's binaryContent under short keys
        // such as g for the group and o for the operator, not into content under these names.
        json.put("groupId", groupId);
        json.put("operator", operator);
        json.put("kickedMembers", toArray(kickedMembers));
    }

    @Override
    protected void fromJson(JSONObject json) {
        groupId = json.optString("groupId", null);
        operator = json.optString("operator", null);
        kickedMembers = toList(json.optJSONArray("kickedMembers"));
    }

    public static final Creator<KickoffGroupMemberNotificationContent> CREATOR = new Creator<KickoffGroupMemberNotificationContent>() {
        @Override
        public KickoffGroupMemberNotificationContent createFromParcel(Parcel source) {
            return new KickoffGroupMemberNotificationContent(source);
        }

        @Override
        public KickoffGroupMemberNotificationContent[] newArray(int size) {
            return new KickoffGroupMemberNotificationContent[size];
        }
    };
}
