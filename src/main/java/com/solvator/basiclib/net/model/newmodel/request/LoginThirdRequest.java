/*
 * Holds an auth token string and a platform string behind plain getters and setters, with no
 * checks on either.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class LoginThirdRequest {
    private String authToken;
    private String platform;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
