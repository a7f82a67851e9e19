/*
 * Holds an e-mail, a mobile number and an int nation, each behind a plain getter and setter.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class CheckExistRequest {
    private String email;
    private String mobile;
    /**
     * Primitive int, so a request that never calls setNation carries 0.
     */
    private int nation;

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
}
