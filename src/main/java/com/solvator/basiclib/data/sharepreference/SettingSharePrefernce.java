/*
 * Stores app settings in several private SharedPreferences files. Most on/off flags and the server
 * name sit in the "setting" file, each with a fixed default that is returned when it was never
 * set. Risk-tip flags sit in a separate protocol file, with one key per risk category. Sort-style
 * values go through three private lookups: getKeyOfShareprefName picks the file, getKeyOfVersion
 * picks the key inside it and getDefaultVaule picks the fallback, all from the same caller key.
 * clearCache empties only the "setting" file; the other files need clearSignalCache with their
 * name.
 */
package com.solvator.basiclib.data.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.MultiLanguageUtil;

public class SettingSharePrefernce {

    private static final String TOKEN_SHAREPREF_NAME = "setting";
    public static final String HISTORY_ORDER_SHAREPREF_NAME = "history_order_name";
    public static final String KEY_OF_BUZZ_CUT = "key_of_buzz_cut";
    public static final String KEY_OF_HISTORY_ORDER = "key_of_history_order";
    public static final String KEY_OF_HISTORY_ORDER_PROFIT = "key_of_history_order_profit";
    public static final String KEY_OF_HISTORY_ORDER_TRADE_VOLUME = "key_of_history_order_trade_volume";
    public static final String BUZZ_CUT_SHAREPREF_NAME = "buzz_cut_name";
    public static final String KEY_OF_ALL_BROKER_RESPONSE = "all_broker_response";
    public static final String KEY_OF_FILTER_RESPONSE = "filter_response";
    public static final String LAST_HAND = "last_hand";
    private static final String PROTOCOL_SHAREPREF_NAME = "protocol_name";
    private static final String ACCOUNT_RISK_PROTOCOL = "account_risk_protocol";
    private static final String REMIND_NEWS = "remind_news";
    private static final String PUSH = "push";
    private static final String TRADER_SOUND = "trader_sound";
    private static final String QUICK_POSITION = "quick_position";
    private static final String QUICK_TAKE_ORDER = "quick_take_order";
    private static final String IS_FIRST_POSITION = "is_first_position";
    private static final String IS_FIRST_TAKE_ORDER = "is_first_take_order";

    private static final String SERVER_NAME = "server_name";

    public static final String SIGNAL_GROUP_SHAREPREF_NAME = "sigal_group_name";
    public static final String KEY_OF_GROUP = "signal_group";

    public static final String SIGNAL_VERSION_SHAREPREF_NAME = "sigal_version_name";
    public static final String KEY_OF_VERSION = "version";

    public static final String SIGNAL_SORT_SHAREPREF_NAME = "sigal_sort_name";
    public static final String KEY_OF_SORT = "sort_by";


    /**
     * 清除缓存
     */
    public static void clearCache() {
        SharedPreferences pref = Utils.getApp().getSharedPreferences(TOKEN_SHAREPREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Empties whichever preferences file is named, such as SIGNAL_SORT_SHAREPREF_NAME; pass the
     * file name, not a key.
     */
    public static void clearSignalCache(String nameSharepref) {
        SharedPreferences pref = Utils.getApp().getSharedPreferences(nameSharepref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.apply();
    }


    public static void setAccountRiskTipIsShow(Context context, boolean isShow, int riskCategoryId) {
        SharedPreferences pref = context.getSharedPreferences(PROTOCOL_SHAREPREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // One boolean per category: riskCategoryId 3 is stored under "account_risk_protocol3".
        editor.putBoolean(ACCOUNT_RISK_PROTOCOL + riskCategoryId, isShow);
        editor.apply();
    }

    public static boolean getAccountRiskTipIsShow(Context context, int riskCategoryId) {
        SharedPreferences pref = context.getSharedPreferences(PROTOCOL_SHAREPREF_NAME, Context.MODE_PRIVATE);
        // Defaults to false, so a category never set reads as not shown.
        return pref.getBoolean(ACCOUNT_RISK_PROTOCOL + riskCategoryId, false);
    }

    public static void setRemindNews(Context context, boolean isShow) {
        SharedPreferences pref = context.getSharedPreferences(TOKEN_SHAREPREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(REMIND_NEWS, isShow);
        editor.apply();

    }

    public static boolean isRemindNews(Context context) {
        SharedPreferences pref = context.getSharedPreferences(TOKEN_SHAREPREF_NAME, Context.MODE_PRIVATE);
        // Defaults to true until the user turns it off.
        return pref.getBoolean(REMIND_NEWS, true);
    }

    public static void setPush(Context context, boolean push) {
        SharedPreferences pref = context.getSharedPreferences(TOKEN_SHAREPREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(PUSH, push);
        editor.apply();
    }

    public static boolean isPush(Context context) {
        SharedPreferences pref = context.getSharedPreferences(TOKEN_SHAREPREF_NAME, Context.MODE_PRIVATE);
        // Defaults to true when nothing is stored.
        return pref.getBoolean(PUSH, true);
    }

    public static void setTraderSound(Context context, boolean traderSound) {
        SharedPreferences pref = context.getSharedPreferences(TOKEN_SHAREPREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(TRADER_SOUND, traderSound);
        editor.apply();
    }

    public static boolean isTraderSound(Context context) {
        SharedPreferences pref = context.getSharedPreferences(TOKEN_SHAREPREF_NAME, Context.MODE_PRIVATE);
        // Sound is on by default.
        return pref.getBoolean(TRADER_SOUND, true);
    }

    public static void setServer(Context context, String server) {
        SharedPreferences pref = context.getSharedPreferences(TOKEN_SHAREPREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(SERVER_NAME, server);
        editor.apply();
    }

    public static String getServer(Context context) {
        SharedPreferences pref = context.getSharedPreferences(TOKEN_SHAREPREF_NAME, Context.MODE_PRIVATE);
        // Returns null when no server has been saved.
        return pref.getString(SERVER_NAME, null);
    }

    public static void setQuickPosition(Context context, boolean isQuickPosition) {
        SharedPreferences pref = context.getSharedPreferences(TOKEN_SHAREPREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(QUICK_POSITION, isQuickPosition);
        editor.apply();
    }

    public static boolean isQuickPosition(Context context) {
        SharedPreferences pref = context.getSharedPreferences(TOKEN_SHAREPREF_NAME, Context.MODE_PRIVATE);
        // Defaults to false when never set.
        return pref.getBoolean(QUICK_POSITION, false);
    }

    public static void setQuickTakeOrder(Context context, boolean isQuickTakeOrder) {
        SharedPreferences pref = context.getSharedPreferences(TOKEN_SHAREPREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(QUICK_TAKE_ORDER, isQuickTakeOrder);
        editor.apply();
    }

    public static boolean isQuickTakeOrder(Context context) {
        SharedPreferences pref = context.getSharedPreferences(TOKEN_SHAREPREF_NAME, Context.MODE_PRIVATE);
        // Off by default, like quick position.
        return pref.getBoolean(QUICK_TAKE_ORDER, false);
    }

    public static void setFirstPosition(Context context, boolean isFirstPosition) {
        SharedPreferences pref = context.getSharedPreferences(TOKEN_SHAREPREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_FIRST_POSITION, isFirstPosition);
        editor.apply();
    }

    public static boolean isFirstPosition(Context context) {
        SharedPreferences pref = context.getSharedPreferences(TOKEN_SHAREPREF_NAME, Context.MODE_PRIVATE);
        // Reads true until setFirstPosition stores false.
        return pref.getBoolean(IS_FIRST_POSITION, true);
    }

    public static void setFirstTakeOrder(Context context, boolean isFirstTakeOrder) {
        SharedPreferences pref = context.getSharedPreferences(TOKEN_SHAREPREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(IS_FIRST_TAKE_ORDER, isFirstTakeOrder);
        editor.apply();
    }

    public static boolean isFirstTakeOrder(Context context) {
        SharedPreferences pref = context.getSharedPreferences(TOKEN_SHAREPREF_NAME, Context.MODE_PRIVATE);
        // Reads true until setFirstTakeOrder stores false.
        return pref.getBoolean(IS_FIRST_TAKE_ORDER, true);
    }


    /**
     * Hands out the "setting" file itself, so callers can read or write keys that have no wrapper
     * here.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(TOKEN_SHAREPREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getAllTraderKey(int loginType) {
        // Joins the prefix, user id, login type and current language with no separator: user id
        // 42, loginType 1 and language "en" give "all_broker_response421en".
        return KEY_OF_ALL_BROKER_RESPONSE + UserManager.getUserId() + loginType + MultiLanguageUtil.Companion.getInstance().getCurrentLanguage();
    }


    //HOMEPAGE - SORTING

    public static void setSortBy(Context context, String key, String value) {
        // Both the file and the key come from the caller's key: KEY_OF_SORT writes to the
        // "sigal_sort_name" file under "sort_by".
        SharedPreferences pref = context.getSharedPreferences(getKeyOfShareprefName(key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(getKeyOfVersion(key), value);
        editor.apply();
    }

    public static String getSortBy(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences(getKeyOfShareprefName(key), Context.MODE_PRIVATE);
        // Falls back to getDefaultVaule(key) when nothing is stored; for KEY_OF_SORT that is "4".
        return pref.getString(getKeyOfVersion(key), getDefaultVaule(key));
    }

    /**
     * Keys without their own case, including the history-order profit and trade-volume keys, land
     * in the "sigal_version_name" file. A null key throws NullPointerException, as with any switch
     * on a String.
     */
    private static String getKeyOfShareprefName(String key) {
        switch (key) {
            case KEY_OF_SORT:
                return SIGNAL_SORT_SHAREPREF_NAME;
            case KEY_OF_BUZZ_CUT:
                return BUZZ_CUT_SHAREPREF_NAME;
            case KEY_OF_GROUP:
                return SIGNAL_GROUP_SHAREPREF_NAME;
            case KEY_OF_HISTORY_ORDER:
                return HISTORY_ORDER_SHAREPREF_NAME;
            default:
                return SIGNAL_VERSION_SHAREPREF_NAME;
        }
    }

    /**
     * Values come back as strings: "2" for the profit and trade-volume keys, "4" for sorting and
     * "0" for everything else, such as KEY_OF_GROUP.
     */
    private static String getDefaultVaule(String key) {
        switch (key) {
            case KEY_OF_HISTORY_ORDER_PROFIT:
            case KEY_OF_HISTORY_ORDER_TRADE_VOLUME:
                return String.valueOf(2);
            case KEY_OF_SORT:
                return String.valueOf(4);
            default:
                return String.valueOf(0);
        }

    }

    private static String getKeyOfVersion(String key) {
        switch (key) {
            case KEY_OF_GROUP:
                // The group choice is kept per user: with user id 42 the key is "signal_group42".
                return KEY_OF_GROUP + UserManager.getUserId();
            case KEY_OF_HISTORY_ORDER_PROFIT:
            case KEY_OF_SORT:
            case KEY_OF_HISTORY_ORDER_TRADE_VOLUME:
            case KEY_OF_HISTORY_ORDER:
            case KEY_OF_BUZZ_CUT:
                // These keys are used unchanged, so KEY_OF_HISTORY_ORDER_PROFIT is stored in
                // "sigal_version_name" under "key_of_history_order_profit" and reads "2" when
                // absent.
                return key;
            default:
                // Every other caller key maps to the single "version" entry in
                // "sigal_version_name", so all such keys share one stored value. An unknown key
                // "abc" reads and writes "version", with default "0".
                return KEY_OF_VERSION;
        }

    }

}
