/*
 * Holds one page of blog entries as plain mutable data: a top-level object with two id markers, a
 * total and a list of entries, each entry nesting its author, counters, per-user flags, labels,
 * topics, likers and a two-level comment tree. Nothing here computes, validates or converts, and
 * every method only reads or writes a single field. Values go in through the setters and come out
 * through the getters, with no required call order. Lists are stored and handed back by reference,
 * so whoever holds one shares it with the object that stores it.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.newmodel.response.feed.FileBean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one that leaves all four
 * fields null; a response created that way and never filled returns null from every getter, and no
 * equals or hashCode override exists, so two responses with identical contents still compare
 * unequal.
 */
public class TopBlogResponse {

    /**
     * Both id markers are kept as text, so comparing them with String.compareTo orders by
     * characters, not magnitude: "9" compares greater than "10" because '9' comes after '1'. Any
     * numeric ordering needs the caller to parse them first.
     */
    private String LastBlogId;
    private String MinBlogId;
    /**
     * The total is a String, so using it as a number means parsing, and Integer.parseInt throws
     * NumberFormatException for null, empty or non-digit text. Nothing here ties it to
     * Items.size(); a total of "57" with ten items is stored as given.
     */
    private String TotalCount;
    /**
     * Stays null until setItems is called, which is a different state from an empty list, so a
     * loop over getItems() needs a null check first.
     */
    private List<ItemsBean> Items;

    public String getLastBlogId() {
        return LastBlogId;
    }

    public void setLastBlogId(String LastBlogId) {
        this.LastBlogId = LastBlogId;
    }

    public String getMinBlogId() {
        return MinBlogId;
    }

    public void setMinBlogId(String MinBlogId) {
        this.MinBlogId = MinBlogId;
    }

    public String getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(String TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<ItemsBean> getItems() {
        // Returns the stored list itself, so adding or removing through the result changes this
        // response's contents directly.
        return Items;
    }

    /**
     * Keeps the caller's reference without copying; later changes the caller makes to that list
     * show up here, and a second call replaces the reference while leaving the old list untouched.
     */
    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * Being a static nested class, an entry can be created with new TopBlogResponse.ItemsBean()
     * without any enclosing response. It does not override equals or hashCode, so two entries
     * carrying the same Id are still distinct objects and a HashSet keeps both; deduplicating has
     * to compare getId() values.
     */
    public static class ItemsBean {

        private String Area;
        private String Body;
        private BrandActivityBean BrandActivity;
        /**
         * Category and EntityStatus are primitives, so a value that is never set reads as 0, which
         * cannot be told apart from an explicit 0.
         */
        private int Category;
        private String Cover;
        private String CreateTime;
        private String CreateTimeDesc;
        private int EntityStatus;
        /**
         * Every boolean flag on an entry starts false, so an unset flag and one set to false read
         * the same.
         */
        private boolean GrapBlog;
        private String Id;
        private String Intro;
        /**
         * The accessor for this flag is isIsElite, and JavaBeans introspection turns that name
         * into the property "isElite", while getId yields "id"; any tool that binds by bean
         * properties sees names that differ from these fields in case and, for the Is-prefixed
         * flags, in prefix too.
         */
        private boolean IsElite;
        private boolean IsPersonalTop;
        private boolean IsTop;
        private String Keyword;
        private List<LabelsBean> Labels;
        private boolean LongBlog;
        private String OperateTime;
        /**
         * Stays null when never set; a chained call such as getStatisticsInfo().getLikeCount() on
         * such an entry throws NullPointerException.
         */
        private StatisticsInfoBean StatisticsInfo;
        private String Title;
        private boolean TradeBlog;
        /**
         * Like StatisticsInfo, this stays null until set, so chaining into the author's fields
         * needs a null check.
         */
        private UserBaseInfoBean UserBaseInfo;
        private UserMapObjectInfoBean UserMapObjectInfo;
        /**
         * CommentInfo and HotCommentInfo are List<?>, so their element type is unknown at compile
         * time: reading yields Object, and only null can be added through this reference.
         * CommentInfoNew is the one comment list here with a concrete element type.
         */
        private List<?> CommentInfo;
        private List<CommentInfoNewBean> CommentInfoNew;
        /**
         * Uses FileBean from the feed package, while a comment's Files field is List<?>, so the
         * two lists cannot be assigned to each other without a cast.
         */
        private List<FileBean> Files;
        private List<?> HotCommentInfo;
        private List<TopicsBean> Topics;
        /**
         * LikesUserIds and LikesUserInfos are separate lists, and nothing here keeps them the same
         * length or order; pairing an id with its info means matching on UserId.
         */
        private List<String> LikesUserIds;
        private List<LikesUserInfosBean> LikesUserInfos;

        public String getArea() {
            return Area;
        }

        public void setArea(String Area) {
            this.Area = Area;
        }

        public String getBody() {
            return Body;
        }

        public void setBody(String Body) {
            this.Body = Body;
        }

        public BrandActivityBean getBrandActivity() {
            return BrandActivity;
        }

        public void setBrandActivity(BrandActivityBean BrandActivity) {
            this.BrandActivity = BrandActivity;
        }

        public int getCategory() {
            return Category;
        }

        public void setCategory(int Category) {
            this.Category = Category;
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

        /**
         * Stored alongside CreateTime with no derivation between them, so setting CreateTime does
         * not update this text.
         */
        public String getCreateTimeDesc() {
            return CreateTimeDesc;
        }

        public void setCreateTimeDesc(String CreateTimeDesc) {
            this.CreateTimeDesc = CreateTimeDesc;
        }

        public int getEntityStatus() {
            return EntityStatus;
        }

        public void setEntityStatus(int EntityStatus) {
            this.EntityStatus = EntityStatus;
        }

        public boolean isGrapBlog() {
            return GrapBlog;
        }

        public void setGrapBlog(boolean GrapBlog) {
            this.GrapBlog = GrapBlog;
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

        public boolean isIsElite() {
            return IsElite;
        }

        public void setIsElite(boolean IsElite) {
            this.IsElite = IsElite;
        }

        public boolean isIsPersonalTop() {
            return IsPersonalTop;
        }

        public void setIsPersonalTop(boolean IsPersonalTop) {
            this.IsPersonalTop = IsPersonalTop;
        }

        /**
         * IsTop and IsPersonalTop are independent flags; both may be true at once, and setting one
         * never changes the other.
         */
        public boolean isIsTop() {
            return IsTop;
        }

        public void setIsTop(boolean IsTop) {
            this.IsTop = IsTop;
        }

        public String getKeyword() {
            return Keyword;
        }

        public void setKeyword(String Keyword) {
            this.Keyword = Keyword;
        }

        public List<LabelsBean> getLabels() {
            return Labels;
        }

        public void setLabels(List<LabelsBean> Labels) {
            this.Labels = Labels;
        }

        public boolean isLongBlog() {
            return LongBlog;
        }

        public void setLongBlog(boolean LongBlog) {
            this.LongBlog = LongBlog;
        }

        public String getOperateTime() {
            return OperateTime;
        }

        public void setOperateTime(String OperateTime) {
            this.OperateTime = OperateTime;
        }

        public StatisticsInfoBean getStatisticsInfo() {
            return StatisticsInfo;
        }

        public void setStatisticsInfo(StatisticsInfoBean StatisticsInfo) {
            this.StatisticsInfo = StatisticsInfo;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public boolean isTradeBlog() {
            return TradeBlog;
        }

        public void setTradeBlog(boolean TradeBlog) {
            this.TradeBlog = TradeBlog;
        }

        public UserBaseInfoBean getUserBaseInfo() {
            return UserBaseInfo;
        }

        public void setUserBaseInfo(UserBaseInfoBean UserBaseInfo) {
            this.UserBaseInfo = UserBaseInfo;
        }

        public UserMapObjectInfoBean getUserMapObjectInfo() {
            return UserMapObjectInfo;
        }

        public void setUserMapObjectInfo(UserMapObjectInfoBean UserMapObjectInfo) {
            this.UserMapObjectInfo = UserMapObjectInfo;
        }

        /**
         * Hands back the wildcard list as stored; callers must cast each element themselves, and
         * this class performs no check on what those elements are.
         */
        public List<?> getCommentInfo() {
            return CommentInfo;
        }

        public void setCommentInfo(List<?> CommentInfo) {
            this.CommentInfo = CommentInfo;
        }

        public List<CommentInfoNewBean> getCommentInfoNew() {
            return CommentInfoNew;
        }

        public void setCommentInfoNew(List<CommentInfoNewBean> CommentInfoNew) {
            this.CommentInfoNew = CommentInfoNew;
        }

        public List<FileBean> getFiles() {
            return Files;
        }

        public void setFiles(List<FileBean> Files) {
            this.Files = Files;
        }

        public List<?> getHotCommentInfo() {
            return HotCommentInfo;
        }

        public void setHotCommentInfo(List<?> HotCommentInfo) {
            this.HotCommentInfo = HotCommentInfo;
        }

        public List<TopicsBean> getTopics() {
            return Topics;
        }

        public void setTopics(List<TopicsBean> Topics) {
            this.Topics = Topics;
        }

        public List<String> getLikesUserIds() {
            return LikesUserIds;
        }

        public void setLikesUserIds(List<String> LikesUserIds) {
            this.LikesUserIds = LikesUserIds;
        }

        public List<LikesUserInfosBean> getLikesUserInfos() {
            return LikesUserInfos;
        }

        public void setLikesUserInfos(List<LikesUserInfosBean> LikesUserInfos) {
            this.LikesUserInfos = LikesUserInfos;
        }

        /**
         * StartTime and EndTime are plain Strings with no check between them, so an EndTime
         * earlier than StartTime is accepted as is; comparing them as times requires parsing
         * first.
         */
        public static class BrandActivityBean {

            private String ActivityName;
            /**
             * A separate value from the enclosing entry's Id, and nothing here requires the two to
             * match.
             */
            private String BlogId;
            private String Cover;
            private String EndTime;
            private String StartTime;

            public String getActivityName() {
                return ActivityName;
            }

            public void setActivityName(String ActivityName) {
                this.ActivityName = ActivityName;
            }

            public String getBlogId() {
                return BlogId;
            }

            public void setBlogId(String BlogId) {
                this.BlogId = BlogId;
            }

            public String getCover() {
                return Cover;
            }

            public void setCover(String Cover) {
                this.Cover = Cover;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }
        }

        /**
         * Each counter is an int, so its range ends at 2,147,483,647; summing counts across a page
         * is safer in a long, since int addition past that limit wraps to a negative number.
         */
        public static class StatisticsInfoBean {

            private int CommentCount;
            private int ExposeCount;
            private int FavoriteCount;
            /**
             * Heat and Hot are doubles, unlike the int counters, so ordering entries by them is
             * best done with Double.compare rather than subtraction cast to int, which would map
             * 0.4 and 0.1 to the same result of 0.
             */
            private double Heat;
            private double Hot;
            /**
             * A single String, not a list, so turning it into separate ids is left to the caller;
             * no separator is defined here.
             */
            private String HotCommentIds;
            private int LikeCount;
            private int ParticipantCount;
            private int ReadCount;
            private int ShareCount;
            private int TopicCount;
            /**
             * Kept independently of ReadCount, and nothing here requires it to be no larger than
             * ReadCount.
             */
            private int VaildReadCount;

            public int getCommentCount() {
                return CommentCount;
            }

            public void setCommentCount(int CommentCount) {
                this.CommentCount = CommentCount;
            }

            public int getExposeCount() {
                return ExposeCount;
            }

            public void setExposeCount(int ExposeCount) {
                this.ExposeCount = ExposeCount;
            }

            public int getFavoriteCount() {
                return FavoriteCount;
            }

            public void setFavoriteCount(int FavoriteCount) {
                this.FavoriteCount = FavoriteCount;
            }

            public double getHeat() {
                return Heat;
            }

            public void setHeat(double Heat) {
                this.Heat = Heat;
            }

            public double getHot() {
                return Hot;
            }

            public void setHot(double Hot) {
                this.Hot = Hot;
            }

            public String getHotCommentIds() {
                return HotCommentIds;
            }

            public void setHotCommentIds(String HotCommentIds) {
                this.HotCommentIds = HotCommentIds;
            }

            public int getLikeCount() {
                return LikeCount;
            }

            public void setLikeCount(int LikeCount) {
                this.LikeCount = LikeCount;
            }

            public int getParticipantCount() {
                return ParticipantCount;
            }

            public void setParticipantCount(int ParticipantCount) {
                this.ParticipantCount = ParticipantCount;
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

            public int getTopicCount() {
                return TopicCount;
            }

            public void setTopicCount(int TopicCount) {
                this.TopicCount = TopicCount;
            }

            public int getVaildReadCount() {
                return VaildReadCount;
            }

            public void setVaildReadCount(int VaildReadCount) {
                this.VaildReadCount = VaildReadCount;
            }
        }

        /**
         * Carries the same ten fields as UserBaseInfoBeanX, UserBaseInfoBeanXX and
         * LikesUserInfosBean, but all four are unrelated types with no shared supertype, so a
         * method written for one cannot accept another, and converting between them means copying
         * each field.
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
             * Declared List<?>, so elements come back as Object and the element type is not fixed
             * by this class.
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
         * Its three flags default to false, and nothing checks that ObjectId equals the enclosing
         * entry's Id or that UserId matches anyone in UserBaseInfo.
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

        /**
         * One comment with its replies in SubComments; SubCommentsBean has no SubComments list of
         * its own, so this tree never nests deeper than two levels.
         */
        public static class CommentInfoNewBean {

            private HitSensitiveWordsBean HitSensitiveWords;
            private String Id;
            private String UserId;
            private UserMapObjectInfoBeanX UserMapObjectInfo;
            private UserBaseInfoBeanX UserBaseInfo;
            private List<SubCommentsBean> SubComments;
            private int LikesCount;
            /**
             * A String count next to the int LikesCount; nothing here ties it to the size of
             * SubComments, so a value of "12" with three replies is stored unchanged.
             */
            private String TotalCount;
            private String Body;
            private String CreateTime;
            private String CreateTimeDesc;
            private boolean IsHot;
            /**
             * Stored as given, with no check that it refers to the enclosing entry or to any other
             * comment.
             */
            private String ParentId;
            /**
             * Typed List<?>, unlike the entry-level Files list of FileBean, so elements read here
             * need a cast.
             */
            private List<?> Files;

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

            public boolean isIsHot() {
                return IsHot;
            }

            public void setIsHot(boolean IsHot) {
                this.IsHot = IsHot;
            }


            public List<?> getFiles() {
                return Files;
            }

            public void setFiles(List<?> Files) {
                this.Files = Files;
            }

            public HitSensitiveWordsBean getHitSensitiveWords() {
                return HitSensitiveWords;
            }

            public void setHitSensitiveWords(HitSensitiveWordsBean HitSensitiveWords) {
                this.HitSensitiveWords = HitSensitiveWords;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getUserId() {
                return UserId;
            }

            public void setUserId(String UserId) {
                this.UserId = UserId;
            }

            public UserMapObjectInfoBeanX getUserMapObjectInfo() {
                return UserMapObjectInfo;
            }

            public void setUserMapObjectInfo(UserMapObjectInfoBeanX UserMapObjectInfo) {
                this.UserMapObjectInfo = UserMapObjectInfo;
            }

            public UserBaseInfoBeanX getUserBaseInfo() {
                return UserBaseInfo;
            }

            public void setUserBaseInfo(UserBaseInfoBeanX UserBaseInfo) {
                this.UserBaseInfo = UserBaseInfo;
            }

            /**
             * Returns null when never set, so iteration needs a null check, and mutations through
             * the returned list change this comment.
             */
            public List<SubCommentsBean> getSubComments() {
                return SubComments;
            }

            public void setSubComments(List<SubCommentsBean> SubComments) {
                this.SubComments = SubComments;
            }

            public int getLikesCount() {
                return LikesCount;
            }

            public void setLikesCount(int LikesCount) {
                this.LikesCount = LikesCount;
            }

            public String getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(String TotalCount) {
                this.TotalCount = TotalCount;
            }

            public String getParentId() {
                return ParentId;
            }

            public void setParentId(String ParentId) {
                this.ParentId = ParentId;
            }

            /**
             * Has no fields, so an instance holds no data; the only thing it can signal is being
             * present rather than null.
             */
            public static class HitSensitiveWordsBean {
            }

            /**
             * Same five fields as UserMapObjectInfoBean, yet a distinct type, so an instance of
             * one cannot be passed where the other is expected.
             */
            public static class UserMapObjectInfoBeanX {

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

            /**
             * Same ten fields as UserBaseInfoBean, but a separate type with no common supertype.
             */
            public static class UserBaseInfoBeanX {

                private int AccountRole;
                private String AvatarUrl;
                private String Intro;
                private String NickName;
                private int PersonalTopCount;
                private int Popularity;
                private String RegisterTime;
                private String UserId;
                private int UserType;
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
             * A reply adds FeedUserId and FeedUserNickName, which a top-level comment lacks, and
             * has no IsHot, Files or SubComments field, which is why nesting ends here.
             */
            public static class SubCommentsBean {

                private String Body;
                private String CreateTime;
                private String CreateTimeDesc;
                /**
                 * FeedUserId and FeedUserNickName are independent Strings; nothing here keeps the
                 * nickname in step with the id.
                 */
                private String FeedUserId;
                private String FeedUserNickName;
                private HitSensitiveWordsBeanX HitSensitiveWords;
                private String Id;
                private int LikesCount;
                /**
                 * Nothing checks that this value equals the Id of the comment whose SubComments
                 * list holds this reply; list membership and ParentId are set separately.
                 */
                private String ParentId;
                private String UserId;
                private UserBaseInfoBeanXX UserBaseInfo;
                private UserMapObjectInfoBeanXX UserMapObjectInfo;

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

                public HitSensitiveWordsBeanX getHitSensitiveWords() {
                    return HitSensitiveWords;
                }

                public void setHitSensitiveWords(HitSensitiveWordsBeanX HitSensitiveWords) {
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


                public String getUserId() {
                    return UserId;
                }

                public void setUserId(String UserId) {
                    this.UserId = UserId;
                }

                public UserBaseInfoBeanXX getUserBaseInfo() {
                    return UserBaseInfo;
                }

                public void setUserBaseInfo(UserBaseInfoBeanXX UserBaseInfo) {
                    this.UserBaseInfo = UserBaseInfo;
                }

                public UserMapObjectInfoBeanXX getUserMapObjectInfo() {
                    return UserMapObjectInfo;
                }

                public void setUserMapObjectInfo(UserMapObjectInfoBeanXX UserMapObjectInfo) {
                    this.UserMapObjectInfo = UserMapObjectInfo;
                }

                /**
                 * Like HitSensitiveWordsBean it has no fields, but it is a separate type, so
                 * values of one cannot be assigned to the other.
                 */
                public static class HitSensitiveWordsBeanX {
                }

                /**
                 * A third copy of the same ten author fields, again an unrelated type, so code
                 * written for UserBaseInfoBeanX will not accept it.
                 */
                public static class UserBaseInfoBeanXX {

                    private int AccountRole;
                    private String AvatarUrl;
                    private String Intro;
                    private String NickName;
                    private int PersonalTopCount;
                    private int Popularity;
                    private String RegisterTime;
                    private String UserId;
                    private int UserType;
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
                 * A third copy of the per-user flag fields, unrelated by type to the other two.
                 */
                public static class UserMapObjectInfoBeanXX {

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

        /**
         * Ordinal is stored but nothing here sorts by it; a Labels list holding ordinals 2, 0 and
         * 1 stays in that order unless the caller sorts it, for example with
         * Comparator.comparingInt(LabelsBean::getOrdinal).
         */
        public static class LabelsBean {

            private boolean Editable;
            private String Id;
            private boolean IsSelected;
            private int LabelType;
            private String Name;
            private int Ordinal;

            public boolean isEditable() {
                return Editable;
            }

            public void setEditable(boolean Editable) {
                this.Editable = Editable;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            /**
             * JavaBeans introspection derives the property name "isSelected" from this accessor,
             * not "IsSelected", which matters to any tool that binds by bean properties.
             */
            public boolean isIsSelected() {
                return IsSelected;
            }

            public void setIsSelected(boolean IsSelected) {
                this.IsSelected = IsSelected;
            }

            public int getLabelType() {
                return LabelType;
            }

            public void setLabelType(int LabelType) {
                this.LabelType = LabelType;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getOrdinal() {
                return Ordinal;
            }

            public void setOrdinal(int Ordinal) {
                this.Ordinal = Ordinal;
            }
        }

        /**
         * All nine fields are Strings, CreateTime included, so ordering topics by time needs
         * parsing; Area here is separate from the enclosing entry's Area.
         */
        public static class TopicsBean {

            private String Area;
            private String Cover;
            private String CreateTime;
            private String CreateTimeDesc;
            private String Icon;
            private String Id;
            private String Intro;
            private String SubTitle;
            private String Title;

            public String getArea() {
                return Area;
            }

            public void setArea(String Area) {
                this.Area = Area;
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
        }

        /**
         * Holds the same fields as UserBaseInfoBean but is its own type, so author-handling code
         * cannot take a liker without copying fields across.
         */
        public static class LikesUserInfosBean {

            private int AccountRole;
            private String AvatarUrl;
            private String Intro;
            private String NickName;
            private int PersonalTopCount;
            private int Popularity;
            private String RegisterTime;
            /**
             * Nothing here links this UserId to an entry in the enclosing LikesUserIds list; the
             * two are filled independently.
             */
            private String UserId;
            private int UserType;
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

            /**
             * Returns the wildcard list as stored, or null when never set; elements come back as
             * Object.
             */
            public List<?> getTagList() {
                return TagList;
            }

            public void setTagList(List<?> TagList) {
                this.TagList = TagList;
            }
        }

    }
}
