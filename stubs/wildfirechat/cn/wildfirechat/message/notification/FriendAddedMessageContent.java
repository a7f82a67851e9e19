// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): the
// notice that two users became friends.
package cn.wildfirechat.message.notification;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 92, flag = PersistFlag.Persist)
public class FriendAddedMessageContent extends NotificationMessageContent {

    public FriendAddedMessageContent() {
    }

    protected FriendAddedMessageContent(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public String formatNotification(Message message) {
        return "You are now friends";
    }

    @Override
    protected void toJson(JSONObject json) throws JSONException {
    }

    @Override
    protected void fromJson(JSONObject json) {
    }

    public static final Creator<FriendAddedMessageContent> CREATOR = new Creator<FriendAddedMessageContent>() {
        @Override
        public FriendAddedMessageContent createFromParcel(Parcel source) {
            return new FriendAddedMessageContent(source);
        }

        @Override
        public FriendAddedMessageContent[] newArray(int size) {
            return new FriendAddedMessageContent[size];
        }
    };
}
