// Stand-in for JVerification (cn.jiguang.verifysdk, the carrier one-click login SDK; not served by the registry).
// The carrier's gateway and its authorisation page are not rebuilt: the device's SIM is the login token the
// carrier hands for its number (simLoginToken, set as the SIM in the device; null: no SIM with mobile data), and
// a one-click login answers as the SDK does once the user confirms the number.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    /** The login token the carrier hands this device's SIM for its number; null: no SIM with mobile data. */
    public static volatile String simLoginToken;

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        String token = simLoginToken;
        if (token == null) {
            listener.onResult(6001, "no SIM with mobile data", "");
        } else {
            listener.onResult(6000, token, "CM");
        }
    }
}
