/*
 * Holds the request URLs as interface constants, built once when the interface is first used.
 * Service-based URLs come from Config.getServiceUrl, the post list from Config.getServerUrl,
 * uploads from Config's baseUrl and symbols from the fixed symbol service. A server name changed
 * in the settings after that point does not reach these strings.
 */
package com.solvator.followme.constants;

import com.solvator.followme.config.Config;

public interface HttpConstants {

    interface RequestUrl {

        /**
         * With no server name set, this is defaultHost + ":9918" + "/api/Request/Action"; the
         * "?RequestType=N" constants below are appended to it.
         */
        String actionUrl = Config.getInstance().getServiceUrl() + "/api/Request/Action";

        /**
         * Ends with "RequestType=", so appending "16" gives the same URL as actionUrl +
         * "?RequestType=16".
         */
        String actionTypeUrl = Config.getInstance().getServiceUrl() + "/api/Request/Action?RequestType=";

        //请求动态列表的URL
        String postListUrl = Config.getServerUrl() + "/Post/GetPostJsonList?RequestType=";

        String imageCodeUrl = Config.getInstance().getServiceUrl() + "/api/Request/GetImageCode?t=";

        /**
         * The login constants append only the request number, so loginRequestType0Url ends in
         * "Login?version=1&requestType=0".
         */
        String loginUrl = Config.getInstance().getServiceUrl() + "/api/Request/Login?version=1&requestType=";

        //登录模块
        String loginRequestType0Url = loginUrl + "0";

        String loginRequestType1Url = loginUrl + "1";

        String loginRequestType10Url = loginUrl + "10";

        String loginRequestType128Url = loginUrl + "128";

        String loginRequestType8Url = loginUrl + "8";

        String actionRequestType16Url = actionTypeUrl + "16";

        String actionRequestType15Url = actionTypeUrl + "15";

        String actionRequestType14Url = actionUrl + "?RequestType=14";

        String actionRequestType12Url = actionUrl + "?RequestType=12";

        String actionRequestType17Url = actionUrl + "?RequestType=17";

        String actionRequestType13Url = actionUrl + "?RequestType=13";

        String actionRequestType70Url = actionUrl + "?RequestType=70";

        String actionRequestType56Url = actionUrl + "?RequestType=56";

        /**
         * Built from Config's baseUrl, which is read once when the Config singleton is created.
         */
        String uploadFileUrl = Config.getInstance().baseUrl + "/file/uploadFile";

        String actionRequestType19Url = actionUrl + "?RequestType=19";

        String actionRequestType20Url = actionUrl + "?RequestType=20";

        String actionRequestType24Url = actionUrl + "?RequestType=24";

        String actionRequestType31Url = actionUrl + "?RequestType=31";

        String actionRequestType25Url = actionUrl + "?RequestType=25";

        String actionRequestType26Url = actionUrl + "?RequestType=26";

        String actionRequestType27Url = actionUrl + "?RequestType=27";

        String actionRequestType18Url = actionUrl + "?RequestType=18";

        String actionRequestType28Url = actionUrl + "?RequestType=28";

        String actionRequestType29Url = actionUrl + "?RequestType=29";

        String actionRequestType32Url = actionUrl + "?RequestType=32";

        /**
         * Uses the fixed symbol service address, whatever server name is set in the settings.
         */
        String symbolListUrl = Config.getSymbolServiceUrl() + "/symbolList";

        // 微博模块: the same action as the others; the request type is appended, or travels in
        // the posted body (RequestDataType.RequestType) where none is appended.
        String MICRO_BLOG_BASE = actionTypeUrl;

        String OPERATE_BLOG = actionUrl;

        String SEND_BLOG = actionUrl;

        String REPLY_COMMENT = actionUrl;

        String SOCIAL_INFO = actionUrl;

        String UPLOAD_PICTURE = uploadFileUrl;

    }

}
