/*
 * Caches the login username and the raw login response JSON in two preference files,
 * "LoginUsername" and "LoginMsg", each under the key "data". getLoginMsgData parses the stored
 * JSON back into a LoginByEmailResponse with Gson. updateUserInLoginMsg reads that same JSON,
 * swaps in a new user and writes it back. All writes use commit, so they reach disk before the
 * method returns.
 */
package com.solvator.followme.data.shareprefernce;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.httpprotocol.response.login.LoginByEmailResponse;
import com.solvator.followme.model.user.UserModel;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class LoginMsgSharePre {
    public static void saveLoginUsername(Context context, String username) {
        LogUtils.i("Save Login username to sharePreference");

        SharedPreferences sp = context.getSharedPreferences("LoginUsername", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("data", username);
        editor.commit();
    }

    /**
     * Stores the text as given without checking that it parses; getLoginMsgData deals with bad
     * JSON when it reads it.
     */
    public static void saveLoginMsg(Context context, String loginMsg) {
        LogUtils.i("Save Login msg to sharePreference");
        SharedPreferences sp = context.getSharedPreferences("LoginMsg", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("data", loginMsg);
        editor.commit();
    }

    /**
     * Returns null when nothing is stored or the text is blank. Also returns null when parsing
     * throws, including when the parse result is null; such errors are only logged.
     */
    public static LoginByEmailResponse.LoginByEmailResponseData getLoginMsgData(Context context) {
        SharedPreferences sp = context.getSharedPreferences("LoginMsg", Context.MODE_PRIVATE);
        String loginMsg = sp.getString("data", null);
        LogUtils.i("get cache login msg = " + loginMsg );

        if (!StringUtils.isBlank(loginMsg)) {
            Gson gson = new Gson();
            try {
                Type type = new LoginByEmailResponseTypeToken().getType();
                LoginByEmailResponse result = gson.fromJson(loginMsg,type);
                return result.getData();

            }catch (Exception e){
                LogUtils.e(e.toString());
            }
        }
        return null;
    }

    public static String getLoginUsername(Context context) {

        SharedPreferences sp = context.getSharedPreferences("LoginUsername", Context.MODE_PRIVATE);

        String username = sp.getString("data", null);

        LogUtils.i("get cache login msg = " + username );

        return username;
    }



    /**
     * Removes only the stored login response; the username saved in "LoginUsername" is kept.
     */
    public static void clearLoginMsg(){
        SharedPreferences sp = FollowMeApplication.getInstance().getSharedPreferences("LoginMsg", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("data");
        editor.commit();
    }

    /**
     * Does nothing when no response is stored. If the stored response has no data part, setUser
     * throws, the exception is printed and the stored JSON stays as it was.
     */
    public static void updateUserInLoginMsg(Context context,UserModel user){
        SharedPreferences sp = context.getSharedPreferences("LoginMsg", Context.MODE_PRIVATE);
        String loginMsg = sp.getString("data", null);
        LogUtils.i("get cache login msg = " + loginMsg );

        if (!StringUtils.isBlank(loginMsg)) {
            Gson gson = new Gson();
            try {
                Type type = new LoginByEmailResponseUpdateTypeToken().getType();
                LoginByEmailResponse result = gson.fromJson(loginMsg,type);
                LoginByEmailResponse.LoginByEmailResponseData responseData= result.getData();
                responseData.setUser(user);
                // Serializes the whole response again, so the fields other than the user are
                // written back as they were parsed.
                loginMsg=new Gson().toJson(result);

                if (!StringUtils.isBlank(loginMsg)){
                    saveLoginMsg(context,loginMsg);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
