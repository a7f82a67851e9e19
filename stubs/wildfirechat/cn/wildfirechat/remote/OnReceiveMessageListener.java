// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry):
// hears messages that arrive or are stored for this user.
package cn.wildfirechat.remote;

import cn.wildfirechat.message.Message;

import java.util.List;

public interface OnReceiveMessageListener {
    void onReceiveMessage(List<Message> messages, boolean hasMore);
}
