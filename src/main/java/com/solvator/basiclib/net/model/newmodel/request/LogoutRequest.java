/*
 * Carries only a platform string, exposed through a getter and setter.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class LogoutRequest {
    private String platform;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
