/*
 * Holds an openid, a platform and a token, three strings behind plain getters and setters.
 */
package com.solvator.basiclib.net.model.newmodel.request;

/**
 * Compared with LoginThirdRequest it adds openid and names its token field token rather than
 * authToken.
 */
public class ThirdPlatformLoginRequest {
    private String openid;
    private String platform;
    private String token;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
