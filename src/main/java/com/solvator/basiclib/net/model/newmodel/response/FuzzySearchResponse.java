/*
 * Holds one search result: an int type, long readCount and commentCount, a String id and a title.
 * The counts are longs, so they can hold values above the int range. Each count defaults to 0 and
 * each string to null until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class FuzzySearchResponse {
    private int type;
    private long readCount;
    private long commentCount;
    private String id;
    private String title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getReadCount() {
        return readCount;
    }

    public void setReadCount(long readCount) {
        this.readCount = readCount;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
