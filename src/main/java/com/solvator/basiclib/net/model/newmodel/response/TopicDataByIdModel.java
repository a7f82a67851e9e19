/*
 * Holds the parsed response for one topic looked up by id: an outer object with a blog count and
 * an elite-blog flag, plus a nested TopicBean that in turn nests counters and the posting user's
 * base info. None of the types carry logic, so data moves only by filling fields through setters
 * (or reflection) and reading them back through getters. The nested classes are static, so each
 * can be built without an outer instance. Primitive fields stay 0 or false when never set, so
 * callers cannot tell a missing value from a real zero or false.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicDataByIdModel {

    /**
     * Kept as a String rather than a number, so callers needing arithmetic must parse it and
     * handle null or non-numeric text first.
     */
    private String BlogTotalCount;
    private boolean HasEliteBlog;
    /**
     * Stays null until set, so reading any topic detail needs a null check on this first.
     */
    private TopicBean Topic;

    public String getBlogTotalCount() {
        return BlogTotalCount;
    }

    public void setBlogTotalCount(String BlogTotalCount) {
        this.BlogTotalCount = BlogTotalCount;
    }

    public boolean isHasEliteBlog() {
        return HasEliteBlog;
    }

    public void setHasEliteBlog(boolean HasEliteBlog) {
        this.HasEliteBlog = HasEliteBlog;
    }

    public TopicBean getTopic() {
        return Topic;
    }

    public void setTopic(TopicBean Topic) {
        this.Topic = Topic;
    }

    /**
     * Topic payload with display text, flags, counters and two nested objects; each flag has two
     * accessor spellings further down that share one field.
     */
    public static class TopicBean {

        private String Area;
        private int BrokerId;
        private String BrokerName;
        private String Cover;
        private String CreateTime;
        private String CreateTimeDesc;
        private String Icon;
        /**
         * The topic id is a String here, while the user id below is an int.
         */
        private String Id;
        private String Intro;
        private boolean IsElite;
        private boolean IsFollowed;
        private boolean IsOALable;
        private boolean IsRecommend;
        private boolean IsRed;
        private boolean IsTop;
        private int NewBlogCount;
        private long SettledPermissions;
        private String SpecialUrl;
        /**
         * May be null when not set; the counters inside default to 0.
         */
        private StatisticsInfoBean StatisticsInfo;
        private String SubTitle;
        private String Title;
        private int TopicCommentCount;
        private UserBaseInfoBean UserBaseInfo;
        /**
         * An int here, whereas UserBaseInfoBean stores its UserId as a String, so comparing the
         * two needs a conversion.
         */
        private int UserId;
        /**
         * The element type is left open as a wildcard, so each element must be checked and cast
         * before use.
         */
        private List<?> Files;

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public int getBrokerId() {
            return BrokerId;
        }

        public void setBrokerId(int BrokerId) {
            this.BrokerId = BrokerId;
        }

        public String getBrokerName() {
            return BrokerName;
        }

        public void setBrokerName(String BrokerName) {
            this.BrokerName = BrokerName;
        }

        public String getCover() {
            return Cover;
        }

        public void setCover(String Cover) {
            this.Cover = Cover;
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

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getIntro() {
            return Intro;
        }

        public void setIntro(String Intro) {
            this.Intro = Intro;
        }

        /**
         * isIsElite and the later isElite both return IsElite, and setIsElite and setElite both
         * write it, so a change through one spelling is seen through the other.
         */
        public boolean isIsElite() {
            return IsElite;
        }

        public void setIsElite(boolean IsElite) {
            this.IsElite = IsElite;
        }

        /**
         * IsFollowed has only the setFollowed/isFollowed pair; there is no isIs-style getter for
         * it, unlike the other flags.
         */
        public void setFollowed(boolean IsFollowed) {
            this.IsFollowed = IsFollowed;
        }

        /**
         * Reads the same field as isOALable further down; setIsOALable and setOALable both write
         * it.
         */
        public boolean isIsOALable() {
            return IsOALable;
        }

        public void setIsOALable(boolean IsOALable) {
            this.IsOALable = IsOALable;
        }

        /**
         * Shares IsRecommend with isRecommend and setRecommend below.
         */
        public boolean isIsRecommend() {
            return IsRecommend;
        }

        public void setIsRecommend(boolean IsRecommend) {
            this.IsRecommend = IsRecommend;
        }

        /**
         * Shares IsRed with isRed and setRed below.
         */
        public boolean isIsRed() {
            return IsRed;
        }

        public void setIsRed(boolean IsRed) {
            this.IsRed = IsRed;
        }

        /**
         * Shares IsTop with isTop and setTop below.
         */
        public boolean isIsTop() {
            return IsTop;
        }

        public void setIsTop(boolean IsTop) {
            this.IsTop = IsTop;
        }

        public int getNewBlogCount() {
            return NewBlogCount;
        }

        public void setNewBlogCount(int NewBlogCount) {
            this.NewBlogCount = NewBlogCount;
        }

        /**
         * Held as a long, so narrowing it to int can lose high-order bits for large values.
         */
        public long getSettledPermissions() {
            return SettledPermissions;
        }

        public void setSettledPermissions(long SettledPermissions) {
            this.SettledPermissions = SettledPermissions;
        }

        public String getSpecialUrl() {
            return SpecialUrl;
        }

        public void setSpecialUrl(String SpecialUrl) {
            this.SpecialUrl = SpecialUrl;
        }

        public StatisticsInfoBean getStatisticsInfo() {
            return StatisticsInfo;
        }

        public void setStatisticsInfo(StatisticsInfoBean StatisticsInfo) {
            this.StatisticsInfo = StatisticsInfo;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public void setSubTitle(String SubTitle) {
            this.SubTitle = SubTitle;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getTopicCommentCount() {
            return TopicCommentCount;
        }

        public void setTopicCommentCount(int TopicCommentCount) {
            this.TopicCommentCount = TopicCommentCount;
        }

        public UserBaseInfoBean getUserBaseInfo() {
            return UserBaseInfo;
        }

        public void setUserBaseInfo(UserBaseInfoBean UserBaseInfo) {
            this.UserBaseInfo = UserBaseInfo;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this bean.
         */
        public List<?> getFiles() {
            return Files;
        }

        public void setFiles(List<?> Files) {
            this.Files = Files;
        }

        /**
         * From here the boolean flags get a second set of accessor names without the doubled "Is";
         * each one touches the same field as its twin above, so either spelling may be used.
         */
        public boolean isFollowed() {
            return IsFollowed;
        }

        public boolean isOALable() {
            return IsOALable;
        }

        public void setOALable(boolean IsOALable) {
            this.IsOALable = IsOALable;
        }

        public boolean isRecommend() {
            return IsRecommend;
        }

        public void setRecommend(boolean IsRecommend) {
            this.IsRecommend = IsRecommend;
        }

        public boolean isRed() {
            return IsRed;
        }

        public void setRed(boolean IsRed) {
            this.IsRed = IsRed;
        }

        public boolean isTop() {
            return IsTop;
        }

        public void setTop(boolean IsTop) {
            this.IsTop = IsTop;
        }

        public boolean isElite() {
            return IsElite;
        }

        public void setElite(boolean IsElite) {
            this.IsElite = IsElite;
        }

        /**
         * Plain int counters for the topic; each stays 0 when not set, and int limits them to
         * 2147483647.
         */
        public static class StatisticsInfoBean {

            private int CommentCount;
            private int FavoriteCount;
            private int Heat;
            private int Hot;
            private int LikeCount;
            private int ReadCount;
            private int ShareCount;

            public int getCommentCount() {
                return CommentCount;
            }

            public void setCommentCount(int CommentCount) {
                this.CommentCount = CommentCount;
            }

            public int getFavoriteCount() {
                return FavoriteCount;
            }

            public void setFavoriteCount(int FavoriteCount) {
                this.FavoriteCount = FavoriteCount;
            }

            public int getHeat() {
                return Heat;
            }

            public void setHeat(int Heat) {
                this.Heat = Heat;
            }

            public int getHot() {
                return Hot;
            }

            public void setHot(int Hot) {
                this.Hot = Hot;
            }

            public int getLikeCount() {
                return LikeCount;
            }

            public void setLikeCount(int LikeCount) {
                this.LikeCount = LikeCount;
            }

            public int getReadCount() {
                return ReadCount;
            }

            public void setReadCount(int ReadCount) {
                this.ReadCount = ReadCount;
            }

            public int getShareCount() {
                return ShareCount;
            }

            public void setShareCount(int ShareCount) {
                this.ShareCount = ShareCount;
            }
        }

        /**
         * Base profile of the user attached to the topic; AccountRole and PersonalTopCount are raw
         * ints with no range checks here.
         */
        public static class UserBaseInfoBean {

            private int AccountRole;
            private String AvatarUrl;
            private String Intro;
            private String NickName;
            private int PersonalTopCount;
            /**
             * Stored as a String, unlike TopicBean's int UserId.
             */
            private String UserId;
            /**
             * Wildcard list like Files, so elements need a type check before use.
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

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public List<?> getTagList() {
                return TagList;
            }

            public void setTagList(List<?> TagList) {
                this.TagList = TagList;
            }
        }

        /**
         * Static nested class built on its own, with the same plain accessors as the other beans.
         */
        public static class OpenAccountButtonsBean {
            private boolean BindAccountAble;
            private int BrokerType;
            @SerializedName("Id")
            private int IdX;
            private String Name;
            private boolean OpenAccountAble;

            /**
             * Unlike the fields above it starts with a lower-case letter; its accessors are
             * isIsShow and setIsShow.
             */
            private boolean isShow;

            public boolean isBindAccountAble() {
                return BindAccountAble;
            }

            public void setBindAccountAble(boolean bindAccountAble) {
                BindAccountAble = bindAccountAble;
            }

            public int getBrokerType() {
                return BrokerType;
            }

            public void setBrokerType(int brokerType) {
                BrokerType = brokerType;
            }

            /**
             * Returns the value carried under the key "Id".
             */
            public int getIdX() {
                return IdX;
            }

            public void setIdX(int idX) {
                IdX = idX;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public boolean isOpenAccountAble() {
                return OpenAccountAble;
            }

            public void setOpenAccountAble(boolean openAccountAble) {
                OpenAccountAble = openAccountAble;
            }

            public boolean isIsShow() {
                return isShow;
            }

            public void setIsShow(boolean show) {
                isShow = show;
            }
        }
    }
}
