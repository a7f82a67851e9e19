// Stand-in for the JPush core SDK (cn.jiguang, not served by the registry): push is not rebuilt, and
// without a push server the device never gets a registration ID, so it is "" as before registering.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {

    public static String getRegistrationID(Context context) {
        return "";
    }
}
