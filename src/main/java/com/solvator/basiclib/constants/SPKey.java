/*
 * String keys for values kept between runs, as the file's comments on caching and saving describe:
 * counts, flags, cached lists, login and token data, timestamps and language settings. As
 * interface constants they are compile-time strings, so the key text, not the constant name,
 * identifies a stored entry.
 */
package com.solvator.basiclib.constants;

public interface SPKey {

    // 最近一次缓存的粉丝数
    String lastFansCount = "last_fans_count";

    // 是否已交易
    String haveTraded = "have_traded";

    String customList = "custom_list";

    String mainMenuFlag = "main_menu_flag";

    String mainMenuConfig = "main_menu_config";

    // 是否展示过服务商区位提示
    String hasShownServiceAreaPrompt = "has_show_service_area_prompt";

    // 长文文件
    String longBlogFiles = "long_blog_files";

    // 是否展示过跟单明星入口页
    String hasShownFollowstarSplashPage = "has_show_followstar_splash_page";

    // 是否展示过跟单明星首次邀请
    String hasShownFollowstarInvite = "has_show_followstar_first_user_invite";

    // 跟单明星选择缓存数据
    String followstarSelectCacheData = "followstar_select_cache_data";

    /**
     * Unlike the other keys this value ends in an underscore; used as a prefix, appending an id
     * such as 12 gives brand_cover_12.
     */
    String brandCoverPrefix = "brand_cover_";

    // 标志当前语言环境
    String keyOfIsCn = "key_of_is_cn";

    //是否展示过隐私政策
    String privacyPolicyShown = "is_show_privacy_policy";

    //是否展示过社区详情id提示
    String weiboDetailIdShown = "is_show_weibo_detail_id";

    //是否展示过通知授权提示
    String openNotificationShown = "is_show_open_notification";

    //认证字段
    String authResultInfo = "auth_result_info";
    String imWildfireChatId = "im_wildfirechat_id";
    String imWildfireChatToken = "im_wildfirechat_token";
    String imPicSuffix = "im_pic_suffix";

    // 记录用户是否已经打开过左侧抽屉
    String haveOpenLeftDrawer = "have_open_left_drawer";

    // 品种详情广告key
    String symbolDetailAdKey = "symbol_detail_ad_key";

    //Splash广告图片
    String splashAdImage = "splash_ad_image";

    //Splash广告链接
    String splashAdMainLink = "splash_ad_main_link";

    String pushToken = "push_token";

    /**
     * 是否下载过动态文案资源
     */
    String updateDynamicString = "is_update_dynamic_string";

    String symbolDemoList = "symbol_demo_list";

    //当前选择的环境
    String urlType = "url_type";

    String symbolDemoAttentionList = "symbol_demo_attention_list";
    String urlPersonalNode = "url_personal_node";
    //个人中心Hybird地址
    String urlPersonalHybrid = "url_personal_hybrid";
    //记录当前选择的品种列表
    String symbolsType = "symbols_type";
    //记录最后选择的K线symbol
    String symbolLastKChart = "symbol_last_k_chart";
    /**
     * languageKey contains spaces and differs from appLanguage's followme_language, so the two
     * keys address separate entries.
     */
    String languageKey = "follow me language";
    String appLanguage = "followme_language";
    String versionName = "version_name";
    //是否第一次安装应用
    String firstInstall = "is_first_install";
    //系统通知相关
    String lastNotiTimeRegister = "last_noti_time_register";
    /**
     * One timestamp key per notification kind, each starting last_noti_time_, so every kind is
     * tracked apart from the others.
     */
    String lastNotiTimeAttention = "last_noti_time_attention";
    String lastNotiTimeSend = "last_noti_time_send";
    String lastNotiTimeAutoOrder = "last_noti_time_auto_order";
    String lastNotiTimeOrder = "last_noti_time_order";

    //保存上一次登录的账号信息

    // 上一个成功登录的帐号
    String lastLoginAccount = "last_login_account";
    /**
     * With lastLoginAccount, these keys hold the remaining fields of the last successful login:
     * avatar, nickname, nation and nation name.
     */
    String lastLoginAvatar = "last_login_avatar";
    String lastLoginNickname = "last_login_nickname";
    String lastLoginNation = "last_login_nation";
    String lastLoginNationName = "last_login_nation_name";

    // 最近一次的短信发送时间
    String lastSendSmsTime = "last_send_sms_time";
    /**
     * The email code send time has its own key, apart from lastSendSmsTime.
     */
    String lastSendEmailVerifyCodeTime = "last_send_email_verify_code_time";


    //userInfo
    String userInfo = "user_info";

    /**
     * user_list_info is a separate key from user_info, so the two values never overwrite each
     * other.
     */
    String userListInfo = "user_list_info";

    //用户修改头像日期
    String avatarChangeDate = "avatar_change_date";

    //品牌交易商列表
    String brokerList = "broker_list";

    //注册引导
    String registerGuide = "register_guide";

    //显示添加blog-sync提示
    String addBlogSyncNotification = "add_blog_synchronize_notification";

    //上一次提醒更新的时间
    String lastAppUpdateTime = "last_app_update_time";

}
