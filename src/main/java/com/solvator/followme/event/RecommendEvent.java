/*
 * Event whose type is fixed at construction; title, content and URL are optional and set
 * afterwards, and each stays null until its setter is called.
 */
package com.solvator.followme.event;

public class RecommendEvent {
    private int type;
    private String content;
    private String title;
    private String url;


    public RecommendEvent(int type) {
        this.type = type;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final int getType() {
        return this.type;
    }
}
