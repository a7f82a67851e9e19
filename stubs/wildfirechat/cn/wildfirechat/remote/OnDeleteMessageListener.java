// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry):
// hears stored messages being deleted.
package cn.wildfirechat.remote;

import cn.wildfirechat.message.Message;

public interface OnDeleteMessageListener {
    void onDeleteMessage(Message message);
}
