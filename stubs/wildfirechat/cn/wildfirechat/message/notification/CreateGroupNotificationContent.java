// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): a
// group was created.
package cn.wildfirechat.message.notification;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 104, flag = PersistFlag.Persist)
public class CreateGroupNotificationContent extends GroupNotificationMessageContent {

    public String creator;
    public String groupName;

    public CreateGroupNotificationContent() {
    }

    protected CreateGroupNotificationContent(Parcel in) {
        super(in);
        creator = in.readString();
        groupName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(creator);
        dest.writeString(groupName);
    }

    @Override
    public String formatNotification(Message message) {
        // When fromSelf is false this stub puts the creator's raw user id into the text, whereas
        // the SDK looks up that user's display name in the group.
        return (fromSelf ? "You" : creator) + " created the group " + (groupName == null ? "" : groupName);
    }

    @Override
    protected void toJson(JSONObject json) throws JSONException {
        json.put("groupId", groupId);
        json.put("creator", creator);
        json.put("groupName", groupName);
    }

    @Override
    protected void fromJson(JSONObject json) {
        groupId = json.optString("groupId", null);
        creator = json.optString("creator", null);
        groupName = json.optString("groupName", null);
    }

    public static final Creator<CreateGroupNotificationContent> CREATOR = new Creator<CreateGroupNotificationContent>() {
        @Override
        public CreateGroupNotificationContent createFromParcel(Parcel source) {
            return new CreateGroupNotificationContent(source);
        }

        @Override
        public CreateGroupNotificationContent[] newArray(int size) {
            return new CreateGroupNotificationContent[size];
        }
    };
}
