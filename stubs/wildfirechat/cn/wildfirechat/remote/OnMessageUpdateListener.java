// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry):
// hears a stored message's status or content being changed.
package cn.wildfirechat.remote;

import cn.wildfirechat.message.Message;

public interface OnMessageUpdateListener {
    void onMessageUpdate(Message message);
}
