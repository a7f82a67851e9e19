package com.solvator.followme.config;

import com.solvator.followme.FollowMeApplication;
import com.solvator.followme.data.shareprefernce.SettingSharePrefernce;
import com.solvator.basiclib.utils.StringUtils;

public class Config {

    public static String devHost = "http://192.168.0.251";
    public static String defaultHost = "http://www.social-trading.example";

    private Config() {
    }

    public static Config getInstance() {

        return SingletonHolder.instance;
    }

    public static String getServerUrl() {

        String serverName = SettingSharePrefernce.getServerName(FollowMeApplication
                .getInstance());

        if (StringUtils.isBlank(serverName)) {
            return defaultHost;
        }
        return serverName;
    }

    public String baseUrl = getServerUrl();
    public String avatarUrl = getServerUrl() + "/Avata/";
    public String noticeUrl = getServerUrl() + ":58587/AppNotice";

    public static String getServiceUrl() {
        return defaultHost + ":9918";
    }

    public static String getSymbolServiceUrl() {
        return "http://203.0.113.10:9913";
    }

    private static class SingletonHolder {

        public static final Config instance = new Config();
    }

}
