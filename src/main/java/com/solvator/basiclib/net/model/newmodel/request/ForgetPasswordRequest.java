/*
 * Holds an account, a type string, a code, a new password and an int nation, behind plain getters
 * and setters.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class ForgetPasswordRequest {
    private String account;
    /**
     * A String, not an int code; nothing here limits which values it takes.
     */
    private String type;
    private String code;
    private String password;
    /**
     * Primitive, so it reads 0 when never set.
     */
    private int nation;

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

    public int getNation() {
        return nation;
    }

    public void setNation(int nation) {
        this.nation = nation;
    }
}
