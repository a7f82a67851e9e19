/*
 * Describes one attached file: its content type, full and thumbnail addresses, width and height,
 * an extension type with string content, and an action type. All fields are plain accessor pairs
 * with capitalized names, and none is validated.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

public class FileBean {
    private String ContentType;
    private String Url;
    private String UrlThumbnail;
    /**
     * Width and Height default to 0 when not set, so code that computes Height divided by Width
     * must guard against division by zero.
     */
    private int Width;
    private int Height;
    /**
     * ExtType is an int code and ExtContent a free string; the class applies no rule tying one to
     * the other.
     */
    private int ExtType;
    private String ExtContent;
    private int ActType;

    public String getContentType() {
        return ContentType;
    }

    public void setContentType(String ContentType) {
        this.ContentType = ContentType;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getUrlThumbnail() {
        return UrlThumbnail;
    }

    public void setUrlThumbnail(String UrlThumbnail) {
        this.UrlThumbnail = UrlThumbnail;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int Width) {
        this.Width = Width;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int Height) {
        this.Height = Height;
    }

    public int getExtType() {
        return ExtType;
    }

    public void setExtType(int ExtType) {
        this.ExtType = ExtType;
    }

    public String getExtContent() {
        return ExtContent;
    }

    public void setExtContent(String ExtContent) {
        this.ExtContent = ExtContent;
    }

    public int getActType() {
        return ActType;
    }

    public void setActType(int ActType) {
        this.ActType = ActType;
    }
}
