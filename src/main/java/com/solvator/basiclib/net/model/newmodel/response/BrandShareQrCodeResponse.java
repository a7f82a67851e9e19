/*
 * Holds one share id string, returned as stored and null until setShareId is called.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class BrandShareQrCodeResponse {
    private String shareId;

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
