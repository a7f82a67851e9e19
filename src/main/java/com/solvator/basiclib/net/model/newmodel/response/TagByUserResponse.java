/*
 * Holds a tag's content text, two picture references, a home-page picture colour, and its English
 * and Chinese names, all as strings with one-line accessors.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class TagByUserResponse {
    private String content;
    /**
     * Two separate pictures are kept, one for the home page and one general, and nothing here
     * falls back from one to the other when a value is null.
     */
    private String pictureInHomePage;
    private String picture;
    private String nameInEnglish;
    private String nameInChinese;
    /**
     * The colour stays a raw string, and its format is not checked here.
     */
    private String pictureInHomePageColor;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPictureInHomePage() {
        return pictureInHomePage;
    }

    public void setPictureInHomePage(String pictureInHomePage) {
        this.pictureInHomePage = pictureInHomePage;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getNameInEnglish() {
        return nameInEnglish;
    }

    public void setNameInEnglish(String nameInEnglish) {
        this.nameInEnglish = nameInEnglish;
    }

    public String getNameInChinese() {
        return nameInChinese;
    }

    public void setNameInChinese(String nameInChinese) {
        this.nameInChinese = nameInChinese;
    }

    public String getPictureInHomePageColor() {
        return pictureInHomePageColor;
    }

    public void setPictureInHomePageColor(String pictureInHomePageColor) {
        this.pictureInHomePageColor = pictureInHomePageColor;
    }
}
