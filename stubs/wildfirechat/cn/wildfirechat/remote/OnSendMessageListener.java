// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry):
// hears the steps of every message this client sends.
package cn.wildfirechat.remote;

import cn.wildfirechat.message.Message;

public interface OnSendMessageListener {
    void onSendSuccess(Message message);

    void onSendFail(Message message, int errorCode);

    void onSendPrepare(Message message, long savedTime);
}
