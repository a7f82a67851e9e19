// Stand-in for JVerification (cn.jiguang.verifysdk, the carrier one-click login SDK; not served by the registry):
// what a one-click login hands back: 6000 and the login token, or an error code and its message.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
