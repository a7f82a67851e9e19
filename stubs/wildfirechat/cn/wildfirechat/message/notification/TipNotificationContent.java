// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): a
// plain tip line shown in a conversation.
package cn.wildfirechat.message.notification;

import android.os.Parcel;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

@ContentTag(type = 90, flag = PersistFlag.Persist)
public class TipNotificationContent extends NotificationMessageContent {

    public String tip;

    public TipNotificationContent() {
    }

    protected TipNotificationContent(Parcel in) {
        super(in);
        tip = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(tip);
    }

    @Override
    public String formatNotification(Message message) {
        return tip == null ? "" : tip;
    }

    @Override
    protected void toJson(JSONObject json) throws JSONException {
        json.put("tip", tip);
    }

    @Override
    protected void fromJson(JSONObject json) {
        tip = json.optString("tip", null);
    }

    public static final Creator<TipNotificationContent> CREATOR = new Creator<TipNotificationContent>() {
        @Override
        public TipNotificationContent createFromParcel(Parcel source) {
            return new TipNotificationContent(source);
        }

        @Override
        public TipNotificationContent[] newArray(int size) {
            return new TipNotificationContent[size];
        }
    };
}
