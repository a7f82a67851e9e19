/*
 * Holds a user's base profile as a plain mutable bean: text fields such as nickname, intro and
 * avatar links, int counters and codes, and a list of TagBean entries. Each field has a getter and
 * setter that read or assign it directly, with no checks or copies. Most field names start with a
 * capital letter, but avatarUrlThumbnail and companyWebsite do not, so any name-based mapping,
 * such as Gson's default one, looks for keys spelled exactly as each field is written.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

import java.util.List;

public class UserBaseInfoBean {

    /**
     * Unset int fields stay 0, so a missing value can't be told apart from a real zero; String and
     * list fields stay null instead.
     */
    private int AccountRole;
    private String AvatarUrl;
    private String avatarUrlThumbnail;
    private String Certifications;
    private String companyWebsite;     // 公司网址
    private int Flag;
    private String Intro;
    private String NickName;
    private int PersonalTopCount;
    private int Popularity;
    private int RealAccountCount;
    private String RegisterTime;
    private int ReportedViolationCount;   // 被举报-明确违规的个数
    /**
     * May be null when no list was set, so callers need to check it before iterating.
     */
    private List<TagBean> TagList;
    private String UserId;
    private int UserType;

    public int getAccountRole() {
        return AccountRole;
    }

    public void setAccountRole(int accountRole) {
        // The parameter differs from the field only by its first letter, so this unqualified
        // assignment writes the field; giving the parameter the field's exact name would make it
        // assign to itself.
        AccountRole = accountRole;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }

    public String getCompanyWebsite() {
        return companyWebsite;
    }

    public void setCompanyWebsite(String companyWebsite) {
        this.companyWebsite = companyWebsite;
    }

    public String getAvatarUrlThumbnail() {
        return avatarUrlThumbnail;
    }

    public void setAvatarUrlThumbnail(String avatarUrlThumbnail) {
        this.avatarUrlThumbnail = avatarUrlThumbnail;
    }

    public String getCertifications() {
        return Certifications;
    }

    public void setCertifications(String certifications) {
        Certifications = certifications;
    }

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int flag) {
        Flag = flag;
    }

    public String getIntro() {
        return Intro;
    }

    public void setIntro(String intro) {
        Intro = intro;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public int getPersonalTopCount() {
        return PersonalTopCount;
    }

    public void setPersonalTopCount(int personalTopCount) {
        PersonalTopCount = personalTopCount;
    }

    public int getPopularity() {
        return Popularity;
    }

    public void setPopularity(int popularity) {
        Popularity = popularity;
    }

    public int getRealAccountCount() {
        return RealAccountCount;
    }

    public void setRealAccountCount(int realAccountCount) {
        RealAccountCount = realAccountCount;
    }

    public String getRegisterTime() {
        return RegisterTime;
    }

    public void setRegisterTime(String registerTime) {
        RegisterTime = registerTime;
    }

    public int getReportedViolationCount() {
        return ReportedViolationCount;
    }

    public void setReportedViolationCount(int reportedViolationCount) {
        ReportedViolationCount = reportedViolationCount;
    }

    public List<TagBean> getTagList() {
        return TagList;
    }

    public void setTagList(List<TagBean> tagList) {
        // Keeps the caller's list reference, so later changes to that list show through
        // getTagList.
        TagList = tagList;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }
}
