package com.solvator.basiclib.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.data.viewmodel.BlogDetailModel;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebviewUrlHelper {
    /**
     * For these open-webview codes nothing is opened; only the callback receives the option-free
     * URL.
     */
    private static List<Integer> directUrlCodes = Arrays.asList(
            320001,
            320002,
            320003,
            320004,
            320005,
            320006,
            320007,
            320008);
    /**
     * For these open-webview codes, the option-free URL is handed to the in-app router instead of
     * a web view.
     */
    private static List<Integer> routerUrlCodes = Arrays.asList(
            310002,
            310004,
            310005,
            310006,
            44102008,
            44102009);
    /**
     * Receives "jumpUrl" and "contentId" after an open-webview link is handled.
     */
    public interface UrlReturnCallBack {
        void callBack(Map<String,String> map);
    }

    /**
     * Logs a push click for the topic with the current IP address and user id; the other arguments
     * are fixed values.
     */
    private static void reportPushClick(int topicId) {
        AppStatisticsWrap.reportEvent(topicId,
                2,
                1,
                2,
                "APPPush/Label",
                NetworkUtils.getIPAddress(true),
                "Android",
                0,
                UserManager.getUserId()
        );
    }

    private static String getQueryParam(String url, String paramName) {
        if (url.contains("?")) {
            String[] arr = url.split("\\?");
            if (arr.length == 2) {
                String[] queryParams = arr[1].split("&");
                for (int i = 0; i < queryParams.length; i++) {
                    String[] param = queryParams[i].split("=");
                    if (param.length == 2) {
                        if (param[0].equals(paramName)) {
                            return Uri.encode(param[1]);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Uses the same parsing rules as getQueryParam but collects every valid pair. A later
     * duplicate key overwrites an earlier one, and a URL with no parsable query gives an empty
     * map, not null.
     */
    private static Map<String, String> parseQueryParams(String url) {
        if (url.contains("?")) {
            String[] arr = url.split("\\?");
            if (arr.length == 2) {
                String[] queryParams = arr[1].split("&");
                Map<String,String> queryParamsMap = new HashMap<>();
                for (int i = 0; i < queryParams.length; i++) {
                    String[] param = queryParams[i].split("=");
                    if (param.length == 2) {
                        queryParamsMap.put(param[0], Uri.encode(param[1]));
                    }
                }
                return queryParamsMap;
            }
        }
        return new HashMap<>();
    }

    /**
     * Code and entry point are forwarded only to NormalWebActivity, and callBack is used only by
     * the open-webview branch.
     */
    public static void openUrl(Context context, int code, String originUrl, String entryPoint, boolean editFormat, UrlReturnCallBack callBack) {
        // This runs before the empty-URL check, so a logged-out user reaches the splash screen
        // even for an empty URL.
        if (!UserManager.isLoggedIn())
        {
            ActivityRouterHelper.openSplashActivity(context);
            return;
        }
        if (TextUtils.isEmpty(originUrl)) return;
        try {
            if (originUrl.toLowerCase().startsWith("followmeapp://")) {
                if (originUrl.toLowerCase().startsWith("followmeapp://app-config/open-webview"))
                {
                    Map<String, String> params = parseQueryParams(originUrl);
                    String jumpUrl = "";
                    if (params.containsKey("_code"))
                    {
                        // A non-numeric _code throws NumberFormatException, which the catch below
                        // handles, so the callback is then not called.
                        int _code = Integer.parseInt(params.get("_code"));
                        // This option-based URL survives only for codes outside both lists; listed
                        // codes rebuild it with an empty option map.
                        jumpUrl = UrlManager.Url.getUrlWithOptions(_code, params, false);
                        if (directUrlCodes.contains(_code)) {
                            jumpUrl = UrlManager.Url.getUrlWithOptions(_code, new HashMap<>(), false);
                        }
                        else if (routerUrlCodes.contains(_code)) {
                            jumpUrl = UrlManager.Url.getUrlWithOptions(_code, new HashMap<>(), false);
                            ActivityRouterHelper.routeUrl(jumpUrl);
                        }
                        else {
                            NormalWebActivity.Companion.open(jumpUrl, _code, entryPoint, editFormat, context);
                        }
                        
                    }
                    // This also runs when _code is absent, in which case jumpUrl is empty;
                    // contentId may be null.
                    if (callBack != null) {
                        Map<String,String> map = new HashMap<>();
                        map.put("jumpUrl", jumpUrl);
                        map.put("contentId", getQueryParam(originUrl, "contentId"));
                        callBack.callBack(map);
                    }
                    

                } else if (originUrl.equals("followmeapp://openapp")
                        || originUrl.equals("followmeapp://main")) {
                    openMainActivity(context);
                }else if (originUrl.startsWith("followmeapp://order")) {
                    ActivityRouterHelper.openMainTab(context, "app-module/market", 0);
                } else if (originUrl.equals("followmeapp://social/financialcalendar")) {
                    ActivityRouterHelper.openSocialTab(context, 1);
                } else if (originUrl.equals("followmeapp://social/firewirenews")) {
                    ActivityRouterHelper.openSocialTab(context, 2);
                } else if (originUrl.equals("followmeapp://social/socialhome")) {
                    ActivityRouterHelper.openSocialTab(context, 0);
                } else if (originUrl.startsWith("followmeapp://brand")) {
                    // Only a non-empty topicId leads to a report and navigation; otherwise the
                    // link is ignored.
                    String topicIdStr = getQueryParam(originUrl, "topicId");
                    if (!TextUtils.isEmpty(topicIdStr)) {
                        reportPushClick(Integer.parseInt(topicIdStr));
                        ActivityRouterHelper.openTopicGather(context, Integer.parseInt(topicIdStr), "其他");
                    }
                } else if (originUrl.startsWith("followmeapp://newbrand")) {
                    String userIdStr = getQueryParam(originUrl, "userId");
                    if (!TextUtils.isEmpty(userIdStr)) {
                        ActivityRouterHelper.openBrokerBrandNew(context, Integer.parseInt(userIdStr), "其他");
                    }
                } else if (originUrl.contains("followmeapp://topic?topicId=")) {
                    String topicIdStr = getQueryParam(originUrl, "topicId");
                    if (!TextUtils.isEmpty(topicIdStr)) {
                        ActivityRouterHelper.openTopicGather(context, Integer.parseInt(topicIdStr), "其他");
                    }
                } else if (originUrl.contains("followmeapp://page/activity?blogId=")) {
                    String blogIdString = getQueryParam(originUrl, "blogId");
                    if (!TextUtils.isEmpty(blogIdString)) {
                        ActivityRouterHelper.openBrandActivitiesDetail(context, blogIdString);
                    }
                } else if (originUrl.contains("followmeapp://social/weibodetail?weiboid=")) {
                    // A missing weiboid makes parseInt throw, and a non-Activity context fails the
                    // cast; both end in the catch without opening anything.
                    String weiboId = getQueryParam(originUrl, "weiboid");
                    BlogDetailModel blogDetailModel = new BlogDetailModel(Integer.parseInt(weiboId), 0, "index/recommend/top", false, "", false, false, null);
                    ActivityRouterHelper.openDetailWeb((Activity) context, blogDetailModel, 0);
                }else {
                    // Any other app-scheme link goes to the system; NEW_TASK lets a non-Activity
                    // context start it.
                    Uri uri = Uri.parse(normalizeUrl(originUrl));
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                // Non-app-scheme URLs, including http(s), open in the in-app web view with the
                // caller's code.
                NormalWebActivity.Companion.open(normalizeUrl(originUrl), code, entryPoint, editFormat, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static void openUrlWithSource(Context context, int code, String entryPoint, boolean editFormat)
    {
        // Builds the URL from the code with no options and passes the same code along.
        openUrl(context, code, UrlManager.Url.getUrlWithOptions(code, new HashMap<>(), false), entryPoint, editFormat, null);
    }

    public static void launchUrl(Context context, String originUrl)
    {
        // Uses code 0, an empty entry point, no format editing and no callback.
        openUrl(context, 0, originUrl, "", false, null);
    }

    public static void launchUrlWithCallback(Context context, String originUrl, UrlReturnCallBack callBack)
    {
        openUrl(context, 0, originUrl, "", false, callBack);
    }

    public static void launchUrlWithSource(Context context, String originUrl, String entryPoint, boolean editFormat)
    {
        openUrl(context, 0, originUrl, entryPoint, editFormat, null);
    }

    public static void launchUrlWithSourceAndCallback(Context context, String originUrl, String entryPoint, boolean editFormat, UrlReturnCallBack callBack)
    {
        openUrl(context, 0, originUrl, entryPoint, editFormat, callBack);
    }

    private static void openMainActivity(Context context) {
        // Starts the main screen only when it is not already present.
        if (!FollowMeApp.isContainsMainFragmentActivity()) {
            FollowMeApp.toMainFragmentActivity(context);
        }
    }

    /**
     * Returns its input unchanged; every URL opened through the system or NormalWebActivity passes
     * through here.
     */
    private static String normalizeUrl(String originUrl) {
        return originUrl;
    }
}
