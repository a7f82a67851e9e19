/*
 * Holds the route path strings for the user module's screens, dialogs and settings pages as named
 * constants, each beginning with the "/user/" prefix, so callers pass a name instead of repeating
 * the path text.
 */
package com.solvator.componentuser.constants;

/**
 * The class has no state; each value is a compile-time String constant that Java inlines into
 * every class reading it, so changing a path takes effect in a caller only after that caller is
 * recompiled.
 */
public class RouterKey {
    public static final String SET_NICK="/user/set_nick"; //设置昵称路由
    public static final String CHANGE_NICK="/user/change_nick"; //修改昵称路由
    public static final String VERIFY_CODE="/user/verify_code"; //验证码输入
    public static final String SET_AVATAR="/user/set_avatar"; //设置头像路由
    public static final String FOLLOW_USERS="/user/follow_users"; //关注用户列表
    public static final String BIND_PHONE_OR_EMAIL="/user/bind_phone_or_email"; //绑定手机号/邮箱
    public static final String CHANGE_BIND_PHONE_OR_EMAIL="/user/change_bind_phone_or_email"; //修改绑定手机号/邮箱
    public static final String FORGET_PWD="/user/forget_pwd";//忘记密码
    public static final String RESET_PWD="/user/reset_pwd";
    public static final String CHOOSE_URL="/user/choose_url";
    public static final String ACCOUNT_SECURITY="/user/account_security";//账号安全
    public static final String ACCOUNT_PROCESS_DIALOG="/user/account_process_dialog";
    public static final String ACCOUNT_EXCEPTION_DIALOG="/user/account_ exception_dialog";
    public static final String ACCOUNT_MANAGE_ACTIVITY="/user/account_manage_activity";
    public static final String TRADER_STRATEGY_SETTING="/user/trader_strategy_setting";
    public static final String PRICE_SETTING="/user/price_setting";
    public static final String STRATEGY_SETTING="/user/strategy_setting";
}
