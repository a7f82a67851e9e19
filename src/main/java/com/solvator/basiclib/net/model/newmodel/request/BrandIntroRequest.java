/*
 * Request body with boxed brokerId and contentType, which may stay null, and an intro string;
 * nothing here checks the ids.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class BrandIntroRequest {
    private Integer brokerId;
    private Integer contentType;
    private String intro;

    public Integer getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(Integer brokerId) {
        this.brokerId = brokerId;
    }

    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
