/*
 * Request body describing a link: linkType is a boxed Integer, while enabled and linkExpired are
 * kept as strings rather than boolean or date types, so callers pass them already formatted. Every
 * field stays null until set.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class BrandQrCodeBody {
    private Integer linkType;
    private String linkAction;
    private String enabled;
    private String linkExpired;
    private String name;

    public Integer getLinkType() {
        return linkType;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public String getLinkAction() {
        return linkAction;
    }

    public void setLinkAction(String linkAction) {
        this.linkAction = linkAction;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getLinkExpired() {
        return linkExpired;
    }

    public void setLinkExpired(String linkExpired) {
        this.linkExpired = linkExpired;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
