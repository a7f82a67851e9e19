/*
 * Remembers in the "GUIDE_MESSAGE" preferences which guides have been shown, one boolean per
 * parent and child pair; setGuideInfo and getGuideInfo are plain aliases of the set and check
 * methods.
 */
package com.solvator.basiclib.data.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

public class GuideMsgSharePre {

    public static void setGuideShown(Context context, String parent, String child) {
        SharedPreferences sp = context.getSharedPreferences("GUIDE_MESSAGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // key has be unique
        editor.putBoolean(parent + child, true);
        editor.commit();
    }

    public static boolean isGuideShown(Context context, String parent, String child) {
        SharedPreferences sp = context.getSharedPreferences("GUIDE_MESSAGE", Context.MODE_PRIVATE);
        // Unset pairs read as false. Because the key is plain concatenation, the pairs ("ab","c")
        // and ("a","bc") share one flag.
        return sp.getBoolean(parent + child, false);
    }

    public static void setGuideInfo(Context context, String parent, String child) {
        setGuideShown(context, parent, child);
    }

    public static boolean getGuideInfo(Context context, String parent, String child) {
        return isGuideShown(context, parent, child);
    }
}
