/*
 * Holds one tag as two strings, EnglishName and Picture, with capitalised fields behind bean-case
 * accessors and no checks.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

public class TagBean {
    private String EnglishName;
    private String Picture;

    public String getEnglishName() {
        return EnglishName;
    }

    public void setEnglishName(String EnglishName) {
        this.EnglishName = EnglishName;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String Picture) {
        this.Picture = Picture;
    }
}
