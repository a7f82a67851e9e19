/*
 * Holds a set of comment entries: a total count and a last comment id, both kept as Strings, plus
 * a list of ItemsBean entries. Each entry carries a body, a creation time and its description
 * text, and ids for itself, its parent and related users. It also has a like count, attached
 * FileBean files and a nullable Boolean subscription flag. Two nested records hang off each entry:
 * user profile data, and a set of boolean flags with an object id and a user id. All members are
 * plain getter/setter pairs with no checks or copying, so getters return the very lists and
 * objects that were set, and unset references stay null.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.newmodel.response.feed.FileBean;

import java.util.List;

public class SubCommentsResponse {

    private String LastCommentId;
    /**
     * A String, so arithmetic or comparison needs parsing first, and Integer.parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    private String TotalCount;
    /**
     * Null until set, so callers iterating it must check for null as well as for an empty list.
     */
    private List<ItemsBean> Items;

    public String getLastCommentId() {
        return LastCommentId;
    }

    public void setLastCommentId(String LastCommentId) {
        this.LastCommentId = LastCommentId;
    }

    public String getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(String TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * Several ids are kept per entry: Id, ParentId, UserId and FeedUserId here, plus separate
     * UserId fields in UserBaseInfoBean and UserMapObjectInfoBean. Nothing in this class keeps
     * those user ids equal.
     */
    public static class ItemsBean {

        private String Body;
        private String CreateTime;
        /**
         * CreateTime and CreateTimeDesc are independent strings, and setting one does not update
         * the other.
         */
        private String CreateTimeDesc;
        private String FeedUserId;
        private String FeedUserNickName;
        private HitSensitiveWordsBean HitSensitiveWords;
        private String Id;
        /**
         * A primitive int, so an unset like count reads as 0, and the setter takes negative values
         * unchecked.
         */
        private int LikesCount;
        private String ParentId;
        /**
         * A boxed Boolean, unlike the primitive flags in UserMapObjectInfoBean, so it can be null.
         * Assigning getSubscriptionStatus() to a boolean, or testing it directly in an if, unboxes
         * it and throws NullPointerException when it is null. Boolean.TRUE.equals(...) reads null
         * as false.
         */
        private Boolean SubscriptionStatus;
        private UserBaseInfoBean UserBaseInfo;
        private String UserId;
        private UserMapObjectInfoBean UserMapObjectInfo;
        /**
         * FileBean comes from the feed package. The list is returned by reference, so changes made
         * through getFiles affect this entry.
         */
        private List<FileBean> Files;

        public String getBody() {
            return Body;
        }

        public void setBody(String Body) {
            this.Body = Body;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCreateTimeDesc() {
            return CreateTimeDesc;
        }

        public void setCreateTimeDesc(String CreateTimeDesc) {
            this.CreateTimeDesc = CreateTimeDesc;
        }

        public String getFeedUserId() {
            return FeedUserId;
        }

        public void setFeedUserId(String FeedUserId) {
            this.FeedUserId = FeedUserId;
        }

        public String getFeedUserNickName() {
            return FeedUserNickName;
        }

        public void setFeedUserNickName(String FeedUserNickName) {
            this.FeedUserNickName = FeedUserNickName;
        }

        public List<FileBean> getFiles() {
            return Files;
        }

        public void setFiles(List<FileBean> Files) {
            this.Files = Files;
        }

        public HitSensitiveWordsBean getHitSensitiveWords() {
            return HitSensitiveWords;
        }

        public void setHitSensitiveWords(
                HitSensitiveWordsBean HitSensitiveWords) {
            this.HitSensitiveWords = HitSensitiveWords;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public int getLikesCount() {
            return LikesCount;
        }

        public void setLikesCount(int LikesCount) {
            this.LikesCount = LikesCount;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }

        public Boolean getSubscriptionStatus() {
            return SubscriptionStatus;
        }

        public void setSubscriptionStatus(Boolean SubscriptionStatus) {
            this.SubscriptionStatus = SubscriptionStatus;
        }

        public UserBaseInfoBean getUserBaseInfo() {
            return UserBaseInfo;
        }

        public void setUserBaseInfo(UserBaseInfoBean UserBaseInfo) {
            this.UserBaseInfo = UserBaseInfo;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public UserMapObjectInfoBean getUserMapObjectInfo() {
            return UserMapObjectInfo;
        }

        public void setUserMapObjectInfo(
                UserMapObjectInfoBean UserMapObjectInfo) {
            this.UserMapObjectInfo = UserMapObjectInfo;
        }

        /**
         * Declares no fields or methods, so an instance holds no data, and getHitSensitiveWords
         * can only show whether the reference is null.
         */
        public static class HitSensitiveWordsBean {
        }

        /**
         * Profile values are ints and Strings, and RegisterTime stays as raw text with no date
         * parsing here.
         */
        public static class UserBaseInfoBean {

            private int AccountRole;
            private String AvatarUrl;
            private String Intro;
            private String NickName;
            private int PersonalTopCount;
            private int Popularity;
            private String RegisterTime;
            private String UserId;
            private int UserType;
            /**
             * Wildcard List<?>: elements read back as Object, and nothing but null can be added
             * through this type, so callers must cast each element to use it.
             */
            private List<?> TagList;

            public int getAccountRole() {
                return AccountRole;
            }

            public void setAccountRole(int AccountRole) {
                this.AccountRole = AccountRole;
            }

            public String getAvatarUrl() {
                return AvatarUrl;
            }

            public void setAvatarUrl(String AvatarUrl) {
                this.AvatarUrl = AvatarUrl;
            }

            public String getIntro() {
                return Intro;
            }

            public void setIntro(String Intro) {
                this.Intro = Intro;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public int getPersonalTopCount() {
                return PersonalTopCount;
            }

            public void setPersonalTopCount(int PersonalTopCount) {
                this.PersonalTopCount = PersonalTopCount;
            }

            public int getPopularity() {
                return Popularity;
            }

            public void setPopularity(int Popularity) {
                this.Popularity = Popularity;
            }

            public String getRegisterTime() {
                return RegisterTime;
            }

            public void setRegisterTime(String RegisterTime) {
                this.RegisterTime = RegisterTime;
            }

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public int getUserType() {
                return UserType;
            }

            public void setUserType(int UserType) {
                this.UserType = UserType;
            }

            public List<?> getTagList() {
                return TagList;
            }

            public void setTagList(List<?> TagList) {
                this.TagList = TagList;
            }
        }

        /**
         * Flags are primitive booleans, so an unset flag reads as false, the same as an explicit
         * false. Their getters use the is- prefix, for example isLikesed.
         */
        public static class UserMapObjectInfoBean {

            private boolean Attentioned;
            private boolean Favorited;
            private boolean Likesed;
            private String ObjectId;
            private String UserId;

            public boolean isAttentioned() {
                return Attentioned;
            }

            public void setAttentioned(boolean Attentioned) {
                this.Attentioned = Attentioned;
            }

            public boolean isFavorited() {
                return Favorited;
            }

            public void setFavorited(boolean Favorited) {
                this.Favorited = Favorited;
            }

            public boolean isLikesed() {
                return Likesed;
            }

            public void setLikesed(boolean Likesed) {
                this.Likesed = Likesed;
            }

            public String getObjectId() {
                return ObjectId;
            }

            public void setObjectId(String ObjectId) {
                this.ObjectId = ObjectId;
            }

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }
        }
    }
}
