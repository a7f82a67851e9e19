/*
 * Holds the fields of one advertisement: image size and address, link, expiry, id, text parts,
 * advertiser name, position index and an untyped item list. Every member is a plain accessor with
 * no validation, so values such as a zero width or height pass through unchanged.
 */
package com.solvator.basiclib.net.model.newmodel.response.ad;

import java.util.List;

public class AdInfoModel {
    /**
     * Both dimensions default to 0, so a caller computing an aspect ratio such as height divided
     * by width must guard against a zero width.
     */
    private int imageHeight;
    private int imageWidth;
    private String image;
    private String mainLink;
    /**
     * Stored as a long; the class itself never compares it with the current time.
     */
    private long expiredTime;
    private int id;
    /**
     * Elements are typed only as Object, so each one must be checked or cast before use.
     */
    private List<Object> items;
    private String title;
    private String body;
    private String advertiserName;
    private int index;

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMainLink() {
        return mainLink;
    }

    public void setMainLink(String mainLink) {
        this.mainLink = mainLink;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public void setAdvertiserName(String advertiserName) {
        this.advertiserName = advertiserName;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
