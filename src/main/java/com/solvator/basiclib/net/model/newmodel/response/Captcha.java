package com.solvator.basiclib.net.model.newmodel.response;

/**
 * 图形验证码: token identifies the captcha, image is its picture, code is what the user typed
 */
public class Captcha {
    private String token;
    private String image;
    private String code;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
