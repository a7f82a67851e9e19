/*
 * Groups types for blog and comment data. The outer class holds only a totalCount string, while
 * ItemsBean serves purely as a namespace for two nested types: BlogItemBean for a blog entry and
 * CommentItemBean for a single comment. Both nested types reuse FileBean and UserBaseInfoBean from
 * the feed package, and CommentItemBean adds UserMapObjectInfoBean. The outer class holds no list
 * of either type, so code that needs them refers to the nested classes directly, as
 * BrandExposureResponse does with BlogItemBean.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.newmodel.response.feed.FileBean;
import com.solvator.basiclib.net.model.newmodel.response.feed.UserBaseInfoBean;
import com.solvator.basiclib.net.model.newmodel.response.feed.UserMapObjectInfoBean;

import java.util.List;

public class BlogCommentResponse {
    /**
     * totalCount is a String, not a number, so callers must parse it and handle null or
     * non-numeric text themselves.
     */
    private String totalCount;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * ItemsBean has no fields or methods. It only groups BlogItemBean and CommentItemBean under
     * one name.
     */
    public static class ItemsBean {

        public static class BlogItemBean {
            private String intro;
            /**
             * files is kept exactly as passed to setFiles and may be null when no files were
             * given.
             */
            private List<FileBean> files;
            private UserBaseInfoBean userBaseInfo;
            private EvaluationBrandBean evaluationBrand;

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public List<FileBean> getFiles() {
                return files;
            }

            public void setFiles(List<FileBean> files) {
                this.files = files;
            }

            public UserBaseInfoBean getUserBaseInfo() {
                return userBaseInfo;
            }

            public void setUserBaseInfo(UserBaseInfoBean userBaseInfo) {
                this.userBaseInfo = userBaseInfo;
            }

            public EvaluationBrandBean getEvaluationBrand() {
                return evaluationBrand;
            }

            public void setEvaluationBrand(EvaluationBrandBean evaluationBrand) {
                this.evaluationBrand = evaluationBrand;
            }
        }

        public static class CommentItemBean {
            private String id;
            private String userId;
            private String body;
            /**
             * createTime is kept as a raw string, with no parsing or time zone handling here.
             */
            private String createTime;
            /**
             * Each comment carries its own totalCount string, separate from the outer totalCount,
             * and nothing here keeps the two in step.
             */
            private String totalCount;
            /**
             * likesCount and subscriptionStatus are primitives, so absent values read as 0 and
             * false rather than null.
             */
            private int likesCount;
            private boolean subscriptionStatus;
            private UserBaseInfoBean userBaseInfo;
            private UserMapObjectInfoBean userMapObjectInfo;
            private List<FileBean> files;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(String totalCount) {
                this.totalCount = totalCount;
            }

            public int getLikesCount() {
                return likesCount;
            }

            public void setLikesCount(int likesCount) {
                this.likesCount = likesCount;
            }

            /**
             * This boolean getter is named getSubscriptionStatus rather than isSubscriptionStatus,
             * unlike the boolean getters in AttentionResponse and Bmsg, so callers must use this
             * exact name.
             */
            public boolean getSubscriptionStatus() {
                return subscriptionStatus;
            }

            public void setSubscriptionStatus(boolean subscriptionStatus) {
                this.subscriptionStatus = subscriptionStatus;
            }

            public UserBaseInfoBean getUserBaseInfo() {
                return userBaseInfo;
            }

            public void setUserBaseInfo(UserBaseInfoBean userBaseInfo) {
                this.userBaseInfo = userBaseInfo;
            }

            public UserMapObjectInfoBean getUserMapObjectInfo() {
                return userMapObjectInfo;
            }

            public void setUserMapObjectInfo(UserMapObjectInfoBean userMapObjectInfo) {
                this.userMapObjectInfo = userMapObjectInfo;
            }

            public List<FileBean> getFiles() {
                return files;
            }

            public void setFiles(List<FileBean> files) {
                this.files = files;
            }
        }
    }
}
