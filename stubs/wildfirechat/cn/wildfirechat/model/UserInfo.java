// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): an
// IM user: id, account name, display name, portrait URL, the alias this user gave them as a friend
// and the nickname they use in a group, the app-defined extra data (a JSON string) and when the
// server last updated the profile (milliseconds; 0 for a user whose profile was never fetched).
package cn.wildfirechat.model;

public class UserInfo {

    public String uid;
    public String name;
    public String displayName;
    public String portrait;
    public String friendAlias;
    public String groupAlias;
    public String extra;
    public long updateDt;

    public UserInfo() {
    }

    public UserInfo(String uid) {
        this.uid = uid;
    }
}
