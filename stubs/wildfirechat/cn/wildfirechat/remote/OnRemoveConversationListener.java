// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry):
// hears a conversation being removed from the list.
package cn.wildfirechat.remote;

import cn.wildfirechat.model.Conversation;

public interface OnRemoveConversationListener {
    void onConversationRemove(Conversation conversation);
}
