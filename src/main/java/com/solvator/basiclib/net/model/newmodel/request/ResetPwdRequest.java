/*
 * Holds five strings for a password reset, the account, new password, token, code and captcha,
 * filled through either constructor or the setters.
 */
package com.solvator.basiclib.net.model.newmodel.request;

/**
 * 重置密码: account is the phone number or e-mail
 */
public class ResetPwdRequest {
    private String account;
    private String password;
    private String token;
    private String code;
    private String captcha;

    /**
     * Leaves every field null, for filling one by one through the setters.
     */
    public ResetPwdRequest() {
    }

    /**
     * All five parameters are Strings, so a call that swaps two of them, such as code and captcha,
     * compiles and runs silently.
     */
    public ResetPwdRequest(String account, String password, String token, String code, String captcha) {
        this.account = account;
        this.password = password;
        this.token = token;
        this.code = code;
        this.captcha = captcha;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
