/*
 * Persists the signed-in user and the last login username in two private SharedPreferences files.
 * saveLoginMsg turns a UserModel into JSON with Gson and stores it under one key in the "LoginMsg"
 * file. getLoginMsg reads that JSON back and rebuilds the object, and cleanLoginMsg empties the
 * file. The username lives in a separate "LoginUsername" file, so clearing the login message
 * leaves it in place.
 */
package com.solvator.basiclib.data.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;

public class LoginMsgSharePre {
    public static final String LOGIN_MSG_SHAREPREF = "LoginMsg";
    public static final String DATA_NAME = "data";
    /**
     * Holds the same string as DATA_NAME, which is why getLoginUsername can read with DATA_NAME
     * and still find what saveLoginUsername wrote.
     */
    public static final String DATA_USERNAME = "data";
    public static final String LOGIN_USERNAME_SHAREPREF = "LoginUsername";
    public static final String DATA_OPEN_ID = "open_id";

    /**
     * 清除缓存的登录信息
     */
    public static void cleanLoginMsg() {
        // Uses the application context, so it can be called without a Context; apply() updates the
        // in-memory copy at once and writes to disk in the background.
        SharedPreferences pref =
                Utils.getApp().getSharedPreferences(LOGIN_MSG_SHAREPREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * 通过SharePreference缓存登录信息
     */
    public static void saveLoginMsg(Context context, UserModel user) {
        LogUtils.i("Save Login msg to sharePreference");
        SharedPreferences pref =
                context.getSharedPreferences(LOGIN_MSG_SHAREPREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Overwrites any earlier user. Gson writes a null user as the text "null", which
        // getLoginMsg parses back to null.
        editor.putString(DATA_NAME, new Gson().toJson(user));
        editor.apply();

    }

    /**
     * 重置缓存
     */
    public static void resetLoginMsg(Context context, UserModel user) {
        // Same effect as saveLoginMsg: the new user fully replaces the stored JSON.
        saveLoginMsg(context, user);
    }

    /**
     * 查询缓存
     */
    public static UserModel getLoginMsg(Context context) {

        SharedPreferences pref =
                context.getSharedPreferences(LOGIN_MSG_SHAREPREF, Context.MODE_PRIVATE);
        String responseJson = pref.getString(DATA_NAME, null);

        LogUtils.i("get cache login msg = " + responseJson);

        // A missing key (null) and an empty string both return null without calling Gson.
        if (!TextUtils.isEmpty(responseJson)) {
            Gson gson = new Gson();
            UserModel user = gson.fromJson(responseJson, UserModel.class);
            return user;
        }
        return null;
    }

    /**
     * 通过SharePreference缓存登录信息
     */
    public static void saveLoginUsername(Context context, String data) {
        LogUtils.i("Save Login username to sharePreference");
        SharedPreferences pref =
                context.getSharedPreferences(LOGIN_USERNAME_SHAREPREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(DATA_USERNAME, data);
        editor.apply();
    }

    /**
     * 查询缓存
     */
    public static String getLoginUsername(Context context) {
        SharedPreferences pref =
                context.getSharedPreferences(LOGIN_USERNAME_SHAREPREF, Context.MODE_PRIVATE);
        String responseJson = pref.getString(DATA_NAME, null);
        LogUtils.i("get cache login msg = " + responseJson);
        // Null when no username has been saved.
        return responseJson;
    }

}
