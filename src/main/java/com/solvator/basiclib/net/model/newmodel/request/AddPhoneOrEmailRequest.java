/*
 * Holds the account, code, integer nation and type string for one request, each set and read
 * through a plain accessor with no checks.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class AddPhoneOrEmailRequest {
    private String account;
    private String code;

    /**
     * Primitive int, so it reads 0 until setNation is called, while the String fields read null.
     */
    private int nation;

    private String type;

    public String getAccount() {
        return account;
    }

    public String getCode() {
        return code;
    }

    public int getNation() {
        return nation;
    }

    public String getType() {
        return type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNation(int nation) {
        this.nation = nation;
    }

    public void setType(String type) {
        this.type = type;
    }
}
