// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): a
// group was dissolved.
package cn.wildfirechat.message.notification;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 108, flag = PersistFlag.Persist)
public class DismissGroupNotificationContent extends GroupNotificationMessageContent {

    public String operator;

    public DismissGroupNotificationContent() {
    }

    protected DismissGroupNotificationContent(Parcel in) {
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
        // When fromSelf is false this stub puts the operator's raw user id into the text, whereas
        // the SDK looks up that user's display name in the group.
        return (fromSelf ? "You" : operator) + " dissolved the group";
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

    public static final Creator<DismissGroupNotificationContent> CREATOR = new Creator<DismissGroupNotificationContent>() {
        @Override
        public DismissGroupNotificationContent createFromParcel(Parcel source) {
            return new DismissGroupNotificationContent(source);
        }

        @Override
        public DismissGroupNotificationContent[] newArray(int size) {
            return new DismissGroupNotificationContent[size];
        }
    };
}
