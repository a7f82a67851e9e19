// Stand-in for the WordPress Android utils (org.wordpress.android.util, not served by the registry):
// the tagged log, written to logcat.
package org.wordpress.android.util;

import android.util.Log;

public class AppLog {

    public enum T {
        EDITOR, MEDIA, UTILS
    }

    public static void d(T tag, String message) {
        Log.d("WordPress-" + tag.name(), message);
    }
}
