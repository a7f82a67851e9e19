// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): how
// messages of a content type are kept: not at all, stored, stored and counted as unread, or passed
// through without storing.
package cn.wildfirechat.message.core;

public enum PersistFlag {
    No_Persist(0),
    Persist(1),
    Persist_And_Count(3),
    Transparent(4);

    private final int value;

    PersistFlag(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
