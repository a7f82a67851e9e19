// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): the answer
// of a request for a conversation's messages kept on the server.
package cn.wildfirechat.remote;

import cn.wildfirechat.message.Message;

import java.util.List;

public interface GetRemoteMessageCallback {
    void onSuccess(List<Message> messages);

    void onFail(int errorCode);
}
