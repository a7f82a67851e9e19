/*
 * Holds a signature, an e-mail, a code and a password, all strings behind plain getters and
 * setters with no checks.
 */
package com.solvator.basiclib.net.model.newmodel.request;

/**
 * Shares signature with RegisterThreeNetworkRequest but takes an e-mail where that class takes a
 * mobile number.
 */
public class ThirdRegisterEmailRequest {
    private String signature;
    private String email;
    private String code;
    private String password;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
