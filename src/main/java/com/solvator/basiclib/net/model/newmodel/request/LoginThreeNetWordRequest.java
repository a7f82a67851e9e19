/*
 * Wraps a single token string with a getter and setter.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class LoginThreeNetWordRequest {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
