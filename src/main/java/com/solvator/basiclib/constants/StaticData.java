/*
 * Shared app-wide values: URL scheme prefixes as constants, plus two static fields that any code
 * can reassign.
 */
package com.solvator.basiclib.constants;

import com.solvator.basiclib.net.model.newmodel.response.RemindNewsModel;

public class StaticData {

    public static final String appScheme = "exampleapp://";

    public static final String weixinPayScheme = "weixin://wap/pay";

    public static final String alipayScheme = "alipays://platformapi/startapp";

    /**
     * Begins with appScheme's text, so a startsWith check against appScheme also matches it.
     */
    public static final String openWebviewScheme = "exampleapp://app-config/open-webview";

    public static RemindNewsModel remindNews = new RemindNewsModel();

    public static String lastUrl = "";
}
