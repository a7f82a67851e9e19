/*
 * Holds one page of feed results: the list of BlogBean items, a totalCount and two blog ids, each
 * returned exactly as stored.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

import java.util.List;

public class SocialFeedPageResponse {
    private List<BlogBean> items;
    private int totalCount;
    /**
     * Both blog ids are kept as strings and are never parsed or compared here, so their format is
     * whatever the sender supplies.
     */
    private String minBlogId;
    private String lastBlogId;

    public List<BlogBean> getItems() {
        return items;
    }

    public void setItems(List<BlogBean> items) {
        this.items = items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getMinBlogId() {
        return minBlogId;
    }

    public void setMinBlogId(String minBlogId) {
        this.minBlogId = minBlogId;
    }

    public String getLastBlogId() {
        return lastBlogId;
    }

    public void setLastBlogId(String lastBlogId) {
        this.lastBlogId = lastBlogId;
    }
}
