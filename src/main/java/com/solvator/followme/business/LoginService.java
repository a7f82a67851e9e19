/*
 * Logs a user in by email, phone or an open platform, and keeps the session in
 * FollowMeApplication's static token and user fields and in LoginMsgSharePre. Email and phone
 * share sendLoginRequest, which serializes the request without HTML escaping, posts it, and on
 * code 0 saves the raw reply, sets the token and user, and sends what=0. Open-platform login has
 * its own listener: it may send message 305 instead of finishing, when the account has no mobile
 * and no email, and it stashes the raw reply in a static field. Non-zero codes and network errors
 * clear both the saved and the in-memory session.
 */
package com.solvator.followme.business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.R;
import com.solvator.followme.business.request.CommonJsonObjectRequest;
import com.solvator.followme.constants.HttpConstants;
import com.solvator.followme.data.shareprefernce.LoginMsgSharePre;
import com.solvator.followme.httpprotocol.request.login.LoginByEmailDataType;
import com.solvator.followme.httpprotocol.request.login.LoginByOpenPlatDataType;
import com.solvator.followme.httpprotocol.request.login.LoginByPhoneDataType;
import com.solvator.followme.httpprotocol.response.login.LoginByEmailResponse;
import com.solvator.followme.model.user.UserModel;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LoginService extends FollowMeService {
    /**
     * Holds the raw JSON of the last successful open-platform reply; it is set before the account
     * check, and in this code it is saved to preferences only when the account already has a
     * mobile or an email.
     */
    public static String loginResponseJson;

    /**
     * 发送登录请求
     * 
     * @param context
     * @param queue
     * @param handler
     * @param tag
     * @param url
     * @param gson
     * @param jsonString
     */
    private void sendLoginRequest(final Context context, RequestQueue queue,
            final Handler handler, String tag, String url, final Gson gson,
            String jsonString) {
        // 解析请求参数为JSON对象
        JSONObject jsonObject = parseJsonOrNotify(jsonString, handler, context);
        // Nothing is queued when the body could not be parsed into a JSONObject.
        if (jsonObject != null) {
            LogUtils.i("Login jsonObject created");
            CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(
                    url, jsonObject, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            checkUnauthorizedMessage(response, handler);
                            try {
                                LogUtils.i("Login by email return received");
                                // Email and phone replies are both parsed as LoginByEmailResponse,
                                // so both endpoints must return that shape.
                                LoginByEmailResponse loginByEmailResponse = gson
                                        .fromJson(
                                                response.toString(),
                                                new TypeToken<LoginByEmailResponse>() {
                                                }.getType());
                                // 请求成功
                                if (loginByEmailResponse.getResponseCode() == 0) {
                                    // 保存返回的Json字符串
                                    LoginMsgSharePre.saveLoginMsg(context,
                                            response.toString());
                                    // The raw reply is saved before the token and user are set, so
                                    // the stored copy and the in-memory session hold the same
                                    // login.
                                    LoginByEmailResponse.LoginByEmailResponseData dataResponse = loginByEmailResponse
                                            .getData();
                                    // 设置基本信息
                                    FollowMeApplication.loginToken = dataResponse
                                            .getToken();
                                    FollowMeApplication.currentUser = dataResponse
                                            .getUser();

                                    // This path also serves loginByPhone, so a phone login that
                                    // succeeds records "click_login" as well as its own
                                    // "click_mobile".
                                    handler.sendEmptyMessage(0);
                                     MobclickAgent.onEvent(context, "click_login");
                                } else {
                                    // A rejected login clears the saved reply, the token and the
                                    // user, so no earlier session outlives the failed attempt; the
                                    // server's message is shown as it is.
                                    LoginMsgSharePre.clearLoginMsg();
                                    FollowMeApplication.loginToken = null;
                                    FollowMeApplication.currentUser = null;
                                    String message = loginByEmailResponse
                                            .getResponseMessage();
                                    sendTextMessage(handler, message);
                                }
                            } catch (Exception e) {
                                // Any exception in parsing or in the success steps lands here; it
                                // sends only the error text and leaves whatever was already saved
                                // or set.
                                LogUtils.e(e.toString());
                                sendTextMessage(handler,
                                        context.getString(R.string.unknown_error));
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A network or HTTP failure also clears the whole session, then
                            // reports server_response_fail.
                            LoginMsgSharePre.clearLoginMsg();
                            FollowMeApplication.loginToken = null;
                            FollowMeApplication.currentUser = null;
                            LogUtils.i(error.toString());
                            sendTextMessage(handler,
                                    context.getString(R.string.server_response_fail));
                        }
                    }) {
                // Keeps Volley's default headers, so no token from buildAuthHeaders is sent with a
                // login.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return super.getHeaders();
                }
            };
            // 设置请求的Tag标记
            jsonObjectRequest.setTag(tag);
            // 将请求加入请求队列
            queue.add(jsonObjectRequest);
        }
    }

    /**
     * 使用Email登录
     * 
     * @param loginByEmailDataType
     * @param context
     * @param queue
     * @param handler
     * @param tag
     */
    public final void loginByEmail(LoginByEmailDataType loginByEmailDataType,
            Context context, RequestQueue queue, Handler handler, String tag) {
        // 设置到达的URL
        String url = HttpConstants.RequestUrl.loginRequestType0Url;
        // Email logins post to the type-0 login URL.
        LogUtils.i("Login url = " + url);

        // 获取Gson对象
        Gson gson = new Gson();
        GsonBuilder gsonBuilder = new GsonBuilder();// 输出不转义符号
        gsonBuilder.disableHtmlEscaping();
        Gson loginGson = gsonBuilder.create();
        // 将请求参数对象转为Json对象
        String jsonString = loginGson.toJson(loginByEmailDataType);
        LogUtils.i("Login string created");
        // From here the email login follows the shared send-and-parse path.
        sendLoginRequest(context, queue, handler, tag, url, gson, jsonString);
    }

    /**
     * 开放平台登录
     * 
     * @param loginByEmailDataType
     * @param context
     * @param queue
     * @param handler
     * @param tag
     */
    public final void loginByOpenPlatform(
            LoginByOpenPlatDataType loginByEmailDataType, final Context context,
            RequestQueue queue, final Handler handler, String tag) {
        // 设置到达的URL
        String url = HttpConstants.RequestUrl.loginRequestType128Url;
        // Open-platform logins post to the type-128 login URL.
        LogUtils.i("Login by open platform  url = " + url);

        // 获取Gson对象
        final Gson gson = new Gson();
        GsonBuilder gsonBuilder = new GsonBuilder();// 输出不转义符号
        gsonBuilder.disableHtmlEscaping();
        Gson loginGson = gsonBuilder.create();

        // 将请求参数对象转为Json对象
        String jsonString = loginGson.toJson(loginByEmailDataType);
        LogUtils.i("Login by open platform param created");

        // 解析请求参数为JSON对象
        JSONObject jsonObject = null;
        // The body is parsed inline here instead of through parseJsonOrNotify; a parse failure
        // leaves jsonObject null and the branch below reports unknown_error.
        try {
            jsonObject = new JSONObject(new JSONTokener(jsonString));
        } catch (JSONException e) {
            LogUtils.e(e.toString());
        }

        if (jsonObject == null) {
            sendTextMessage(handler, context.getString(R.string.unknown_error));
        } else {
                        CommonJsonObjectRequest jsonObjectRequest = new CommonJsonObjectRequest(
                    url, jsonObject, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // As in the shared login path, this runs first and outside the try.
                            checkUnauthorizedMessage(response, handler);
                            try {
                                LogUtils.i("Login by open platform  return received");
                                LoginByEmailResponse loginByEmailResponse = gson
                                        .fromJson(
                                                response.toString(),
                                                new TypeToken<LoginByEmailResponse>() {
                                                }.getType());
                                // 请求成功
                                if (loginByEmailResponse.getResponseCode() == 0) {
                                    LogUtils.i("Open platform login success");
                                    // The token is set as soon as the code is 0, even on the 305
                                    // paths below, where no current user is set.
                                    LoginByEmailResponse.LoginByEmailResponseData dataResponse = loginByEmailResponse
                                            .getData();
                                    // 设置基本信息
                                    FollowMeApplication.loginToken = dataResponse
                                            .getToken();

                                    // 保存返回的Json字符串
                                    loginResponseJson = response.toString();

                                    // The user in the reply decides whether the login can finish
                                    // now or needs the caller to step in.
                                    UserModel user = dataResponse.getUser();
                                    // With no user in the reply, message 305 is sent with no
                                    // object attached.
                                    if (user == null) {
                                        Message msg = handler
                                                .obtainMessage(305);
                                        handler.sendMessage(msg);
                                    } else {
                                        String mobile = user.getAccountMobile();
                                        String email = user.getAccountEmail();
                                        // An account with neither a mobile nor an email also gets
                                        // 305, this time carrying the user object; in this method
                                        // nothing is saved to preferences on this path.
                                        if (TextUtils.isEmpty(mobile)
                                                && TextUtils.isEmpty(email)) {
                                            Message msg = handler
                                                    .obtainMessage(
                                                            305,
                                                            user);
                                            handler.sendMessage(msg);
                                        } else {
                                            LogUtils.i("---- 账户已经绑定，直接登陆 -------");
                                            // Only an account with a mobile or an email finishes
                                            // here: it sets the current user, saves the raw reply
                                            // and sends what=0.
                                            FollowMeApplication.currentUser = user;
                                            LoginMsgSharePre.saveLoginMsg(
                                                    context, loginResponseJson);
                                            handler.sendEmptyMessage(0);
                                        }
                                    }

                                } else {
                                    LoginMsgSharePre.clearLoginMsg();
                                    FollowMeApplication.loginToken = null;
                                    FollowMeApplication.currentUser = null;
                                    // The code is put in front of the server's message; for
                                    // example, code 3 with message "x" becomes "[code:3]x".
                                    String message = "[code:"
                                            + loginByEmailResponse
                                                    .getResponseCode()
                                            + "]"
                                            + loginByEmailResponse
                                                    .getResponseMessage();
                                    sendTextMessage(handler, message);
                                }
                            } catch (Exception e) {
                                // Unlike sendLoginRequest, an exception here also clears the saved
                                // reply, the token and the user.
                                LoginMsgSharePre.clearLoginMsg();
                                FollowMeApplication.loginToken = null;
                                FollowMeApplication.currentUser = null;
                                LogUtils.e(e.toString());
                                sendTextMessage(handler,
                                        context.getString(R.string.unknown_error));
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network failures clear the session and report connect_server_fail, a
                            // different text from the shared path's server_response_fail.
                            LoginMsgSharePre.clearLoginMsg();
                            FollowMeApplication.loginToken = null;
                            FollowMeApplication.currentUser = null;
                            LogUtils.e("Login by open platform : response error "
                                    + "：" + error.getLocalizedMessage());
                            sendTextMessage(handler,
                                    context.getString(R.string.connect_server_fail));
                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return super.getHeaders();
                }
            };
            // The tag lets the caller cancel this login with queue.cancelAll(tag).
            jsonObjectRequest.setTag(tag);

            // 将请求加入请求队列
            queue.add(jsonObjectRequest);
        }
    }

    /**
     * 使用手机号登录
     * 
     * @param loginByEmailDataType
     * @param context
     * @param queue
     * @param handler
     * @param tag
     */
    public final void loginByPhone(LoginByPhoneDataType loginByEmailDataType,
            Context context, RequestQueue queue, Handler handler, String tag) {
        // 设置到达的URL
        String url = HttpConstants.RequestUrl.loginRequestType1Url;
        // Phone logins post to the type-1 login URL and then take the same path as email.
        LogUtils.i("Login url = " + url);

        // 获取Gson对象
        Gson gson = new Gson();
        // The same non-escaping serializer as the email login, so the phone number and password
        // keep their characters.
        GsonBuilder gsonBuilder = new GsonBuilder();// 输出不转义符号
        gsonBuilder.disableHtmlEscaping();
        Gson loginGson = gsonBuilder.create();
        // 将请求参数对象转为Json对象
        String jsonString = loginGson.toJson(loginByEmailDataType);
        LogUtils.i("Login string created");
        sendLoginRequest(context, queue, handler, tag, url, gson, jsonString);
        // This event is recorded right after the request is queued, before any reply, so it counts
        // attempts whether they succeed or not.
        MobclickAgent.onEvent(context, "click_mobile");
    }

}
