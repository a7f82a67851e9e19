/*
 * Pairs an email address with a code string. Both stay null until set and are stored without
 * format checks.
 */
package com.solvator.basiclib.net.model.newmodel.request;

/**
 * 验证邮箱验证码
 */
public class VerifyEmailCodeRequest {
    private String email;
    private String code;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
