/*
 * Stores whether the welcome message has been shown as one boolean in private shared preferences;
 * markWelcomeMsgShown sets it to true, and isWelcomeMsgShown reads it, giving false if it was
 * never written.
 */
package com.solvator.followme.data.shareprefernce;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 欢迎消息状态
 */

public class WelcomeMsgSharePre {

    public static void markWelcomeMsgShown(Context applicationContext) {
        SharedPreferences prefs = applicationContext
                .getSharedPreferences("welcomeMsg", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("data", true);
        // commit writes before returning, so a read straight after sees true; nothing here clears
        // the flag again.
        editor.commit();
    }

    public static boolean isWelcomeMsgShown(Context applicationContext) {
        SharedPreferences prefs = applicationContext
                .getSharedPreferences("welcomeMsg", Context.MODE_PRIVATE);
        return prefs.getBoolean("data", false);
    }

}
