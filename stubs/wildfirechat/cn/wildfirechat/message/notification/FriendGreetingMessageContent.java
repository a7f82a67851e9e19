// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): the
// greeting shown when a new friend's chat opens.
package cn.wildfirechat.message.notification;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 93, flag = PersistFlag.Persist)
public class FriendGreetingMessageContent extends NotificationMessageContent {

    public FriendGreetingMessageContent() {
    }

    protected FriendGreetingMessageContent(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public String formatNotification(Message message) {
        return "Say hello to your new friend";
    }

    @Override
    protected void toJson(JSONObject json) throws JSONException {
    }

    @Override
    protected void fromJson(JSONObject json) {
    }

    public static final Creator<FriendGreetingMessageContent> CREATOR = new Creator<FriendGreetingMessageContent>() {
        @Override
        public FriendGreetingMessageContent createFromParcel(Parcel source) {
            return new FriendGreetingMessageContent(source);
        }

        @Override
        public FriendGreetingMessageContent[] newArray(int size) {
            return new FriendGreetingMessageContent[size];
        }
    };
}
