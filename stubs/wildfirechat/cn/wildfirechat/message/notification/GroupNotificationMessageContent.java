// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): the
// base of
// the notices about a group: they name the group they concern.
package cn.wildfirechat.message.notification;

import android.os.Parcel;

public abstract class GroupNotificationMessageContent extends NotificationMessageContent {

    public String groupId;

    public GroupNotificationMessageContent() {
    }

    protected GroupNotificationMessageContent(Parcel in) {
        super(in);
        groupId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(groupId);
    }
}
