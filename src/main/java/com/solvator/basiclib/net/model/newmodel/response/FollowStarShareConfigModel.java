/*
 * Holds four strings, a url, a body, a title and an image. Each is read and written through a
 * plain getter and setter with no validation, so any of them may be null or empty when read.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class FollowStarShareConfigModel {
    private String url;
    private String body;
    private String title;
    private String image;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
