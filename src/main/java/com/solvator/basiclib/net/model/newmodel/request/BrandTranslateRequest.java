/*
 * Holds a broker id and a language string behind plain getters and setters.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class BrandTranslateRequest {
    /**
     * A primitive int, so an unset id reads 0 rather than null.
     */
    private int brokerId;
    private String lang;

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
