package com.solvator.followme.config;

import com.blankj.utilcode.util.Utils;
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

        String serverName = SettingSharePrefernce.getServerName(Utils.getApp());

        if (StringUtils.isBlank(serverName)) {
            return defaultHost;
        }
        return serverName;
    }

    public String baseUrl = getServerUrl();
    public String avatarUrl = getServerUrl() + "/Avata/";
    public String noticeUrl = getServerHost() + ":58587/AppNotice";

    /**
     * The server url without the port that a server name from the settings may carry.
     */
    private static String getServerHost() {
        String serverUrl = getServerUrl();
        int colon = serverUrl.lastIndexOf(':');
        return colon > serverUrl.indexOf("//") ? serverUrl.substring(0, colon) : serverUrl;
    }

    /**
     * The RPC service: the server named in the settings (server_name, e.g. "http://host:port") when
     * one is set, else the default host's service port.
     */
    public static String getServiceUrl() {
        String serverName = SettingSharePrefernce.getServerName(Utils.getApp());
        if (StringUtils.isBlank(serverName)) {
            return defaultHost + ":9918";
        }
        return serverName;
    }

    public static String getSymbolServiceUrl() {
        return "http://203.0.113.10:9913";
    }

    private static class SingletonHolder {

        public static final Config instance = new Config();
    }

}
