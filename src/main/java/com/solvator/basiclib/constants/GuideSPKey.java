/*
 * String keys naming stored flags for guides and tips, mostly whether one has been shown, plus a
 * few related entries such as filter names and a brand id list. An entry is found again only
 * through the exact key text, so the value, not the constant name, is what matters.
 */
package com.solvator.basiclib.constants;

public interface GuideSPKey {

    String guideKey = "guide";

    String loginShown = "login_is_show";
    String accountSecurityShown = "account_security_is_show";
    String personalHomePageShown = "personal_home_page_is_show";
    /**
     * 实盘账户提示
     */
    String tradeAccountShown = "trade_account_is_show";

    /**
     * Holds the same string as personalHomePageShown, so both names read and write one entry.
     */
    String personalHomePageShownAlt = "personal_home_page_is_show";
    /**
     * 首页注册引导
     */
    String mainRegisterGuide = "main_show_resiter_guide";

    /**
     * 社区交易记录新增按钮引导
     */
    String socialTradeNotesNewAddGuide = "social_tradenotes_newadd_guide";

    String socialInsertRecordOrOrder = "social_insert_record_or_order";

    String changeNickName = "change_nick_name";
    String changeNickNameBegin = "change_nick_name_is_begin";

    String tradeChangeAccountGuide = "trade_change_account_guide";
    String discussToTradeGuide = "discuss_to_trade_guide";
    String showOrderTradeGuide = "show_order_trade_guide";
    String showHistoryOrderGuide = "show_history_order_guide";
    String tradeOrderUserGuide = "trade_order_user_guide";

    /**
     * 社区主题切换引导
     */
    String socialThemeChangeGuide = "social_theme_change_guide";
    /**
     * 社区热门切换引导
     */
    String socialHotChangeGuide = "social_hot_change_guide";

    String filterSpName = "filter_sp_name";
    String filterSpKey = "filter_sp_key";

    /**
     * 品牌气泡引导
     */
    String brandPopGuide = "brand_pop_guide";

    String brandPopGuideIdList = "brand_pop_guide_id_list";

    String userSwitchPageTip = "user_show_switch_page_tip";

    String userSwitchAccountTip = "user_show_switch_account_tip";
}
