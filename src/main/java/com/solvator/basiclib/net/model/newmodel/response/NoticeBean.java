package com.solvator.basiclib.net.model.newmodel.response;

/**
 * The leaderboard's notice banner: its image and the link it opens.
 */
public class NoticeBean {
    private String srcUrl;
    private String link;

    public String getSrcUrl() {
        return srcUrl;
    }

    public void setSrcUrl(String srcUrl) {
        this.srcUrl = srcUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
