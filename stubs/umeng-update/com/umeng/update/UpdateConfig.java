// Stand-in for the Umeng update agent (com.umeng.update, not served): its settings.
package com.umeng.update;

public class UpdateConfig {

    private static boolean debug;

    public static void setDebug(boolean debug) {
        UpdateConfig.debug = debug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
