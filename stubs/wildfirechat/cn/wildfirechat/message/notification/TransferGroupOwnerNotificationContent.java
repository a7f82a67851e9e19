// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): a
// group's ownership passed to another member.
package cn.wildfirechat.message.notification;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 109, flag = PersistFlag.Persist)
public class TransferGroupOwnerNotificationContent extends GroupNotificationMessageContent {

    public String operator;
    public String newOwner;

    public TransferGroupOwnerNotificationContent() {
    }

    protected TransferGroupOwnerNotificationContent(Parcel in) {
        super(in);
        operator = in.readString();
        newOwner = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(operator);
        dest.writeString(newOwner);
    }

    @Override
    public String formatNotification(Message message) {
        // Both users appear as raw user ids here, while the SDK shows the display names it looks
        // up for them in the group.
        return (fromSelf ? "You" : operator) + " made " + newOwner + " the group owner";
    }

    @Override
    protected void toJson(JSONObject json) throws JSONException {
        json.put("groupId", groupId);
        json.put("operator", operator);
        json.put("newOwner", newOwner);
    }

    @Override
    protected void fromJson(JSONObject json) {
        groupId = json.optString("groupId", null);
        operator = json.optString("operator", null);
        newOwner = json.optString("newOwner", null);
    }

    public static final Creator<TransferGroupOwnerNotificationContent> CREATOR = new Creator<TransferGroupOwnerNotificationContent>() {
        @Override
        public TransferGroupOwnerNotificationContent createFromParcel(Parcel source) {
            return new TransferGroupOwnerNotificationContent(source);
        }

        @Override
        public TransferGroupOwnerNotificationContent[] newArray(int size) {
            return new TransferGroupOwnerNotificationContent[size];
        }
    };
}
