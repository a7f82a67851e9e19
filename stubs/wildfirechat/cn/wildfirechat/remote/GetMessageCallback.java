// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): the
// answer of a request for stored messages, and whether more are stored.
package cn.wildfirechat.remote;

import cn.wildfirechat.message.Message;

import java.util.List;

public interface GetMessageCallback {
    void onSuccess(List<Message> messages, boolean hasMore);

    void onFail(int errorCode);
}
