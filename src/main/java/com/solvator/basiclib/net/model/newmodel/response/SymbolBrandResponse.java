/*
 * Holds one brand-activity response as a tree of plain beans. The outer object carries activity
 * strings and one BlogBean. That BlogBean holds a UserBaseInfoBean, a StatisticsInfoBean and a
 * list of LabelsBean, and each label may hold a BrandInfoBean. Gson fills the tree from JSON: the
 * nested classes map keys to fields through @SerializedName, and the outer class maps them through
 * the field names themselves under Gson's default naming. No method computes anything, since every
 * getter returns its field as stored and every setter assigns it without copying or validation.
 * Nothing is shared between instances and no call order is required.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson builds instances by reflection through the implicit no-argument constructor and writes
 * fields directly, so the setters are not called during parsing. Any check added to a setter would
 * not run for parsed data.
 */
public class SymbolBrandResponse {
    /**
     * ActivityId : 作品id
     * BrandInfoId : 品牌商Id
     * BlogId : 品牌商id对应的博文Id
     * SimpleDesc : 品牌商在图表中的简介
     * ActivityName : 活动名称
     * ActivityLink : 活动链接地址
     * ActivityImage : 活动封面图片
     * StartTime : 活动开始时间
     * EndTime : 活动结束时间
     * CreateActivityUserId : 创建活动的userId
     */

    private String ActivityId;
    private String BrandInfoId;
    /**
     * BlogId is read from its own key and not from Blog.Id, and nothing here keeps the two values
     * in step.
     */
    private String BlogId;
    private String SimpleDesc;
    private String ActivityName;
    private String ActivityLink;
    private String ActivityImage;
    /**
     * StartTime and EndTime stay as the raw strings sent. Nothing here parses them, so callers
     * that compare or format them must parse them first.
     */
    private String StartTime;
    private String EndTime;
    private String CreateActivityUserId;
    /**
     * Null when the response omits the Blog key or sends null for it, so callers must check it
     * before reaching into BlogBean.
     */
    private BlogBean Blog;

    public String getActivityId() {
        return ActivityId;
    }

    public String getBrandInfoId() {
        return BrandInfoId;
    }

    public String getBlogId() {
        return BlogId;
    }

    public String getSimpleDesc() {
        return SimpleDesc;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public String getActivityLink() {
        return ActivityLink;
    }

    public String getActivityImage() {
        return ActivityImage;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getCreateActivityUserId() {
        return CreateActivityUserId;
    }

    /**
     * Returns the BlogBean instance held by this object and not a copy, so changes made through it
     * are visible here.
     */
    public BlogBean getBlog() {
        return Blog;
    }

    /**
     * Setters only assign. No trimming, null check or format check is done on any value.
     */
    public void setActivityId(String ActivityId) {
        this.ActivityId = ActivityId;
    }

    public void setBrandInfoId(String BrandInfoId) {
        this.BrandInfoId = BrandInfoId;
    }

    public void setBlogId(String BlogId) {
        this.BlogId = BlogId;
    }

    public void setSimpleDesc(String SimpleDesc) {
        this.SimpleDesc = SimpleDesc;
    }

    public void setActivityName(String ActivityName) {
        this.ActivityName = ActivityName;
    }

    public void setActivityLink(String ActivityLink) {
        this.ActivityLink = ActivityLink;
    }

    public void setActivityImage(String ActivityImage) {
        this.ActivityImage = ActivityImage;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public void setCreateActivityUserId(String CreateActivityUserId) {
        this.CreateActivityUserId = CreateActivityUserId;
    }

    /**
     * Stores the reference passed in, including null, without copying it.
     */
    public void setBlog(BlogBean Blog) {
        this.Blog = Blog;
    }

    public static class BlogBean {

        @SerializedName("Area")
        private String area;
        /**
         * Primitive fields keep 0 or false when the key is absent or JSON null, because Gson does
         * not write null into a primitive. A real 0 and a missing value therefore look the same. A
         * fractional number or one outside int range makes parsing fail with an exception.
         */
        @SerializedName("ContentType")
        private int contentType;
        /**
         * Times are kept as the strings the server sends. CreateTime and CreateTimeDesc are
         * separate keys, and neither is derived from the other here.
         */
        @SerializedName("CreateTime")
        private String createTime;
        @SerializedName("CreateTimeDesc")
        private String createTimeDesc;
        @SerializedName("CoverThumbnail")
        private String coverThumbnail;
        @SerializedName("Cover")
        private String cover;
        @SerializedName("Body")
        private String body;
        @SerializedName("Category")
        private int category;
        /**
         * Gson reads the element type from this generic declaration, so each JSON array entry
         * becomes a LabelsBean. An empty array gives an empty list, and a missing key gives null.
         */
        @SerializedName("Labels")
        private List<LabelsBean> labels;
        @SerializedName("LongBlog")
        private boolean longBlog;
        /**
         * Status and level codes are plain ints with no enum behind them here, so any value the
         * server sends is stored unchanged.
         */
        @SerializedName("AuditStatus")
        private int auditStatus;
        @SerializedName("OriginType")
        private int originType;
        @SerializedName("EntityStatus")
        private int entityStatus;
        @SerializedName("RightsStatus")
        private int rightsStatus;
        @SerializedName("DisplayLevel")
        private int displayLevel;
        @SerializedName("Intro")
        private String intro;
        @SerializedName("Title")
        private String title;
        @SerializedName("TradeBlog")
        private boolean tradeBlog;
        @SerializedName("OperateTime")
        private String operateTime;
        /**
         * Stored as a string, and nothing checks that it is a well-formed URL.
         */
        @SerializedName("OriginalUrl")
        private String originalUrl;
        @SerializedName("OriginalSite")
        private String originalSite;
        @SerializedName("OriginalAuthor")
        private String originalAuthor;
        /**
         * Nested user record, null when the key is absent, like the other object-typed fields.
         */
        @SerializedName("UserBaseInfo")
        private UserBaseInfoBean userBaseInfo;
        /**
         * The key comes from the annotation, so the is prefix on this field name plays no part in
         * matching. Gson also does not use the getter getIsPersonalTop.
         */
        @SerializedName("IsPersonalTop")
        private boolean isPersonalTop;
        @SerializedName("IsElite")
        private boolean isElite;
        @SerializedName("IsTop")
        private boolean isTop;
        @SerializedName("OpenMode")
        private int openMode;
        @SerializedName("Id")
        private String id;
        @SerializedName("GrapBlog")
        private boolean grapBlog;
        /**
         * Holds the counters for this blog, or null if the response leaves StatisticsInfo out.
         */
        @SerializedName("StatisticsInfo")
        private StatisticsInfoBean statisticsInfo;
        @SerializedName("Keyword")
        private String keyword;
        /**
         * This and the other List<?> fields below give Gson no concrete element type, so it builds
         * generic values. By default, objects become maps, numbers become Double, and strings and
         * booleans stay as they are. Callers must check and cast each element.
         */
        @SerializedName("Files")
        private List<?> files;
        @SerializedName("CommentInfo")
        private List<?> commentInfo;
        @SerializedName("HotCommentInfo")
        private List<?> hotCommentInfo;
        @SerializedName("CommentInfoNew")
        private List<?> commentInfoNew;
        @SerializedName("LikesUserIds")
        private List<?> likesUserIds;
        @SerializedName("LikesUserInfos")
        private List<?> likesUserInfos;
        @SerializedName("RewardUserInfos")
        private List<?> rewardUserInfos;

        public String getArea() {
            return area;
        }

        public int getContentType() {
            return contentType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateTimeDesc() {
            return createTimeDesc;
        }

        public String getCoverThumbnail() {
            return coverThumbnail;
        }

        public String getCover() {
            return cover;
        }

        public String getBody() {
            return body;
        }

        public int getCategory() {
            return category;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing labels through it
         * changes this BlogBean.
         */
        public List<LabelsBean> getLabels() {
            return labels;
        }

        /**
         * Boolean getters in these classes use the get prefix. Gson works on fields, so the getter
         * names matter only to Java callers.
         */
        public boolean getLongBlog() {
            return longBlog;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public int getOriginType() {
            return originType;
        }

        public int getEntityStatus() {
            return entityStatus;
        }

        public int getRightsStatus() {
            return rightsStatus;
        }

        public int getDisplayLevel() {
            return displayLevel;
        }

        public String getIntro() {
            return intro;
        }

        public String getTitle() {
            return title;
        }

        public boolean getTradeBlog() {
            return tradeBlog;
        }

        public String getOperateTime() {
            return operateTime;
        }

        public String getOriginalUrl() {
            return originalUrl;
        }

        public String getOriginalSite() {
            return originalSite;
        }

        public String getOriginalAuthor() {
            return originalAuthor;
        }

        public UserBaseInfoBean getUserBaseInfo() {
            return userBaseInfo;
        }

        public boolean getIsPersonalTop() {
            return isPersonalTop;
        }

        public boolean getIsElite() {
            return isElite;
        }

        public boolean getIsTop() {
            return isTop;
        }

        public int getOpenMode() {
            return openMode;
        }

        public String getId() {
            return id;
        }

        public boolean getGrapBlog() {
            return grapBlog;
        }

        public StatisticsInfoBean getStatisticsInfo() {
            return statisticsInfo;
        }

        public String getKeyword() {
            return keyword;
        }

        /**
         * Returns the stored list or null. The element type is unknown at compile time, so reading
         * an element needs an instanceof check or a cast.
         */
        public List<?> getFiles() {
            return files;
        }

        public List<?> getCommentInfo() {
            return commentInfo;
        }

        public List<?> getHotCommentInfo() {
            return hotCommentInfo;
        }

        public List<?> getCommentInfoNew() {
            return commentInfoNew;
        }

        public List<?> getLikesUserIds() {
            return likesUserIds;
        }

        public List<?> getLikesUserInfos() {
            return likesUserInfos;
        }

        public List<?> getRewardUserInfos() {
            return rewardUserInfos;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateTimeDesc(String createTimeDesc) {
            this.createTimeDesc = createTimeDesc;
        }

        public void setCoverThumbnail(String coverThumbnail) {
            this.coverThumbnail = coverThumbnail;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        /**
         * Keeps the passed list itself, so later changes to that list show through getLabels.
         */
        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        public void setLongBlog(boolean longBlog) {
            this.longBlog = longBlog;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setOriginType(int originType) {
            this.originType = originType;
        }

        public void setEntityStatus(int entityStatus) {
            this.entityStatus = entityStatus;
        }

        public void setRightsStatus(int rightsStatus) {
            this.rightsStatus = rightsStatus;
        }

        public void setDisplayLevel(int displayLevel) {
            this.displayLevel = displayLevel;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTradeBlog(boolean tradeBlog) {
            this.tradeBlog = tradeBlog;
        }

        public void setOperateTime(String operateTime) {
            this.operateTime = operateTime;
        }

        public void setOriginalUrl(String originalUrl) {
            this.originalUrl = originalUrl;
        }

        public void setOriginalSite(String originalSite) {
            this.originalSite = originalSite;
        }

        public void setOriginalAuthor(String originalAuthor) {
            this.originalAuthor = originalAuthor;
        }

        public void setUserBaseInfo(UserBaseInfoBean userBaseInfo) {
            this.userBaseInfo = userBaseInfo;
        }

        public void setIsPersonalTop(boolean isPersonalTop) {
            this.isPersonalTop = isPersonalTop;
        }

        public void setIsElite(boolean isElite) {
            this.isElite = isElite;
        }

        public void setIsTop(boolean isTop) {
            this.isTop = isTop;
        }

        public void setOpenMode(int openMode) {
            this.openMode = openMode;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setGrapBlog(boolean grapBlog) {
            this.grapBlog = grapBlog;
        }

        /**
         * Replaces the whole counter object, and passing null leaves the blog with no counters.
         */
        public void setStatisticsInfo(StatisticsInfoBean statisticsInfo) {
            this.statisticsInfo = statisticsInfo;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        /**
         * Accepts a list of any element type, since the field is List<?>. Nothing checks what the
         * elements are.
         */
        public void setFiles(List<?> files) {
            this.files = files;
        }

        public void setCommentInfo(List<?> commentInfo) {
            this.commentInfo = commentInfo;
        }

        public void setHotCommentInfo(List<?> hotCommentInfo) {
            this.hotCommentInfo = hotCommentInfo;
        }

        public void setCommentInfoNew(List<?> commentInfoNew) {
            this.commentInfoNew = commentInfoNew;
        }

        public void setLikesUserIds(List<?> likesUserIds) {
            this.likesUserIds = likesUserIds;
        }

        public void setLikesUserInfos(List<?> likesUserInfos) {
            this.likesUserInfos = likesUserInfos;
        }

        public void setRewardUserInfos(List<?> rewardUserInfos) {
            this.rewardUserInfos = rewardUserInfos;
        }

        /**
         * Static nested bean for the UserBaseInfo object inside Blog, filled the same way as
         * BlogBean.
         */
        public static class UserBaseInfoBean {

            @SerializedName("RegisterTime")
            private String registerTime;
            @SerializedName("UserId")
            private String userId;
            @SerializedName("NickName")
            private String nickName;
            @SerializedName("Intro")
            private String intro;
            /**
             * Reads either AvatarUrlThumbnail or avatarUrlThumbnail from the JSON. If both appear,
             * the key later in the object wins. Writing back to JSON uses AvatarUrlThumbnail.
             */
            @SerializedName(value = "AvatarUrlThumbnail", alternate = "avatarUrlThumbnail")
            private String avatarUrlThumbnail;
            /**
             * AvatarUrl has no alternate name, so only the exact key AvatarUrl fills it.
             */
            @SerializedName("AvatarUrl")
            private String avatarUrl;
            @SerializedName("Remark")
            private String remark;
            @SerializedName("UserType")
            private int userType;
            @SerializedName("Popularity")
            private int popularity;
            @SerializedName("IsBlack")
            private boolean isBlack;
            @SerializedName("AccountRole")
            private int accountRole;
            /**
             * Certifications is a single string, so an array or object sent under this key would
             * make Gson fail rather than convert it.
             */
            @SerializedName("Certifications")
            private String certifications;
            @SerializedName("Flag")
            private int flag;
            @SerializedName("PersonalTopCount")
            private int personalTopCount;
            @SerializedName("RealAccountCount")
            private int realAccountCount;
            @SerializedName("ReportedViolationCount")
            private int reportedViolationCount;
            /**
             * The element type is unknown here, the same as for the List<?> fields on BlogBean.
             */
            @SerializedName("TagList")
            private List<?> tagList;

            public String getRegisterTime() {
                return registerTime;
            }

            public String getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getIntro() {
                return intro;
            }

            public String getAvatarUrlThumbnail() {
                return avatarUrlThumbnail;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getRemark() {
                return remark;
            }

            public int getUserType() {
                return userType;
            }

            public int getPopularity() {
                return popularity;
            }

            public boolean getIsBlack() {
                return isBlack;
            }

            public int getAccountRole() {
                return accountRole;
            }

            public String getCertifications() {
                return certifications;
            }

            public int getFlag() {
                return flag;
            }

            public int getPersonalTopCount() {
                return personalTopCount;
            }

            public int getRealAccountCount() {
                return realAccountCount;
            }

            public int getReportedViolationCount() {
                return reportedViolationCount;
            }

            public List<?> getTagList() {
                return tagList;
            }

            public void setRegisterTime(String registerTime) {
                this.registerTime = registerTime;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            /**
             * Setting this leaves avatarUrl untouched, because the two URLs are independent
             * fields.
             */
            public void setAvatarUrlThumbnail(String avatarUrlThumbnail) {
                this.avatarUrlThumbnail = avatarUrlThumbnail;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public void setPopularity(int popularity) {
                this.popularity = popularity;
            }

            public void setIsBlack(boolean isBlack) {
                this.isBlack = isBlack;
            }

            public void setAccountRole(int accountRole) {
                this.accountRole = accountRole;
            }

            public void setCertifications(String certifications) {
                this.certifications = certifications;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public void setPersonalTopCount(int personalTopCount) {
                this.personalTopCount = personalTopCount;
            }

            public void setRealAccountCount(int realAccountCount) {
                this.realAccountCount = realAccountCount;
            }

            public void setReportedViolationCount(int reportedViolationCount) {
                this.reportedViolationCount = reportedViolationCount;
            }

            public void setTagList(List<?> tagList) {
                this.tagList = tagList;
            }
        }

        /**
         * All counters are ints except Hot and Heat. A count above 2147483647 in the JSON makes
         * parsing fail rather than wrap.
         */
        public static class StatisticsInfoBean {
            /**
             * ReadCount : 5245
             * VaildReadCount : 5245
             * LikeCount : 26
             * ReportCount : 0
             * CommentCount : 16620
             * FavoriteCount : 82
             * ShareCount : 0
             * HotCommentIds : 8c9f78cb-49d5-48fa-bca9-0043b6953723,45e2c10b-2c4e-4325-b7ce-004a59b717e6
             * Hot : 10000000
             * Heat : 0
             * ExposeCount : 28902
             * ParticipantCount : 1561
             * TopicCount : 0
             * RewardCount : 7
             * RewardAmount : 5422
             * RewardUserCount : 7
             */

            @SerializedName("ReadCount")
            private int readCount;
            /**
             * Key matching is exact in spelling and case, so the annotation must stay
             * VaildReadCount for this counter to be filled. The field and its accessors use the
             * same spelling.
             */
            @SerializedName("VaildReadCount")
            private int vaildReadCount;
            @SerializedName("LikeCount")
            private int likeCount;
            @SerializedName("ReportCount")
            private int reportCount;
            @SerializedName("CommentCount")
            private int commentCount;
            @SerializedName("FavoriteCount")
            private int favoriteCount;
            @SerializedName("ShareCount")
            private int shareCount;
            /**
             * A single string: the sample above shows several ids joined by commas, so callers
             * must split it themselves.
             */
            @SerializedName("HotCommentIds")
            private String hotCommentIds;
            /**
             * Hot and Heat are boxed Double, unlike the int counters, so they are null when the
             * key is absent or null and they can hold fractional values.
             */
            @SerializedName("Hot")
            private Double hot;
            @SerializedName("Heat")
            private Double heat;
            @SerializedName("ExposeCount")
            private int exposeCount;
            @SerializedName("ParticipantCount")
            private int participantCount;
            @SerializedName("TopicCount")
            private int topicCount;
            @SerializedName("RewardCount")
            private int rewardCount;
            /**
             * RewardAmount is an int, so an amount with a fractional part in the JSON fails to
             * parse instead of being rounded.
             */
            @SerializedName("RewardAmount")
            private int rewardAmount;
            @SerializedName("RewardUserCount")
            private int rewardUserCount;

            public int getReadCount() {
                return readCount;
            }

            public int getVaildReadCount() {
                return vaildReadCount;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public int getReportCount() {
                return reportCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public int getFavoriteCount() {
                return favoriteCount;
            }

            public int getShareCount() {
                return shareCount;
            }

            public String getHotCommentIds() {
                return hotCommentIds;
            }

            /**
             * Returns the boxed value. Assigning the result to a double unboxes it, which throws
             * NullPointerException when the field is null.
             */
            public Double getHot() {
                return hot;
            }

            public Double getHeat() {
                return heat;
            }

            public int getExposeCount() {
                return exposeCount;
            }

            public int getParticipantCount() {
                return participantCount;
            }

            public int getTopicCount() {
                return topicCount;
            }

            public int getRewardCount() {
                return rewardCount;
            }

            public int getRewardAmount() {
                return rewardAmount;
            }

            public int getRewardUserCount() {
                return rewardUserCount;
            }

            public void setReadCount(int readCount) {
                this.readCount = readCount;
            }

            public void setVaildReadCount(int vaildReadCount) {
                this.vaildReadCount = vaildReadCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public void setReportCount(int reportCount) {
                this.reportCount = reportCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public void setFavoriteCount(int favoriteCount) {
                this.favoriteCount = favoriteCount;
            }

            public void setShareCount(int shareCount) {
                this.shareCount = shareCount;
            }

            public void setHotCommentIds(String hotCommentIds) {
                this.hotCommentIds = hotCommentIds;
            }

            /**
             * Accepts null, and getHot then returns it unchanged.
             */
            public void setHot(Double hot) {
                this.hot = hot;
            }

            public void setHeat(Double heat) {
                this.heat = heat;
            }

            public void setExposeCount(int exposeCount) {
                this.exposeCount = exposeCount;
            }

            public void setParticipantCount(int participantCount) {
                this.participantCount = participantCount;
            }

            public void setTopicCount(int topicCount) {
                this.topicCount = topicCount;
            }

            public void setRewardCount(int rewardCount) {
                this.rewardCount = rewardCount;
            }

            public void setRewardAmount(int rewardAmount) {
                this.rewardAmount = rewardAmount;
            }

            public void setRewardUserCount(int rewardUserCount) {
                this.rewardUserCount = rewardUserCount;
            }
        }

        /**
         * Gson skips JSON keys that have no matching field, such as ProductForeignKey in the
         * sample above, without error.
         */
        public static class LabelsBean {
            /**
             * Id : c58d2557-b235-4cb6-ae59-0cb8b3f125b8
             * Name : 新标签
             * ProductForeignKey : ;b4eb7b1d-8a4c-4428-6f88-de2b80e8aa2c;
             * LabelType : 0
             * Ordinal : 9223372036854775806
             * UserId : 00000000-0000-0000-0000-000000000000
             * Editable : false
             * BrandInfo : null
             * IsLabelTop : false
             * IsSelected : false
             * HasBrokerSettledIn : false
             * SettledPermissions : null
             */

            @SerializedName("Id")
            private String id;
            @SerializedName("Name")
            private String name;
            @SerializedName("LabelType")
            private int labelType;
            /**
             * Ordinal is a long: the server sends values as large as the sample above, beyond the
             * int range.
             */
            @SerializedName("Ordinal")
            private long ordinal;
            @SerializedName("UserId")
            private String userId;
            @SerializedName("Editable")
            private boolean editable;
            /**
             * Null when BrandInfo is absent or null, as in the sample above.
             */
            @SerializedName("BrandInfo")
            private BrandInfoBean brandInfo;
            @SerializedName("IsLabelTop")
            private boolean isLabelTop;
            @SerializedName("IsSelected")
            private boolean isSelected;
            @SerializedName("HasBrokerSettledIn")
            private boolean hasBrokerSettledIn;
            /**
             * Kept as a string, and a JSON null leaves it null.
             */
            @SerializedName("SettledPermissions")
            private String settledPermissions;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getLabelType() {
                return labelType;
            }

            /**
             * Returns all 64 bits. Casting the result to int keeps only the low 32 bits, so the
             * sample value above would become -2.
             */
            public long getOrdinal() {
                return ordinal;
            }

            public String getUserId() {
                return userId;
            }

            public boolean getEditable() {
                return editable;
            }

            /**
             * May be null; see brandInfo.
             */
            public BrandInfoBean getBrandInfo() {
                return brandInfo;
            }

            public boolean getIsLabelTop() {
                return isLabelTop;
            }

            public boolean getIsSelected() {
                return isSelected;
            }

            public boolean getHasBrokerSettledIn() {
                return hasBrokerSettledIn;
            }

            public String getSettledPermissions() {
                return settledPermissions;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLabelType(int labelType) {
                this.labelType = labelType;
            }

            /**
             * Stores any long, including values outside int range.
             */
            public void setOrdinal(long ordinal) {
                this.ordinal = ordinal;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setEditable(boolean editable) {
                this.editable = editable;
            }

            public void setBrandInfo(BrandInfoBean brandInfo) {
                this.brandInfo = brandInfo;
            }

            public void setIsLabelTop(boolean isLabelTop) {
                this.isLabelTop = isLabelTop;
            }

            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }

            public void setHasBrokerSettledIn(boolean hasBrokerSettledIn) {
                this.hasBrokerSettledIn = hasBrokerSettledIn;
            }

            public void setSettledPermissions(String settledPermissions) {
                this.settledPermissions = settledPermissions;
            }

            /**
             * Brand record attached to a label. Its fields follow the same rule as the others: an
             * absent key leaves null for strings and 0 for ints.
             */
            public static class BrandInfoBean {
                /**
                 * BrandInfoId : 1da9b3a3228049e1aee6f4508b02512d
                 * BrandName : 测试品牌方20190102104109
                 * Status : 0
                 * AuthStatus : 0
                 * BrandType : 0
                 */

                @SerializedName("BrandInfoId")
                private String brandInfoId;
                @SerializedName("BrandName")
                private String brandName;
                /**
                 * BrandUserId has an annotation like the rest, so it is filled when the server
                 * includes that key and stays null otherwise.
                 */
                @SerializedName("BrandUserId")
                private String brandUserId;
                @SerializedName("Status")
                private int status;
                @SerializedName("AuthStatus")
                private int authStatus;
                @SerializedName("BrandType")
                private int brandType;

                /**
                 * This is filled from a separate key than the outer BrandInfoId, so compare the
                 * two as strings by value.
                 */
                public String getBrandInfoId() {
                    return brandInfoId;
                }

                public String getBrandName() {
                    return brandName;
                }

                public String getBrandUserId() {
                    return brandUserId;
                }

                /**
                 * Status, AuthStatus and BrandType read 0 both when the server sends 0 and when it
                 * sends nothing.
                 */
                public int getStatus() {
                    return status;
                }

                public int getAuthStatus() {
                    return authStatus;
                }

                public int getBrandType() {
                    return brandType;
                }

                public void setBrandInfoId(String brandInfoId) {
                    this.brandInfoId = brandInfoId;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public void setBrandUserId(String brandUserId) {
                    this.brandUserId = brandUserId;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setAuthStatus(int authStatus) {
                    this.authStatus = authStatus;
                }

                public void setBrandType(int brandType) {
                    this.brandType = brandType;
                }
            }
        }
    }
}
