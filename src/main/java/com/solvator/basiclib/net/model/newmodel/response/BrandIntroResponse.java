/*
 * Holds a brand intro as several text strings plus entry and translated-entry strings. Only intro
 * has a setter, so the other four getters return null unless their fields are filled some other
 * way.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class BrandIntroResponse {
    private String intro;
    private String translatedIntro;
    private String introText;
    /** The intro's entries as a JSON array of {Order, Key, Value}. */
    private String entries;
    private String translateEntries;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTranslatedIntro() {
        return translatedIntro;
    }

    public String getIntroText() {
        return introText;
    }

    public String getEntries() {
        return entries;
    }

    public String getTranslateEntries() {
        return translateEntries;
    }
}
