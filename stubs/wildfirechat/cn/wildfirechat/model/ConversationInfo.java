// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): a
// conversation as listed: its last message and time, draft text, unread counts, and whether it is
// pinned to the top or silenced.
package cn.wildfirechat.model;

import cn.wildfirechat.message.Message;

public class ConversationInfo {

    public Conversation conversation;
    public Message lastMessage;
    public long timestamp;
    public String draft;
    public UnreadCount unreadCount = new UnreadCount();
    public boolean isTop;
    public boolean isSilent;
}
