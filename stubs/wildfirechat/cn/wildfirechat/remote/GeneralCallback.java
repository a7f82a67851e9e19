// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): the
// callback of a request that returns no data.
package cn.wildfirechat.remote;

public interface GeneralCallback {
    void onSuccess();

    void onFail(int errorCode);
}
