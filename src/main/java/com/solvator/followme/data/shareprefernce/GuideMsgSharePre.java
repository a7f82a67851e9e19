package com.solvator.followme.data.shareprefernce;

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
        return sp.getBoolean(parent + child, false);
    }
}
