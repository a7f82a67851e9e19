// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): a
// member changed their nickname in a group.
package cn.wildfirechat.message.notification;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 111, flag = PersistFlag.Persist)
public class ModifyGroupAliasNotificationContent extends GroupNotificationMessageContent {

    public String operateUser;
    public String alias;

    public ModifyGroupAliasNotificationContent() {
    }

    protected ModifyGroupAliasNotificationContent(Parcel in) {
        super(in);
        operateUser = in.readString();
        alias = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(operateUser);
        dest.writeString(alias);
    }

    @Override
    public String formatNotification(Message message) {
        // The member appears as a raw user id here, while the SDK shows the display name it looks
        // up for that member in the group.
        return (fromSelf ? "You" : operateUser) + " changed the group nickname to " + (alias == null ? "" : alias);
    }

    @Override
    protected void toJson(JSONObject json) throws JSONException {
        json.put("groupId", groupId);
        json.put("operateUser", operateUser);
        json.put("alias", alias);
    }

    @Override
    protected void fromJson(JSONObject json) {
        groupId = json.optString("groupId", null);
        operateUser = json.optString("operateUser", null);
        alias = json.optString("alias", null);
    }

    public static final Creator<ModifyGroupAliasNotificationContent> CREATOR = new Creator<ModifyGroupAliasNotificationContent>() {
        @Override
        public ModifyGroupAliasNotificationContent createFromParcel(Parcel source) {
            return new ModifyGroupAliasNotificationContent(source);
        }

        @Override
        public ModifyGroupAliasNotificationContent[] newArray(int size) {
            return new ModifyGroupAliasNotificationContent[size];
        }
    };
}
