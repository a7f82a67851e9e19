/*
 * Pairs a boolean result with a url string; the url stays null when never set, whatever result
 * holds.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class SingleFileUploadSocialResponse {
    private boolean result;
    private String url;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
