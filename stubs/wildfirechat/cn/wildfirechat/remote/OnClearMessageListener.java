// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry):
// hears the messages of a conversation being cleared.
package cn.wildfirechat.remote;

import cn.wildfirechat.model.Conversation;

public interface OnClearMessageListener {
    void onClearMessage(Conversation conversation);
}
