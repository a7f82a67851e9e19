// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): a
// message: where it belongs, who sent it, its content, direction, status, local id, server id and
// server time.
package cn.wildfirechat.message;

import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;

public class Message {

    public long messageId;
    public Conversation conversation;
    public String sender;
    public MessageContent content;
    public MessageDirection direction = MessageDirection.Send;
    public MessageStatus status = MessageStatus.Sending;
    public long messageUid;
    public long serverTime;

    public Message() {
    }

    /** The short text of the content, as shown in a conversation list. */
    public String digest() {
        return content == null ? "" : content.digest(this);
    }
}
