// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): the unread
// messages of a conversation: all of them, those mentioning the user, those mentioning everyone.
package cn.wildfirechat.model;

public class UnreadCount {

    public int unread;
    public int unreadMention;
    public int unreadMentionAll;
}
