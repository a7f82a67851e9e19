// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): a
// conversation whose messages match a search: the conversation, the one matching message (when
// only one matches), the number of matches and the time of the latest match.
package cn.wildfirechat.model;

import cn.wildfirechat.message.Message;

public class ConversationSearchResult {

    public Conversation conversation;
    public Message marchedMessage;
    public int marchedCount;
    public long timestamp;
}
