/*
 * Gathers a result flag, a message, a url, several Object-typed lists, counts, ids and a
 * timestamp, plus a nested BlogInfoBean with its own items and count. Nothing ties the fields
 * together in code; each getter returns what its setter stored.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class CommentSocial2Response {
    private boolean result;
    private String url;
    /**
     * items, themeList and brandList are List<Object>, so elements carry no static type and must
     * be cast or inspected before use; each is null until set.
     */
    private List<Object> items;
    /**
     * total and totalCount are separate fields, and BlogInfoBean has a third totalCount; none is
     * derived from a list's size.
     */
    private int total;
    private String message;
    /**
     * lastBlogId and lastId are ints while minBlogId is a String, so comparing them needs a
     * conversion first.
     */
    private int lastBlogId;
    private String minBlogId;
    private int totalCount;
    private BlogInfoBean blogInfo;
    private int lastId;
    /**
     * Stored as long, so values beyond the int range are kept.
     */
    private long timestamp;
    private List<Object> themeList;
    private List<Object> brandList;
    private int flag;
    private int objectId;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getLastBlogId() {
        return lastBlogId;
    }

    public void setLastBlogId(int lastBlogId) {
        this.lastBlogId = lastBlogId;
    }

    public String getMinBlogId() {
        return minBlogId;
    }

    public void setMinBlogId(String minBlogId) {
        this.minBlogId = minBlogId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public BlogInfoBean getBlogInfo() {
        return blogInfo;
    }

    public void setBlogInfo(BlogInfoBean blogInfo) {
        this.blogInfo = blogInfo;
    }

    public int getLastId() {
        return lastId;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<Object> getThemeList() {
        return themeList;
    }

    public void setThemeList(List<Object> themeList) {
        this.themeList = themeList;
    }

    public List<Object> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<Object> brandList) {
        this.brandList = brandList;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    /**
     * A nested pair of an Object-typed list and an int count that defaults to 0; the count is not
     * checked against the list.
     */
    public static class BlogInfoBean {
        private List<Object> items;
        private int totalCount;

        public List<Object> getItems() {
            return items;
        }

        public void setItems(List<Object> items) {
            this.items = items;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
