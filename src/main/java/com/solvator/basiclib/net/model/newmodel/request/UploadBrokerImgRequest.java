/*
 * Carries an addFormDataPart string, a url string and a boxed imageType that stays null until set.
 * The setters store values without checks.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class UploadBrokerImgRequest {
    private String addFormDataPart;
    private String url;
    private Integer imageType;

    public String getAddFormDataPart() {
        return addFormDataPart;
    }

    public void setAddFormDataPart(String addFormDataPart) {
        this.addFormDataPart = addFormDataPart;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getImageType() {
        return imageType;
    }

    public void setImageType(Integer imageType) {
        this.imageType = imageType;
    }
}
