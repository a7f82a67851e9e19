// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry):
// members were invited into a group.
package cn.wildfirechat.message.notification;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

@ContentTag(type = 105, flag = PersistFlag.Persist)
public class AddGroupMemberNotificationContent extends GroupNotificationMessageContent {

    public String invitor;
    public List<String> invitees;

    public AddGroupMemberNotificationContent() {
    }

    protected AddGroupMemberNotificationContent(Parcel in) {
        super(in);
        invitor = in.readString();
        invitees = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(invitor);
        dest.writeStringList(invitees);
    }

    @Override
    public String formatNotification(Message message) {
        // When fromSelf is false this stub puts the invitor's raw user id into the text, whereas
        // the SDK looks up that user's display name in the group.
        return (fromSelf ? "You" : invitor) + " added " + names(invitees) + " to the group";
    }

    @Override
    protected void toJson(JSONObject json) throws JSONException {
        json.put("groupId", groupId);
        json.put("invitor", invitor);
        json.put("invitees", toArray(invitees));
    }

    @Override
    protected void fromJson(JSONObject json) {
        groupId = json.optString("groupId", null);
        invitor = json.optString("invitor", null);
        invitees = toList(json.optJSONArray("invitees"));
    }

    public static final Creator<AddGroupMemberNotificationContent> CREATOR = new Creator<AddGroupMemberNotificationContent>() {
        @Override
        public AddGroupMemberNotificationContent createFromParcel(Parcel source) {
            return new AddGroupMemberNotificationContent(source);
        }

        @Override
        public AddGroupMemberNotificationContent[] newArray(int size) {
            return new AddGroupMemberNotificationContent[size];
        }
    };
}
