// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry):
// hears messages being recalled.
package cn.wildfirechat.remote;

import cn.wildfirechat.message.Message;

public interface OnRecallMessageListener {
    void onRecallMessage(Message message);
}
