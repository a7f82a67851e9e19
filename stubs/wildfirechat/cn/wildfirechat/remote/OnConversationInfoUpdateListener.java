// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry):
// hears changes to a conversation's list state: draft, pinning, silence, unread count cleared.
package cn.wildfirechat.remote;

import cn.wildfirechat.model.ConversationInfo;

public interface OnConversationInfoUpdateListener {
    void onConversationDraftUpdate(ConversationInfo conversationInfo, String draft);

    void onConversationTopUpdate(ConversationInfo conversationInfo, boolean top);

    void onConversationSilentUpdate(ConversationInfo conversationInfo, boolean silent);

    void onConversationUnreadStatusClear(ConversationInfo conversationInfo);
}
