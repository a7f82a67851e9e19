// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): a
// group's picture was changed.
package cn.wildfirechat.message.notification;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 112, flag = PersistFlag.Persist)
public class ChangeGroupPortraitNotificationContent extends GroupNotificationMessageContent {

    public String operateUser;

    public ChangeGroupPortraitNotificationContent() {
    }

    protected ChangeGroupPortraitNotificationContent(Parcel in) {
        super(in);
        operateUser = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(operateUser);
    }

    @Override
    public String formatNotification(Message message) {
        // When fromSelf is false this stub puts operateUser's raw user id into the text, whereas
        // the SDK looks up that user's display name in the group.
        return (fromSelf ? "You" : operateUser) + " changed the group picture";
    }

    @Override
    protected void toJson(JSONObject json) throws JSONException {
        json.put("groupId", groupId);
        json.put("operateUser", operateUser);
    }

    @Override
    protected void fromJson(JSONObject json) {
        groupId = json.optString("groupId", null);
        operateUser = json.optString("operateUser", null);
    }

    public static final Creator<ChangeGroupPortraitNotificationContent> CREATOR = new Creator<ChangeGroupPortraitNotificationContent>() {
        @Override
        public ChangeGroupPortraitNotificationContent createFromParcel(Parcel source) {
            return new ChangeGroupPortraitNotificationContent(source);
        }

        @Override
        public ChangeGroupPortraitNotificationContent[] newArray(int size) {
            return new ChangeGroupPortraitNotificationContent[size];
        }
    };
}
