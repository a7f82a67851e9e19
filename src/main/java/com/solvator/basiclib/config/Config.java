/*
 * Gathers app-wide static settings: ad slot keys, storage paths, network limits and server base
 * URLs. The nested BaseUrlManager keeps one private environment index (0 production, 1 beta, 2
 * dev) and every environment-aware getter picks its constant from that index on each call, so the
 * outer getters follow whatever setEnvironment last stored. ROOT_PATH, SAVE_PIC_PATH,
 * VERSION_NAME, APP_DIR and SESSION_ID are computed once when the class is first loaded, so they
 * keep the values the helper libraries returned at that moment.
 */
package com.solvator.basiclib.config;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.solvator.basiclib.utils.VersionUtil;

import java.util.UUID;

/**
 * 系統配置
 */
public class Config {

    public static final String POPUP_START = "App_Start_Popup";//弹窗广告
    public static final String BRAND_PAGE_TOP_BROKER = "App_BrandPage_Top_Broker";//品牌详情页顶部轮播
    public static final String COMMENT_BOTTOM_BRAND = "App_CommentBottom_Brand";
    public static final String HOME_TOP_BRAND_GROUP = "App_HomeTop_Brand_Group";
    public static final String SIGNAL_TOP_BRAND_GROUP = "App_SignalTop_Brand_Group";

    // CDN图片基础地址
    public static final String IMAGE_BASE_URL = "https://cdn.tradeapp-static.example/images/broker/app/";

    // 日期时间格式
    public static final String DATE_TIME_PATTERN = "yyyyMMddHHmmss";
    public static final String FONT_DIN_MEDIUM_PATH = "fonts/dinot_medium_ttf.ttf";

    /**
     * Not final, so the channel can be overwritten at runtime; the default matches GOOGLE_FLAVOR.
     */
    public static String CHANNEL_NAME = "google"; // 渠道
    public static final String GOOGLE_FLAVOR = "google"; // Google Play 渠道名
    public static String DEBUG_DB_NAME = "debug_objectbox"; // 调试使用的数据库名称

    public static String getAvatarUrl() {
        return BaseUrlManager.getAvatarUrl();
    }

    public static String getHybridUrl() {
        return BaseUrlManager.getHybridUrl();
    }

    public static String getMapiUrl() {
        return BaseUrlManager.getMapiUrl();
    }

    public static String getOnlineUrl() {
        return BaseUrlManager.getOnlineUrl();
    }

    /**
     * 在线交易的主机地址，随环境切换，与 getOnlineUrl 相同
     */
    public static String getTradeURL() {
        return BaseUrlManager.getOnlineUrl();
    }

    /**
     * Unlike the other hosts, this one is fixed and does not follow the environment setting, and
     * it uses plain http.
     */
    public static String getLiveUrl() {
        return "http://live.tradeapp-main.example/";
    }

    public static String getOnlineWsUrl() {
        return BaseUrlManager.getOnlineWsUrl();
    }

    /**
     * 服务器配置管理类
     */
    public static class BaseUrlManager {

        // CDN图片地址
        private static final String CDN_BASE_URL = "https://cdn.tradeapp-static.example";

        /*        后台NodeJS接口地址          */
        public static final String APP_AVATAR_URL = "https://appavatar.tradeapp.example";
        public static final String BETA_APP_AVATAR_URL = "https://betaappavatar.tradeapp.example";
        public static final String MAPI_URL = "https://mapi.tradeapp.example/";
        public static final String BETA_MAPI_URL = "https://mapi.beta-tradeapp.example/";
        /**
         * Non-final, unlike the production and beta constants, so the dev host can be reassigned
         * at runtime; getMapiUrl and getMapiApiUrl read it on each call.
         */
        public static String DEV_MAPI_URL = "https://devmapi.tradeapp.example/";

        // APP端在线交易连接接口地址
        public static final String ONLINE_URL = "https://online.tradeapp.example/";
        public static final String BETA_ONLINE_URL = "https://online.beta-tradeapp.example/";
        /**
         * Serves as the environment-2 value of getOnlineUrl, and is not final, so it can be
         * changed at runtime.
         */
        public static String TRADE_ONLINE_URL = "https://betaonline.tradeapp-trade.example/";
        // APP端在线交易websocket接口地址
        public static final String ONLINE_WS_URL = "wss://online.tradeapp.example/api/v3/followtrade/ws";
        public static final String BETA_ONLINE_WS_URL = "wss://online.beta-tradeapp.example/api/v3/followtrade/ws";
        public static String DEV_ONLINE_WS_URL = "wss://betaonline.tradeapp.example/api/v3/followtrade/ws";

        // hybrid 地址
        public static final String HYBRID_URL = "https://hybrid.tradeapp.example";
        public static final String BETA_HYBRID_URL = "https://hybrid.beta-tradeapp.example";
        public static String DEV_HYBRID_URL = "https://devhybrid.tradeapp.example";

        // 跟随明星服务器地址
        public static final String FOLLOW_STAR_URL = "https://mapi.tradeapp.example/api/v1/followstar";
        public static final String BETA_FOLLOW_STAR_URL = "https://mapi.beta-tradeapp.example/api/v1/followstar";
        /**
         * Unlike the other DEV_ hosts, this one is final and cannot be reassigned.
         */
        public static final String DEV_FOLLOW_STAR_URL = "https://devmapi.tradeapp.example/api/v1/followstar";

        // 推送服务器
        public static final String PUSH_URL = "https://push.tradeapp.example/signalr";
        public static final String BETA_PUSH_URL = "https://push.beta-tradeapp.example/signalr";
        public static String DEV_PUSH_URL = "https://devpush.tradeapp.example/signalr";

        // sensors analysis 地址
        public static final String ANALYTICS_URL = "https://analytics.tradeapp-static.example/sa?project=tradeapp";
        public static final String TEST_ANALYTICS_URL = "https://analytics.tradeapp-static.example/sa?project=tradeapptest";

        // 量化
        public static final String QUANT_URL = "https://q.quantapp.example/";

        // 二维码扫描
        public static final String QRCODE_URL = "https://betaqrcode.tradeapp.example/";

        /**
         * The leading dot marks a cookie domain that also covers subdomains.
         */
        public static final String COOKIE_DOMAIN = ".tradeapp.example";
        // 当前环境：0 正式，1 beta，2 dev
        private static int currentEnv;

        /**
         * Index 0 gives PUSH_URL, 1 gives BETA_PUSH_URL, and any other value gives DEV_PUSH_URL;
         * setEnvironment keeps the index within 0 to 2, and it is 0 until that is called.
         */
        public static String getPushUrl() {
            return currentEnv == 0 ? PUSH_URL : (currentEnv == 1 ? BETA_PUSH_URL : DEV_PUSH_URL);
        }

        public static String getAvatarUrl() {
            // Built from getAvatarBaseUrl plus the "/Avata/" segment, so in environment 1 or 2 it
            // starts with BETA_APP_AVATAR_URL.
            return getAvatarBaseUrl() + "/Avata/";
        }

        /**
         * The index is appended as a decimal number without range checks, so index 3 ends the CDN
         * path in "/3.jpg"; this URL ignores the environment.
         */
        public static String getKaihuPdfUrl(int kaihupdfindex){
            // 开户 PDF 图片地址
            return CDN_BASE_URL + "/images/kaihupdf/jpg/" + kaihupdfindex+".jpg";
        }
        public static String getFollowStarUrl() {
            return currentEnv == 0 ? FOLLOW_STAR_URL : currentEnv == 1 ? BETA_FOLLOW_STAR_URL : DEV_FOLLOW_STAR_URL;
        }

        public static String getHybridUrl() {
            // Production goes through getDefaultHybridUrl rather than the constant directly, so
            // that method decides the production hybrid host.
            return currentEnv == 0 ? getDefaultHybridUrl() : currentEnv == 1 ? BETA_HYBRID_URL : DEV_HYBRID_URL;
        }

        public static String getMapiUrl() {
            return currentEnv == 0 ? MAPI_URL : currentEnv == 1 ? BETA_MAPI_URL : DEV_MAPI_URL;
        }

        public static String getMapiApiUrl() {
            // The base constants all end with a slash, so appending "api/" yields the chosen MAPI
            // host followed by "/api/".
            return currentEnv == 0 ? MAPI_URL + "api/" : currentEnv == 1 ? BETA_MAPI_URL + "api/" : DEV_MAPI_URL + "api/";
        }

        // 埋点
        public static String getAnalyticsUrl() {
            // Only two targets: production uses ANALYTICS_URL, and both beta and dev use
            // TEST_ANALYTICS_URL.
            return currentEnv == 0 ? ANALYTICS_URL : TEST_ANALYTICS_URL;
        }

        public static String getAppAvatarUrl() {
            // Same result as getAvatarBaseUrl: dev has no avatar host of its own and shares the
            // beta one.
            return  currentEnv == 0 ? APP_AVATAR_URL : BETA_APP_AVATAR_URL;
        }

        public static String getOnlineUrl() {
            return currentEnv == 0 ? ONLINE_URL : currentEnv == 1 ? BETA_ONLINE_URL : TRADE_ONLINE_URL;
        }

        public static String getOnlineWsUrl() {
            return currentEnv == 0 ? ONLINE_WS_URL : currentEnv == 1 ? BETA_ONLINE_WS_URL : DEV_ONLINE_WS_URL;
        }

        public static String getDefaultHybridUrl() {
            return HYBRID_URL;
        }

        public static String getAvatarBaseUrl() {
            return currentEnv == 0 ? APP_AVATAR_URL : BETA_APP_AVATAR_URL;
        }

        @Override
        public String toString() {
            // Reads the static getters, so any instance prints the URLs of the environment current
            // at call time.
            return "nodeJs server :" + getMapiUrl() + "\n"
                    + "avatar url :" + getAvatarUrl() + "\n"
                    + "upload url :" + getAvatarBaseUrl() + "\n";
        }

        public static int getEnvironment() {
            return currentEnv;
        }

        public static boolean isBetaEnvironment(){
            return currentEnv == 1;
        }

        /**
         * True for beta and dev alike, whereas isBetaEnvironment is true only for index 1.
         */
        public static boolean isTestEnvironment() {
            return currentEnv == 1 || currentEnv == 2;
        }

        public static void setEnvironment(int environment) {
            // Values outside 0 to 2 are ignored silently, so setEnvironment(3) leaves the current
            // environment unchanged.
            if (environment >= 0 && environment <= 2) currentEnv = environment;
        }
    }

    public static final String APP_PREFIX = "fm";                 // APP本地储存前缀
    public static final String PWD_CRYPT_NAME = "pwdcrypt";       // 哈希密码存取配置名
    public static final String CRYPT_KEY = "YOUR_CRYPT_KEY";      // 加密密钥
    public static final String DES_IV_NEW = "YOUR_DES_IV_NEW";    // 单点登录加密向量（取前8位）

    // 单点登录文件名称
    public static final String SSO_CRYPT_NAME = "ssocrypt";
    public final static int DEFAULT_PAGE_SIZE = 2;                // 分页长度
    public static final int TIMEOUT_SECONDS = 15;                 // 网络连接超时
    public static final int RETRY_TIMES = 5;                      // 网络重试次数
    public static final String SERVICE_PHONE = "400-000-0000";    // 客户电话
    public static final int MAX_CACHE_SIZE = 100;                 // 缓存尺寸
    /**
     * Evaluated once at class load; SAVE_PIC_PATH below depends on it, and static fields
     * initialize in textual order, so ROOT_PATH must stay declared first.
     */
    public static final String ROOT_PATH = PathUtils.getExternalAppCachePath();          // APP文件存储根目录
    public static final String SAVE_PIC_PATH = ROOT_PATH + "/tradeapp/savePic/";   // 存储目录

    //启动欢迎页广告
    public static final String AD_SLOT_START = "App_Start";
    //首页推荐
    public static final String AD_SLOT_RECOMMEND = "App_Recommend";
    public static final String AD_SLOT_BLOG_DETAIL_BOTTOM = "App_BlogDetail_Bottom";
    public static final String AD_SLOT_USERZONE = "App_Userzone";
    //个人中心
    public static final String AD_SLOT_PERSONAL_CENTER = "App_PersonalCenter";
    public static final String AD_SLOT_MARKET_BOTTOM_RIGHT = "App_Market_Bottom_Right";
    public static final String AD_SLOT_SIDE_BAR_TOP = "App_SideBar_Top";
    public static final String AD_SLOT_INDEX_BOTTOM_RIGHT = "App_Index_Bottom_Right ";
    public static final String AD_SLOT_ACCOUNT_REAL_TOP = "App_AccountManage_RealAccount_Top";
    public static final String AD_SLOT_ACCOUNT_DEMO_TOP = "App_AccountManage_Demo_Top ";
    public static final String AD_SLOT_PERSONAL_CAROUSEL = "App_PersonalCenter_Carousel";
    public static final String AD_SLOT_MARKET_CAROUSEL_GROUP = "App_Market_Carousel_Group";

    public static final int VERSION_NAME = VersionUtil.getVersionName(Utils.getApp());
    public static final String APP_DIR = PathUtils.getExternalDownloadsPath() + "/tradeapp/";// 根目录
    /**
     * Generated once per process when Config loads, so every reader in the same run sees the same
     * id and a restart gives a new one.
     */
    public static final String SESSION_ID = UUID.randomUUID().toString();//唯一session_id

}
