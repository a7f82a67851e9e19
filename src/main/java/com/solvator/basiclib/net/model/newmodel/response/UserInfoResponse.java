/*
 * Groups a user's data into five independent sections: profile (User), linked trading account
 * (Account), social data (Social), figures (Statistics) and messaging id (Im). Every class here is
 * a plain holder with getters and setters and no logic. Sections and nested objects stay null
 * until set, so each getter's result must be null-checked before use. Account reuses
 * Social.TagsBean for its tag list, so one tag shape serves both places. CountryFlag has public
 * fields only.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * @desc 基础用户信息模型
 */

public class UserInfoResponse {

    /**
     * Null until setUser is called. The same holds for account, social, statistics and im.
     */
    private User user;
    private Account account;
    private Social social;
    private Statistics statistics;
    private Im im;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public Social getSocial() {
        return social;
    }

    public void setSocial(Social social) {
        this.social = social;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    public Im getIm() {
        return im;
    }

    public void setIm(Im im) {
        this.im = im;
    }

    /**
     * Profile fields for one user. Numbers default to 0, booleans to false and references to null.
     */
    public static class User {

        private int uid;
        private String area;
        private String avatar;
        private String bgUrl;
        /**
         * Held as a long; its unit and epoch are not set anywhere here.
         */
        private long birthday;
        private String city;
        private String country;
        private int gender;
        private String intro;
        private String nickname;
        private boolean showAccount;
        private int vcode;
        /**
         * Independent of Account's field of the same name; setting one does not change the other.
         */
        private boolean deliberatelyUpdatePwd;
        /**
         * A long, whereas Account.createTime is a String; the two times are stored in different
         * forms.
         */
        private long registerTime;
        private int role;
        private int defaultAccountType;
        /**
         * Stored as given; nothing here checks it against Account.index.
         */
        private int defaultIndex;
        private String bigAvatar;
        /**
         * CountryFlag exposes public fields with no accessors, so callers read img, text and value
         * directly.
         */
        private CountryFlag countryFlag;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBgUrl() {
            return bgUrl;
        }

        public void setBgUrl(String bgUrl) {
            this.bgUrl = bgUrl;
        }

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public boolean isShowAccount() {
            return showAccount;
        }

        public void setShowAccount(boolean showAccount) {
            this.showAccount = showAccount;
        }

        public int getVcode() {
            return vcode;
        }

        public void setVcode(int vcode) {
            this.vcode = vcode;
        }

        public boolean isDeliberatelyUpdatePwd() {
            return deliberatelyUpdatePwd;
        }

        public void setDeliberatelyUpdatePwd(boolean deliberatelyUpdatePwd) {
            this.deliberatelyUpdatePwd = deliberatelyUpdatePwd;
        }

        public long getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(long registerTime) {
            this.registerTime = registerTime;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getDefaultAccountType() {
            return defaultAccountType;
        }

        public void setDefaultAccountType(int defaultAccountType) {
            this.defaultAccountType = defaultAccountType;
        }

        public int getDefaultIndex() {
            return defaultIndex;
        }

        public void setDefaultIndex(int defaultIndex) {
            this.defaultIndex = defaultIndex;
        }

        public String getBigAvatar() {
            return bigAvatar;
        }

        public void setBigAvatar(String bigAvatar) {
            this.bigAvatar = bigAvatar;
        }

        public CountryFlag getCountryFlag() {
            return countryFlag;
        }

        public void setCountryFlag(CountryFlag countryFlag) {
            this.countryFlag = countryFlag;
        }
    }

    /**
     * Data for one linked account: ids, names, status codes and display flags.
     */
    public static class Account {

        private int uid;
        private int index;
        private String account;
        private String serverName;
        private String brokerName;
        /**
         * An int here, while UserShowOverviewResponse stores brokerId as a double.
         */
        private int brokerId;
        private int status;
        private int type;
        private boolean showSubscribe;
        /**
         * Kept as an opaque string.
         */
        private String strategy;
        private String createTime;
        private boolean deliberatelyUpdatePwd;
        /**
         * Starts true, unlike the other booleans here, so an Account that is never given a value
         * reports connected.
         */
        private boolean isConnect = true;
        private String brokerUrl;
        /**
         * Typed as Social.TagsBean, so account tags and social tags share one class. A change to
         * TagsBean affects both lists.
         */
        private List<Social.TagsBean> tags;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        public String getBrokerName() {
            return brokerName;
        }

        public void setBrokerName(String brokerName) {
            this.brokerName = brokerName;
        }

        public int getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(int brokerId) {
            this.brokerId = brokerId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isShowSubscribe() {
            return showSubscribe;
        }

        public void setShowSubscribe(boolean showSubscribe) {
            this.showSubscribe = showSubscribe;
        }

        public String getStrategy() {
            return strategy;
        }

        public void setStrategy(String strategy) {
            this.strategy = strategy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isDeliberatelyUpdatePwd() {
            return deliberatelyUpdatePwd;
        }

        public void setDeliberatelyUpdatePwd(boolean deliberatelyUpdatePwd) {
            this.deliberatelyUpdatePwd = deliberatelyUpdatePwd;
        }

        public List<Social.TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<Social.TagsBean> tags) {
            this.tags = tags;
        }

        /**
         * The getter drops the "is" prefix of the field name; setConnect writes the same field.
         */
        public boolean isConnect() {
            return isConnect;
        }

        public void setConnect(boolean connect) {
            isConnect = connect;
        }

        public String getBrokerUrl() {
            return brokerUrl;
        }

        public void setBrokerUrl(String brokerUrl) {
            this.brokerUrl = brokerUrl;
        }
    }

    /**
     * Social data: counts, relation flags toward another user, recent visits and tags.
     */
    public static class Social {

        private int popularity;
        private int force;
        private int blogs;
        private int fans;
        private AttentionBean attention;
        private BlockBean block;
        /**
         * Stored separately from the visit list. Nothing keeps it equal to visit.size(), so a list
         * of 3 can sit beside a total of 50.
         */
        private int visitTotal;
        private List<VisitBean> visit;
        private List<TagsBean> tags;

        public int getPopularity() {
            return popularity;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public int getForce() {
            return force;
        }

        public void setForce(int force) {
            this.force = force;
        }

        public int getBlogs() {
            return blogs;
        }

        public void setBlogs(int blogs) {
            this.blogs = blogs;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }


        public AttentionBean getAttention() {
            return attention;
        }

        public void setAttention(AttentionBean attention) {
            this.attention = attention;
        }

        public BlockBean getBlock() {
            return block;
        }

        public void setBlock(BlockBean block) {
            this.block = block;
        }

        public int getVisitTotal() {
            return visitTotal;
        }

        public void setVisitTotal(int visitTotal) {
            this.visitTotal = visitTotal;
        }

        public List<VisitBean> getVisit() {
            return visit;
        }

        public void setVisit(List<VisitBean> visit) {
            this.visit = visit;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        /**
         * One visit: the visitor's avatar, nickname and uid, and a visit time as a long.
         */
        public static class VisitBean {

            private String avatar;
            private String nickname;
            private int uid;
            private long visitTime;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public long getVisitTime() {
                return visitTime;
            }

            public void setVisitTime(long visitTime) {
                this.visitTime = visitTime;
            }
        }

        /**
         * Two one-way flags, one for each direction of attention. Both default to false.
         */
        public static class AttentionBean {

            private boolean attentionHe;
            private boolean attentionMe;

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
        }

        /**
         * A single flag, false until set.
         */
        public static class BlockBean {

            private boolean blockedHe;

            public boolean isBlockedHe() {
                return blockedHe;
            }

            public void setBlockedHe(boolean blockedHe) {
                this.blockedHe = blockedHe;
            }
        }

        /**
         * One tag: owner uid, tag id, English and Chinese names, and three picture strings.
         * Picture values are stored as given and never parsed.
         */
        public static class TagsBean {

            private int uid;
            private int tagId;
            private String tagEnName;
            private String tagCnName;
            private String picture;
            private String pictureColor;
            private String pictureInZone;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getTagId() {
                return tagId;
            }

            public void setTagId(int tagId) {
                this.tagId = tagId;
            }

            public String getTagEnName() {
                return tagEnName;
            }

            public void setTagEnName(String tagEnName) {
                this.tagEnName = tagEnName;
            }

            public String getTagCnName() {
                return tagCnName;
            }

            public void setTagCnName(String tagCnName) {
                this.tagCnName = tagCnName;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getPictureColor() {
                return pictureColor;
            }

            public void setPictureColor(String pictureColor) {
                this.pictureColor = pictureColor;
            }

            public String getPictureInZone() {
                return pictureInZone;
            }

            public void setPictureInZone(String pictureInZone) {
                this.pictureInZone = pictureInZone;
            }
        }
    }

    /**
     * Account figures in mixed types: some are doubles and some are kept as display strings.
     */
    public static class Statistics {

        /**
         * A String here, and also a String in UserShowOverviewResponse.
         */
        private String maxRetracementRate;
        private double equity;
        /**
         * A String here but a double in UserShowOverviewResponse, so the same name needs a parse
         * to move between them.
         */
        private String moneyRat;
        private double followMoney;
        /**
         * subscribe and subscribing are separate ints, and nothing here relates them.
         */
        private int subscribe;
        /**
         * Null until set; getRating callers must check before reading its fields.
         */
        private RatingBean rating;
        private int subscribing;
        private double profit;
        private double possitionProfit;

        public String getMaxRetracementRate() {
            return maxRetracementRate;
        }

        public void setMaxRetracementRate(String maxRetracementRate) {
            this.maxRetracementRate = maxRetracementRate;
        }

        public double getEquity() {
            return equity;
        }

        public void setEquity(double equity) {
            this.equity = equity;
        }

        public String getMoneyRat() {
            return moneyRat;
        }

        public void setMoneyRat(String moneyRat) {
            this.moneyRat = moneyRat;
        }

        public double getFollowMoney() {
            return followMoney;
        }

        public void setFollowMoney(double followMoney) {
            this.followMoney = followMoney;
        }

        public int getSubscribe() {
            return subscribe;
        }

        public void setSubscribe(int subscribe) {
            this.subscribe = subscribe;
        }

        public RatingBean getRating() {
            return rating;
        }

        public void setRating(RatingBean rating) {
            this.rating = rating;
        }

        public int getSubscribing() {
            return subscribing;
        }

        public void setSubscribing(int subscribing) {
            this.subscribing = subscribing;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public double getPossitionProfit() {
            return possitionProfit;
        }

        public void setPossitionProfit(double possitionProfit) {
            this.possitionProfit = possitionProfit;
        }

        /**
         * Holds total, score and level with no enforced relation; a score above total is stored as
         * given.
         */
        public static class RatingBean {

            private double total;
            private double score;
            private int level;

            public double getTotal() {
                return total;
            }

            public void setTotal(double total) {
                this.total = total;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }
        }
    }

    /**
     * A messaging type code and id; the type is an int and the id a String.
     */
    public static class Im {

        private int type;
        private String id;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * No accessors, so the fields are read and written directly. All three are null until
     * assigned.
     */
    public static class CountryFlag {
        public String img;
        public String text;
        public String value;
    }
}
