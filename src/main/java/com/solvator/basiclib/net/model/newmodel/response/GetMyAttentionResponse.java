/*
 * Holds one relation record between users: a nested user object, two boolean flags named
 * attentionHe and attentionMe, several int counters, a raw list of items and a nested bean of
 * profile strings and ids. Every method is a plain getter or setter with no validation, copying or
 * derived values, so callers see exactly the references stored. Unset int fields read 0, booleans
 * false and object fields null.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class GetMyAttentionResponse {
    /**
     * Only the reference is kept; it is null until set.
     */
    private SocialUserInfo userInfo;
    private String createTime;
    private boolean attentionHe;
    private boolean attentionMe;
    /**
     * Held as one String rather than a collection; this class does no splitting or parsing of it.
     */
    private String attentionUserIds;
    /**
     * Elements are typed Object, so readers must check and cast each one; the getter returns the
     * same list instance that was set.
     */
    private List<Object> items;
    /**
     * A count held separately from items, so nothing here keeps it equal to items.size().
     */
    private int totalCount;
    private BaseInfoBean baseInfo;
    private int attentionCount;
    private int fansCount;
    /**
     * These int fields carry codes that this class neither checks nor limits; any int is accepted.
     */
    private int flag;
    private int relationshipWithObserver;
    private int count;
    private int type;
    /**
     * relation is a String, while the int relationshipWithObserver sits beside it; the two are
     * stored independently and never reconciled.
     */
    private String relation;
    private boolean result;
    /**
     * The field is named isNew, but its accessors are isNew() and setNew(), so callers must use
     * those names.
     */
    private boolean isNew;

    public SocialUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(SocialUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getAttentionUserIds() {
        return attentionUserIds;
    }

    public void setAttentionUserIds(String attentionUserIds) {
        this.attentionUserIds = attentionUserIds;
    }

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

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getRelationshipWithObserver() {
        return relationshipWithObserver;
    }

    public void setRelationshipWithObserver(int relationshipWithObserver) {
        this.relationshipWithObserver = relationshipWithObserver;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    /**
     * Nested profile snapshot: an int userId plus strings for names, intro and two image
     * references, with plain accessors that default to 0 and null.
     */
    public static class BaseInfoBean {
        private int userId;
        private String nickName;
        private String userIntro;
        /**
         * An int code stored as received; no range is enforced.
         */
        private int accountRole;
        private String headImgThumbnail;
        private String headImg;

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

        public String getUserIntro() {
            return userIntro;
        }

        public void setUserIntro(String userIntro) {
            this.userIntro = userIntro;
        }

        public int getAccountRole() {
            return accountRole;
        }

        public void setAccountRole(int accountRole) {
            this.accountRole = accountRole;
        }

        public String getHeadImgThumbnail() {
            return headImgThumbnail;
        }

        public void setHeadImgThumbnail(String headImgThumbnail) {
            this.headImgThumbnail = headImgThumbnail;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }
}
