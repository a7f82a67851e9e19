/*
 * Holds one topic: ids, title, subtitle, intro, cover and icon images, broker fields, a new-post
 * count, permissions text, a link, a category code, several flags, attached files and statistics.
 * Every field has one getter and one setter that copy the value in or out without checks, so the
 * class carries data only.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

import java.util.List;

public class TopicBean {
    /**
     * Id is a String while UserId and BrokerId are ints, so the three cannot be used in place of
     * one another as keys.
     */
    private String Id;
    private String Area;
    /**
     * UserId reads 0 when unset, and this class cannot tell that apart from a real 0.
     */
    private int UserId;
    private String Title;
    private String Intro;
    private String SubTitle;
    /**
     * Cover and Icon are strings stored as given, with no check that they are present or well
     * formed.
     */
    private String Cover;
    private String Icon;
    private String CreateTime;
    private int BrokerId;
    private String BrokerName;
    /**
     * A plain int count set from outside, which nothing here increments or resets.
     */
    private int NewBlogCount;
    private String SettledPermissions;
    private String SpecialUrl;
    private int Category;
    /**
     * Flag accessors drop the Is prefix, so IsNew is read by isNew and written by setNew, whose
     * parameter is named aNew because new is a Java keyword.
     */
    private boolean IsNew;
    private boolean IsElite;
    private boolean IsTop;
    private boolean IsRecommend;
    private boolean IsFollowed;
    private boolean IsRed;
    private boolean IsOALable;
    /**
     * Files is kept by reference and stays null until setFiles is called, so callers must check it
     * before iterating.
     */
    private List<FileBean> Files;
    private String CreateTimeDesc;
    /**
     * Uses the same StatisticsInfoBean type as BlogBean, so topics and posts share one statistics
     * shape.
     */
    private StatisticsInfoBean StatisticsInfo;

    public String getArea() {
        return Area;
    }

    public int getBrokerId() {
        return BrokerId;
    }

    public String getBrokerName() {
        return BrokerName;
    }

    public int getCategory() {
        return Category;
    }

    public String getCover() {
        return Cover;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateTimeDesc() {
        return CreateTimeDesc;
    }

    public List<FileBean> getFiles() {
        return Files;
    }

    public String getIcon() {
        return Icon;
    }

    public String getId() {
        return Id;
    }

    public String getIntro() {
        return Intro;
    }

    public int getNewBlogCount() {
        return NewBlogCount;
    }

    public String getSettledPermissions() {
        return SettledPermissions;
    }

    public String getSpecialUrl() {
        return SpecialUrl;
    }

    public StatisticsInfoBean getStatisticsInfo() {
        return StatisticsInfo;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public String getTitle() {
        return Title;
    }

    public int getUserId() {
        return UserId;
    }

    public boolean isElite() {
        return IsElite;
    }

    public boolean isFollowed() {
        return IsFollowed;
    }

    public boolean isNew() {
        return IsNew;
    }

    public boolean isOALable() {
        return IsOALable;
    }

    public boolean isRecommend() {
        return IsRecommend;
    }

    public boolean isRed() {
        return IsRed;
    }

    public boolean isTop() {
        return IsTop;
    }

    /**
     * Setters here write the capitalized field from a lower-case parameter, so they need no this,
     * unlike BlogBean's setters, which mostly take parameters named like their fields.
     */
    public void setArea(String area) {
        Area = area;
    }

    public void setBrokerId(int brokerId) {
        BrokerId = brokerId;
    }

    public void setBrokerName(String brokerName) {
        BrokerName = brokerName;
    }

    public void setCategory(int category) {
        Category = category;
    }

    public void setCover(String cover) {
        Cover = cover;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCreateTimeDesc(String createTimeDesc) {
        CreateTimeDesc = createTimeDesc;
    }

    public void setElite(boolean elite) {
        IsElite = elite;
    }

    public void setFiles(List<FileBean> files) {
        Files = files;
    }

    public void setFollowed(boolean followed) {
        IsFollowed = followed;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIntro(String intro) {
        Intro = intro;
    }

    public void setNew(boolean aNew) {
        IsNew = aNew;
    }

    public void setNewBlogCount(int newBlogCount) {
        NewBlogCount = newBlogCount;
    }

    public void setOALable(boolean OALable) {
        IsOALable = OALable;
    }

    public void setRecommend(boolean recommend) {
        IsRecommend = recommend;
    }

    public void setRed(boolean red) {
        IsRed = red;
    }

    public void setSettledPermissions(String settledPermissions) {
        SettledPermissions = settledPermissions;
    }

    public void setSpecialUrl(String specialUrl) {
        SpecialUrl = specialUrl;
    }

    public void setStatisticsInfo(StatisticsInfoBean statisticsInfo) {
        StatisticsInfo = statisticsInfo;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTop(boolean top) {
        IsTop = top;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

}
