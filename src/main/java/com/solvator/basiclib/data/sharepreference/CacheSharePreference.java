/*
 * Keeps string values in the private "fm_cache" preferences file. putValue and getValue2 do the
 * raw write and read. The named getters and setters fix the key ("user_statistics",
 * "trader_statistics", "chat_room_list", "mt4v2_account") or pass on a caller's key. Writes go
 * through apply, so later reads see the value at once while the disk write happens in the
 * background. The clearing and size methods reach the file through the FollowMeApp instance rather
 * than a passed Context, so that application instance must already exist.
 */
package com.solvator.basiclib.data.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;

public class CacheSharePreference {

    public static void putValue(Context context,String key,String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("fm_cache",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key,value);
        editor.apply();
        LogUtils.d("put key:" + key + "\nvalue:" + value);
    }

    public static String getValue2(Context context,String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("fm_cache",
                Context.MODE_PRIVATE);
        // Returns null when the key was never stored or has been cleared, and every named getter
        // passes that null through unchanged.
        String value = sharedPreferences.getString(key,null);
        LogUtils.d("get key:" + key + "\nvalue:" + value);
        return value;
    }

    public static void clearAll() {
        SharedPreferences sharedPreferences = FollowMeApp.getInstance()
                .getSharedPreferences("fm_cache", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.apply();
    }

    /**
     * Measures only the values, not the keys: each value's toString is joined into one string and
     * counted as UTF-8 bytes, so values "ab" and "中" give 2 + 3 = 5. If the encoding fails, the
     * size stays 0.
     */
    public static long getCacheSize() {
        SharedPreferences sharedPreferences = FollowMeApp.getInstance()
                .getSharedPreferences("fm_cache", Context.MODE_PRIVATE);
        StringBuilder builder = new StringBuilder();
        Iterator<? extends Map.Entry<String, ?>> iterator = sharedPreferences.getAll().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String,?> entry = iterator.next();
            builder.append(entry.getValue().toString());
            iterator.remove();
        }

        long size = 0;
        try {
            size = builder.toString().getBytes("utf-8").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        LogUtils.d("cache sp size " + size + " byte");
        return size;
    }

    public static String getTraderStatistics(Context context) {
        return getValue2(context,"trader_statistics");
    }

    public static String getUserStatistics(Context context) {
        return getValue2(context,"user_statistics");
    }

    public static String getChatRoomList(Context context) {
        return getValue2(context,"chat_room_list");
    }

    public static void setUserStatistics(Context context,String statistics) {
        putValue(context,"user_statistics",statistics);
    }

    public static void setTraderStatistics(Context context,String statistics) {
        putValue(context,"trader_statistics",statistics);
    }

    public static void setChatRoomList(Context context,String chatRooms) {
        putValue(context,"chat_room_list",chatRooms);
    }

    public static void setMt4v2Account(Context context, String mt4v2Account) {
        putValue(context,"mt4v2_account",mt4v2Account);
    }

    public static void putString(Context context,String key,String value) {
        putValue(context,key,value);
    }

    public static String getString(Context context,String key) {
        return getValue2(context,key);
    }

    public static void clearCache() {
        clearAll();
    }

    /**
     * Empties the whole "fm_cache" file, not just one list. It uses commit, so the change is on
     * disk before the method returns, unlike clearAll, which uses apply.
     */
    public static void clearChineseListCache() {
        SharedPreferences sharedPreferences = FollowMeApp.getInstance()
                .getSharedPreferences("fm_cache", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.commit();
    }
}
