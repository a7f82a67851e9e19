/*
 * Request body for binding a phone or email account; nation, code, account, type and signature
 * travel together exactly as the caller sets them.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class AddPhoneEmailRequest {
    /**
     * nation is an int, so it reads 0 when unset, while the four strings stay null.
     */
    private int nation;
    private String code;
    private String account;
    private String type;
    private String signature;

    public int getNation() {
        return nation;
    }

    public void setNation(int nation) {
        this.nation = nation;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
