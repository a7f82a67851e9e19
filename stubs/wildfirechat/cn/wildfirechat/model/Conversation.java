// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): a
// conversation key: its type, target (user id for a single chat, group id for a group chat, room
// or channel id) and line (the client-chosen sub-channel, 0 by default).
package cn.wildfirechat.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class Conversation implements Parcelable {

    public enum ConversationType {
        Single(0),
        Group(1),
        ChatRoom(2),
        Channel(3),
        Things(4);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public ConversationType type;
    public String target;
    public int line;

    public Conversation(ConversationType type, String target) {
        this.type = type;
        this.target = target;
    }

    public Conversation(ConversationType type, String target, int line) {
        this.type = type;
        this.target = target;
        this.line = line;
    }

    protected Conversation(Parcel in) {
        int ordinal = in.readInt();
        this.type = ordinal < 0 ? null : ConversationType.values()[ordinal];
        this.target = in.readString();
        this.line = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type == null ? -1 : type.ordinal());
        dest.writeString(target);
        dest.writeInt(line);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Conversation> CREATOR = new Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel source) {
            return new Conversation(source);
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Conversation)) {
            return false;
        }
        Conversation that = (Conversation) o;
        return type == that.type && Objects.equals(target, that.target) && line == that.line;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, target, line);
    }
}
