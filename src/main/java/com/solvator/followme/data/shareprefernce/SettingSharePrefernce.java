/*
 * Reads and writes app settings in the private "setting" preferences file, which the fast trade
 * handlers also write. Most flags are plain local reads and writes. The fast open and fast close
 * settings go to the server first through UserService.updateUserSetting, and the handler stores
 * the local flag only in onSuccess, so isQuickTakeOrder and isQuickPosition change only after the
 * server accepts the change. Config reads server_name from this file to choose the host.
 */
package com.solvator.followme.data.shareprefernce;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.business.UserService;

public class SettingSharePrefernce {

    public static SharedPreferences getSettingPreferences(Context context) {

        return context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    /**
     * Clears every setting in the file, including server_name, push, the quick trade flags and the
     * first-use flags, which then return to their defaults.
     */
    public static void clearSettings() {

        SharedPreferences sp = FollowMeApplication.getInstance().getSharedPreferences("setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Config reads this value each time its URL getters run, but constants already built from it,
     * such as those in HttpConstants, keep the old host.
     */
    public static void setServerName(Context context, String host) {
        SharedPreferences sp = getSettingPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("server_name", host);
        editor.apply();
    }

    public static String getServerName(Context context) {

        SharedPreferences preferences = getSettingPreferences(context);
        String host = preferences.getString("server_name", null);
        return host;
    }

    public static void setPushEnabled(Context context, boolean push) {

        SharedPreferences sp = getSettingPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("push", push);
        editor.apply();
    }

    public static boolean isPushEnabled(Context context) {

        SharedPreferences sp = getSettingPreferences(context);
        // Defaults to true, so push counts as enabled until it is set otherwise.
        return sp.getBoolean("push", true);
    }

    /**
     * Shows the popup after success when the value is true and the context is an activity; the
     * WithPopup variant lets callers turn the popup off.
     */
    public static void setFastOpenTrade(final Context context, final boolean value,final SuccessCallBack callback) {

        setFastOpenTradeWithPopup(context,value,true,callback);
    }



    public static void setFastOpenTradeWithPopup(final Context context, final boolean value,final
    boolean showPopup,final SuccessCallBack callback) {

        UserService service = new UserService();
        // Sends "IsFastOpenTrade" to the server; on success the handler writes the local key
        // "quick_take_order".
        service.updateUserSetting(context, "IsFastOpenTrade", value, new FastOpenTradeHandler
                (context,value,showPopup,callback), "setting");
    }

    public static void setFastCloseTrade(final Context context, final boolean value,final SuccessCallBack callback) {

        setFastCloseTradeWithPopup(context,value,true,callback);
    }

    public static void setFastCloseTradeWithPopup(final Context context, final boolean value,final boolean showPopup,final SuccessCallBack callback) {

        UserService service = new UserService();
        // Sends "IsFastCloseTrade" to the server; on success the handler writes the local key
        // "quick_position".
        service.updateUserSetting(context, "IsFastCloseTrade", value, new
                FastCloseTradeHandler(context,value,showPopup,callback), "setting");
    }

    public static boolean isQuickTakeOrder(Context context) {

        SharedPreferences sp = getSettingPreferences(context);
        return sp.getBoolean("quick_take_order", false);
    }

    public static boolean isQuickPosition(Context context) {

        SharedPreferences sp = getSettingPreferences(context);
        return sp.getBoolean("quick_position", false);
    }

    public static void markFirstTakeOrderDone(Context context) {
        SharedPreferences sp = getSettingPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("is_first_take_order", false);
        editor.apply();
    }

    public static boolean isFirstTakeOrder(Context context) {
        SharedPreferences sp = getSettingPreferences(context);
        // Reads true until markFirstTakeOrderDone writes false; clearSettings also brings it back
        // to true.
        return sp.getBoolean("is_first_take_order", true);
    }

    public static void markFirstPositionDone(Context context) {
        SharedPreferences sp = getSettingPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("is_first_position", false);
        editor.apply();
    }

    public static boolean isFirstPosition(Context context) {
        SharedPreferences sp = getSettingPreferences(context);
        return sp.getBoolean("is_first_position", true);
    }

    /**
     * Called with no arguments once a fast trade setting has been saved and any popup dismissed;
     * it is not called on error.
     */
    public interface SuccessCallBack{
        void onSuccess();
    }

}
