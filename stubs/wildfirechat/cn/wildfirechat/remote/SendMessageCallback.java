// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): the steps of
// sending a message: stored locally (onPrepare), delivered (onSuccess) or failed (onFail).
package cn.wildfirechat.remote;

public interface SendMessageCallback {
    void onSuccess(long messageUid, long timestamp);

    void onFail(int errorCode);

    void onPrepare(long messageId, long savedTime);
}
