/*
 * Holds one feed post with its text, cover images, timestamps, status codes and flags, plus nested
 * data: comment lists, attached files, labels, liker ids and profiles, statistics, user info and
 * an evaluation brand from another package. Each field has one getter and one setter, so the class
 * only carries values and adds no logic, checks or defaults beyond Java's own.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

import com.solvator.basiclib.net.model.newmodel.response.EvaluationBrandBean;

import java.util.List;

public class BlogBean {

    private String Area;
    /**
     * AuditStatus, Category, ContentType and the other int codes are stored as raw numbers with no
     * names or range checks, and each reads 0 when unset.
     */
    private int AuditStatus;
    private String Body;
    private int Category;
    /**
     * CommentInfo, CommentInfoNew and HotCommentInfo share the CommentInfoBean type but are three
     * separate lists, and nothing here merges them or removes entries that appear in more than
     * one.
     */
    private List<CommentInfoBean> CommentInfo;
    private List<CommentInfoBean> CommentInfoNew;
    private int ContentType;
    private String Cover;
    private String CoverThumbnail;
    /**
     * CreateTime and CreateTimeDesc are plain strings that are set separately, so the description
     * is not derived from the time here and the two can disagree.
     */
    private String CreateTime;
    private String CreateTimeDesc;
    private int DisplayLevel;
    private int EntityStatus;
    /**
     * This type comes from the parent response package, unlike the other nested beans, which sit
     * in this feed package and need no import.
     */
    private EvaluationBrandBean EvaluationBrand;
    private List<FileBean> Files;
    /**
     * GrapBlog, LongBlog and TradeBlog are read through is-prefixed getters built from the field
     * name, such as isGrapBlog.
     */
    private boolean GrapBlog;
    private List<CommentInfoBean> HotCommentInfo;
    private String Id;
    private String Intro;
    /**
     * Flags whose names start with Is drop that prefix in both accessors: isElite reads IsElite
     * and setElite writes it, with no this needed because the parameter name differs from the
     * field.
     */
    private boolean IsElite;
    private boolean IsPersonalTop;
    private boolean IsTop;
    private String Keyword;
    private List<LabelBean> Labels;
    /**
     * LikesUserIds and LikesUserInfos are set independently, and nothing here keeps them the same
     * length or in the same order.
     */
    private List<String> LikesUserIds;
    private List<UserBaseInfoBean> LikesUserInfos;
    private boolean LongBlog;
    private int OpenMode;
    /**
     * OperateTime is a separate string from CreateTime, and no code here compares or updates the
     * two together.
     */
    private String OperateTime;
    private int OriginType;
    private String OriginalSite;
    /**
     * OriginalSite and OriginalUrl are only stored, with no format check on either value.
     */
    private String OriginalUrl;
    private int RightsStatus;
    /**
     * StatisticsInfo, UserBaseInfo and UserMapObjectInfo stay null until set, so chained reads
     * such as getUserBaseInfo() followed by a field access need a null check first.
     */
    private StatisticsInfoBean StatisticsInfo;
    private String Title;
    private boolean TradeBlog;
    private UserBaseInfoBean UserBaseInfo;
    private UserMapObjectInfoBean UserMapObjectInfo;

    public String getArea() {
        return Area;
    }

    public int getAuditStatus() {
        return AuditStatus;
    }

    public String getBody() {
        return Body;
    }

    public int getCategory() {
        return Category;
    }

    /**
     * List getters return the stored reference itself, so a caller that changes the list changes
     * this post's data, and a list that was never set comes back null.
     */
    public List<CommentInfoBean> getCommentInfo() {
        return CommentInfo;
    }

    public List<CommentInfoBean> getCommentInfoNew() {
        return CommentInfoNew;
    }

    public int getContentType() {
        return ContentType;
    }

    public String getCover() {
        return Cover;
    }

    public String getCoverThumbnail() {
        return CoverThumbnail;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateTimeDesc() {
        return CreateTimeDesc;
    }

    public int getDisplayLevel() {
        return DisplayLevel;
    }

    public int getEntityStatus() {
        return EntityStatus;
    }

    public EvaluationBrandBean getEvaluationBrand() {
        return EvaluationBrand;
    }

    public List<FileBean> getFiles() {
        return Files;
    }

    public List<CommentInfoBean> getHotCommentInfo() {
        return HotCommentInfo;
    }

    public String getId() {
        return Id;
    }

    public String getIntro() {
        return Intro;
    }

    public String getKeyword() {
        return Keyword;
    }

    public List<LabelBean> getLabels() {
        return Labels;
    }

    public List<String> getLikesUserIds() {
        return LikesUserIds;
    }

    public List<UserBaseInfoBean> getLikesUserInfos() {
        return LikesUserInfos;
    }

    public int getOpenMode() {
        return OpenMode;
    }

    public String getOperateTime() {
        return OperateTime;
    }

    public int getOriginType() {
        return OriginType;
    }

    public String getOriginalSite() {
        return OriginalSite;
    }

    public String getOriginalUrl() {
        return OriginalUrl;
    }

    public int getRightsStatus() {
        return RightsStatus;
    }

    public StatisticsInfoBean getStatisticsInfo() {
        return StatisticsInfo;
    }

    public String getTitle() {
        return Title;
    }

    public UserBaseInfoBean getUserBaseInfo() {
        return UserBaseInfo;
    }

    public UserMapObjectInfoBean getUserMapObjectInfo() {
        return UserMapObjectInfo;
    }

    /**
     * Boolean getters return false for an unset flag, so a flag that was never set cannot be told
     * apart from one set to false.
     */
    public boolean isElite() {
        return IsElite;
    }

    public boolean isGrapBlog() {
        return GrapBlog;
    }

    public boolean isLongBlog() {
        return LongBlog;
    }

    public boolean isPersonalTop() {
        return IsPersonalTop;
    }

    public boolean isTop() {
        return IsTop;
    }

    public boolean isTradeBlog() {
        return TradeBlog;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public void setAuditStatus(int AuditStatus) {
        this.AuditStatus = AuditStatus;
    }

    public void setBody(String Body) {
        this.Body = Body;
    }

    public void setCategory(int Category) {
        this.Category = Category;
    }

    public void setCommentInfo(List<CommentInfoBean> CommentInfo) {
        this.CommentInfo = CommentInfo;
    }

    public void setCommentInfoNew(List<CommentInfoBean> CommentInfoNew) {
        this.CommentInfoNew = CommentInfoNew;
    }

    public void setContentType(int ContentType) {
        this.ContentType = ContentType;
    }

    public void setCover(String Cover) {
        this.Cover = Cover;
    }

    public void setCoverThumbnail(String CoverThumbnail) {
        this.CoverThumbnail = CoverThumbnail;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setCreateTimeDesc(String CreateTimeDesc) {
        this.CreateTimeDesc = CreateTimeDesc;
    }

    public void setDisplayLevel(int DisplayLevel) {
        this.DisplayLevel = DisplayLevel;
    }

    public void setElite(boolean Elite) {
        IsElite = Elite;
    }

    public void setEntityStatus(int EntityStatus) {
        this.EntityStatus = EntityStatus;
    }

    public void setEvaluationBrand(EvaluationBrandBean EvaluationBrand) {
        this.EvaluationBrand = EvaluationBrand;
    }

    public void setFiles(List<FileBean> Files) {
        this.Files = Files;
    }

    public void setGrapBlog(boolean GrapBlog) {
        this.GrapBlog = GrapBlog;
    }

    public void setHotCommentInfo(List<CommentInfoBean> HotCommentInfo) {
        this.HotCommentInfo = HotCommentInfo;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setIntro(String Intro) {
        this.Intro = Intro;
    }

    public void setKeyword(String Keyword) {
        this.Keyword = Keyword;
    }

    public void setLabels(List<LabelBean> Labels) {
        this.Labels = Labels;
    }

    public void setLikesUserIds(List<String> LikesUserIds) {
        this.LikesUserIds = LikesUserIds;
    }

    public void setLikesUserInfos(List<UserBaseInfoBean> LikesUserInfos) {
        this.LikesUserInfos = LikesUserInfos;
    }

    public void setLongBlog(boolean LongBlog) {
        this.LongBlog = LongBlog;
    }

    public void setOpenMode(int OpenMode) {
        this.OpenMode = OpenMode;
    }

    public void setOperateTime(String OperateTime) {
        this.OperateTime = OperateTime;
    }

    public void setOriginType(int OriginType) {
        this.OriginType = OriginType;
    }

    public void setOriginalSite(String OriginalSite) {
        this.OriginalSite = OriginalSite;
    }

    public void setOriginalUrl(String OriginalUrl) {
        this.OriginalUrl = OriginalUrl;
    }

    public void setPersonalTop(boolean PersonalTop) {
        IsPersonalTop = PersonalTop;
    }

    public void setRightsStatus(int RightsStatus) {
        this.RightsStatus = RightsStatus;
    }

    public void setStatisticsInfo(StatisticsInfoBean StatisticsInfo) {
        this.StatisticsInfo = StatisticsInfo;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setTop(boolean Top) {
        IsTop = Top;
    }

    public void setTradeBlog(boolean TradeBlog) {
        this.TradeBlog = TradeBlog;
    }

    /**
     * Stores the user info object by reference, so later changes to that object's fields show
     * through getUserBaseInfo.
     */
    public void setUserBaseInfo(UserBaseInfoBean UserBaseInfo) {
        this.UserBaseInfo = UserBaseInfo;
    }

    public void setUserMapObjectInfo(UserMapObjectInfoBean UserMapObjectInfo) {
        this.UserMapObjectInfo = UserMapObjectInfo;
    }

}
