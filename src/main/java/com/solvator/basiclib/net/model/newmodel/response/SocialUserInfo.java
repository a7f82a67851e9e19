/*
 * Holds a user's social counts, follow relations and identity fields in a mutable bean whose
 * accessors each read or write one field with no logic. Identity can come from two places: the
 * nested baseInfo object or the flat fields further down. A reader has to check which one a given
 * response filled, because an unset source reads as null or zero. The nested type is borrowed from
 * MicroBlogModelSocial2, which ties this class to that one's shape.
 */
package com.solvator.basiclib.net.model.newmodel.response;

/**
 * A user's social profile: counts and baseInfo. Visitor lists send the user fields (userId,
 * nickName, intro, accountRole, avatarUrlThumbnail) directly on this object instead of in baseInfo.
 */
public class SocialUserInfo {
    /**
     * Counts are plain ints that default to zero, so a missing count and a real zero look the
     * same.
     */
    private int attentionCount;
    private int blogCount;
    private int collectCount;
    private int fansCount;
    private MicroBlogModelSocial2.UserBaseInfoBean baseInfo;
    /**
     * These are raw int codes with no named constants in this class, and both default to zero when
     * unset.
     */
    private int flag;
    /**
     * Follow direction is split into two booleans, both false by default, so a mutual follow needs
     * both set.
     */
    private boolean attentionHe;
    private boolean attentionMe;
    private int relationshipWithObserver;
    /**
     * When only baseInfo is filled, this field keeps the int default of zero, so zero cannot be
     * told apart from an absent id.
     */
    private int userId;
    private String nickName;
    private String intro;
    private int accountRole;
    private String avatarUrlThumbnail;

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getBlogCount() {
        return blogCount;
    }

    public void setBlogCount(int blogCount) {
        this.blogCount = blogCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public MicroBlogModelSocial2.UserBaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(MicroBlogModelSocial2.UserBaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isAttentionHe() {
        return attentionHe;
    }

    public void setAttentionHe(boolean attentionHe) {
        this.attentionHe = attentionHe;
    }

    public boolean isAttentionMe() {
        return attentionMe;
    }

    public void setAttentionMe(boolean attentionMe) {
        this.attentionMe = attentionMe;
    }

    public int getRelationshipWithObserver() {
        return relationshipWithObserver;
    }

    public void setRelationshipWithObserver(int relationshipWithObserver) {
        this.relationshipWithObserver = relationshipWithObserver;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getAccountRole() {
        return accountRole;
    }

    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
    }

    public String getAvatarUrlThumbnail() {
        return avatarUrlThumbnail;
    }

    public void setAvatarUrlThumbnail(String avatarUrlThumbnail) {
        this.avatarUrlThumbnail = avatarUrlThumbnail;
    }
}
