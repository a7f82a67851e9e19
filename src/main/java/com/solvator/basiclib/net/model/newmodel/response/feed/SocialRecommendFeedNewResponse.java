/*
 * Holds one recommended feed entry: a type, the BlogBean it carries, a source id, a recommendation
 * id and reason, and free-form text fields. Each is stored and returned unchanged.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

public class SocialRecommendFeedNewResponse {
    private int type;
    private BlogBean blog;
    private int sourceId;
    /**
     * The field rId gives the accessors getRId and setRId, so under bean naming rules the property
     * is RId, not rId.
     */
    private String rId;
    private int recommendReason;
    /**
     * recommendReason is an int and recommendReasonDetail is a separate string; setting one never
     * updates the other.
     */
    private String recommendReasonDetail;
    private String extension;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BlogBean getBlog() {
        return blog;
    }

    public void setBlog(BlogBean blog) {
        this.blog = blog;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getRId() {
        return rId;
    }

    public void setRId(String rId) {
        this.rId = rId;
    }

    public int getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(int recommendReason) {
        this.recommendReason = recommendReason;
    }

    public String getRecommendReasonDetail() {
        return recommendReasonDetail;
    }

    public void setRecommendReasonDetail(String recommendReasonDetail) {
        this.recommendReasonDetail = recommendReasonDetail;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
