/*
 * Holds one labelled record: area, content id, cover, icon, title, intro, related labels, a
 * creation time, and the ids of the record, its parent and its user. Values come in only through
 * setters and leave only through getters and toString. No field is parsed or checked. The int
 * fields start at 0 and the String fields start at null, so an unset id cannot be told apart from
 * an id of 0.
 */
package com.solvator.basiclib.net.model.newmodel.response;

/**
 * @desc 用户品牌认证返回model
 */

public class UserBrandModel {

    /**
     * Field names start with a capital letter, and toString prints them exactly as written.
     */
    private String Area;
    private String ContentId;
    private String Cover;
    /**
     * Kept as raw text; nothing here parses it into a date or number.
     */
    private String CreateTime;
    private String Icon;
    private int Id;
    private String Intro;
    private int LabelType;
    private int ParentId;
    /**
     * A single String, not a list; splitting it, if ever needed, is left to callers.
     */
    private String RelatedLabels;
    private String Title;
    private int UserId;

    public String getArea() {
        return Area;
    }

    public String getContentId() {
        return ContentId;
    }

    public String getCover() {
        return Cover;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getIcon() {
        return Icon;
    }

    public int getId() {
        return Id;
    }

    public String getIntro() {
        return Intro;
    }

    public int getLabelType() {
        return LabelType;
    }

    public int getParentId() {
        return ParentId;
    }

    public String getRelatedLabels() {
        return RelatedLabels;
    }

    public String getTitle() {
        return Title;
    }

    public int getUserId() {
        return UserId;
    }

    public void setArea(String area) {
        // No "this." is needed because the lowercase parameter does not shadow the capitalized
        // field.
        Area = area;
    }

    public void setContentId(String contentId) {
        ContentId = contentId;
    }

    public void setCover(String cover) {
        Cover = cover;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setIntro(String intro) {
        Intro = intro;
    }

    public void setLabelType(int labelType) {
        LabelType = labelType;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public void setRelatedLabels(String relatedLabels) {
        RelatedLabels = relatedLabels;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and int fields are not. A null string prints
        // as 'null'. For example, Title "A" with Id 0 gives Title='A' and Id=0.
        return "UserBrandModel{" +
                "Area='" + Area + '\'' +
                ", ContentId='" + ContentId + '\'' +
                ", Cover='" + Cover + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", Icon='" + Icon + '\'' +
                ", Id=" + Id +
                ", Intro='" + Intro + '\'' +
                ", LabelType=" + LabelType +
                ", ParentId=" + ParentId +
                ", RelatedLabels='" + RelatedLabels + '\'' +
                ", Title='" + Title + '\'' +
                ", UserId=" + UserId +
                '}';
    }
}
