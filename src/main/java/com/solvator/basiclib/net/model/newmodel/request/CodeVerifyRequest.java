/*
 * Holds a verification code together with the e-mail, mobile and nation fields also found in
 * CheckExistRequest, behind plain getters and setters.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class CodeVerifyRequest {
    private String email;
    private String mobile;
    /**
     * Reads 0 when setNation is never called, since it is a primitive int.
     */
    private int nation;
    private String code;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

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
}
