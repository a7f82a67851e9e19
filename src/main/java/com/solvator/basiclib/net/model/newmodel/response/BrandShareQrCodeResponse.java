package com.solvator.basiclib.net.model.newmodel.response;

public class BrandShareQrCodeResponse {
    private int shareId;

    public int getShareId() {
        return shareId;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }
}
