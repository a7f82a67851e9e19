// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): a
// group was renamed.
package cn.wildfirechat.message.notification;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 110, flag = PersistFlag.Persist)
public class ChangeGroupNameNotificationContent extends GroupNotificationMessageContent {

    public String operateUser;
    public String name;

    public ChangeGroupNameNotificationContent() {
    }

    protected ChangeGroupNameNotificationContent(Parcel in) {
        super(in);
        operateUser = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(operateUser);
        dest.writeString(name);
    }

    @Override
    public String formatNotification(Message message) {
        // When fromSelf is false this stub puts operateUser's raw user id into the text, whereas
        // the SDK looks up that user's display name in the group.
        return (fromSelf ? "You" : operateUser) + " renamed the group to " + (name == null ? "" : name);
    }

    @Override
    protected void toJson(JSONObject json) throws JSONException {
        json.put("groupId", groupId);
        json.put("operateUser", operateUser);
        json.put("name", name);
    }

    @Override
    protected void fromJson(JSONObject json) {
        groupId = json.optString("groupId", null);
        operateUser = json.optString("operateUser", null);
        name = json.optString("name", null);
    }

    public static final Creator<ChangeGroupNameNotificationContent> CREATOR = new Creator<ChangeGroupNameNotificationContent>() {
        @Override
        public ChangeGroupNameNotificationContent createFromParcel(Parcel source) {
            return new ChangeGroupNameNotificationContent(source);
        }

        @Override
        public ChangeGroupNameNotificationContent[] newArray(int size) {
            return new ChangeGroupNameNotificationContent[size];
        }
    };
}
