package com.solvator.basiclib.data.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * 新手引导是否已经展示过，按引导 key 和用户分别记录
 */
public class GuideMsgSharePre {

    public static final String FILE_NAME = "fm_guide_msg";

    private static SharedPreferences getPreferences(Context context) {
        Context ctx = context != null ? context : Utils.getApp();
        return ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 该用户是否已看过 guideKey 的引导
     */
    public static boolean getGuideInfo(Context context, String guideKey, String userKey) {
        return getPreferences(context).getBoolean(guideKey + "_" + userKey, false);
    }

    /**
     * 记下该用户已看过 guideKey 的引导
     */
    public static void setGuideInfo(Context context, String guideKey, String userKey) {
        getPreferences(context).edit().putBoolean(guideKey + "_" + userKey, true).apply();
    }
}
