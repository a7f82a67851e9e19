/*
 * Describes one user found by a search: a nested UserBaseInfoBean with the profile, plus activity
 * counts and a recommendation reason, each with a plain getter and setter.
 */
package com.solvator.basiclib.net.model.newmodel.response.im;

import com.solvator.basiclib.net.model.newmodel.response.feed.UserBaseInfoBean;

public class SearchUserItemBean {
    /**
     * Most counts here are Strings, so callers must parse them before doing arithmetic, and a null
     * or non-numeric value will fail a parse such as Integer.parseInt.
     */
    private String AttentionCount;
    /**
     * Profile data lives in this nested bean and is null until set.
     */
    private UserBaseInfoBean BaseInfo;
    private String BlogCount;
    private String FansCount;
    private String FavoriteCount;
    private String LikeCount;
    /**
     * These two are boxed Integers and stay null when unset, so unboxing them into an int without
     * a check throws NullPointerException.
     */
    private Integer PopularityCount;
    private Integer RecommendReason;
    private String TopicCount;
    private String VisitCount;

    public String getAttentionCount() {
        return AttentionCount;
    }

    public UserBaseInfoBean getBaseInfo() {
        return BaseInfo;
    }

    public String getBlogCount() {
        return BlogCount;
    }

    public String getFansCount() {
        return FansCount;
    }

    public String getFavoriteCount() {
        return FavoriteCount;
    }

    public String getLikeCount() {
        return LikeCount;
    }

    public Integer getPopularityCount() {
        return PopularityCount;
    }

    public Integer getRecommendReason() {
        return RecommendReason;
    }

    public String getTopicCount() {
        return TopicCount;
    }

    public String getVisitCount() {
        return VisitCount;
    }

    public void setAttentionCount(String attentionCount) {
        AttentionCount = attentionCount;
    }

    public void setBaseInfo(UserBaseInfoBean baseInfo) {
        BaseInfo = baseInfo;
    }

    public void setBlogCount(String blogCount) {
        BlogCount = blogCount;
    }

    public void setFansCount(String fansCount) {
        FansCount = fansCount;
    }

    public void setFavoriteCount(String favoriteCount) {
        FavoriteCount = favoriteCount;
    }

    public void setLikeCount(String likeCount) {
        LikeCount = likeCount;
    }

    public void setPopularityCount(Integer popularityCount) {
        PopularityCount = popularityCount;
    }

    public void setRecommendReason(Integer recommendReason) {
        RecommendReason = recommendReason;
    }

    public void setTopicCount(String topicCount) {
        TopicCount = topicCount;
    }

    public void setVisitCount(String visitCount) {
        VisitCount = visitCount;
    }
}
