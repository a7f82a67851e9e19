/*
 * Holds a broker brand's top data as one object with nested groups: identity and text fields,
 * ranks, several on/off settings, trade quote symbols, visitor and statistics info, a label and
 * broker account info. Each nested static class is a plain holder with matching getters and
 * setters, and the outer object points to one instance of most of them.
 * StatisticsInfoBean.BaseInfoBean is reused as the user record inside VisitorInfoBean items, so
 * one type describes both. No method computes or checks anything; each getter returns exactly what
 * its setter stored, and lists are kept by reference.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class BrokerBrandTopModel {
    /**
     * Nested group fields such as imGroupSetting, rankData and brokerInfo are null until set, so
     * calling getBrokerInfo().getBrokerId() on an unfilled model throws NullPointerException.
     */
    private ImGroupSettingBean imGroupSetting;
    /**
     * authStatus, brandType and relationStatus are plain ints defaulting to 0; no value meanings
     * are defined here.
     */
    private int authStatus;
    private RankDataBean rankData;
    private int brandType;
    private TradeQuoteSettingBean tradeQuoteSetting;
    private VisitorInfoBean visitorInfo;
    private String brandName;
    private int relationStatus;
    private String simpleDesc;
    private LabelInfoBean labelInfo;
    private TraderSettingBean traderSetting;
    /**
     * Kept as long rather than int, so values above 2147483647 are held without overflow.
     */
    private long authEndTime;
    /**
     * brandInfoId and userId default to 0, which callers cannot tell apart from a real id of 0.
     */
    private int brandInfoId;
    private int userId;
    /**
     * Website, email, avatar and backgroundImage are stored as raw strings with no format check.
     */
    private String companyWebsite;
    private String companyEmail;
    private MyEvaluationInfoBean myEvaluationInfo;
    private BrokerInfoBean brokerInfo;
    private AccountConnectSettingBean accountConnectSetting;
    private String avatar;
    private StatisticsInfoBean statisticsInfo;
    private String backgroundImage;
    /**
     * otherRanks is a List<Integer> while popularRank is a single int; a list element can be null,
     * and unboxing a null element into an int throws NullPointerException.
     */
    private List<Integer> otherRanks;
    private int popularRank;

    public ImGroupSettingBean getImGroupSetting() {
        return imGroupSetting;
    }

    public void setImGroupSetting(ImGroupSettingBean imGroupSetting) {
        // Setters like this one keep the given object itself, not a copy, so later changes to that
        // object are visible through the getter.
        this.imGroupSetting = imGroupSetting;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public RankDataBean getRankData() {
        return rankData;
    }

    public void setRankData(RankDataBean rankData) {
        this.rankData = rankData;
    }

    public int getBrandType() {
        return brandType;
    }

    public void setBrandType(int brandType) {
        this.brandType = brandType;
    }

    public TradeQuoteSettingBean getTradeQuoteSetting() {
        return tradeQuoteSetting;
    }

    public void setTradeQuoteSetting(TradeQuoteSettingBean tradeQuoteSetting) {
        this.tradeQuoteSetting = tradeQuoteSetting;
    }

    public VisitorInfoBean getVisitorInfo() {
        return visitorInfo;
    }

    public void setVisitorInfo(VisitorInfoBean visitorInfo) {
        this.visitorInfo = visitorInfo;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public void setRelationStatus(int relationStatus) {
        this.relationStatus = relationStatus;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public void setSimpleDesc(String simpleDesc) {
        this.simpleDesc = simpleDesc;
    }

    public LabelInfoBean getLabelInfo() {
        return labelInfo;
    }

    public void setLabelInfo(LabelInfoBean labelInfo) {
        this.labelInfo = labelInfo;
    }

    public TraderSettingBean getTraderSetting() {
        return traderSetting;
    }

    public void setTraderSetting(TraderSettingBean traderSetting) {
        this.traderSetting = traderSetting;
    }

    public long getAuthEndTime() {
        return authEndTime;
    }

    public void setAuthEndTime(long authEndTime) {
        this.authEndTime = authEndTime;
    }

    public int getBrandInfoId() {
        return brandInfoId;
    }

    public void setBrandInfoId(int brandInfoId) {
        this.brandInfoId = brandInfoId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCompanyWebsite() {
        return companyWebsite;
    }

    public void setCompanyWebsite(String companyWebsite) {
        this.companyWebsite = companyWebsite;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public MyEvaluationInfoBean getMyEvaluationInfo() {
        return myEvaluationInfo;
    }

    public void setMyEvaluationInfo(MyEvaluationInfoBean myEvaluationInfo) {
        this.myEvaluationInfo = myEvaluationInfo;
    }

    public BrokerInfoBean getBrokerInfo() {
        return brokerInfo;
    }

    public void setBrokerInfo(BrokerInfoBean brokerInfo) {
        this.brokerInfo = brokerInfo;
    }

    public AccountConnectSettingBean getAccountConnectSetting() {
        return accountConnectSetting;
    }

    public void setAccountConnectSetting(AccountConnectSettingBean accountConnectSetting) {
        this.accountConnectSetting = accountConnectSetting;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public StatisticsInfoBean getStatisticsInfo() {
        return statisticsInfo;
    }

    public void setStatisticsInfo(StatisticsInfoBean statisticsInfo) {
        this.statisticsInfo = statisticsInfo;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public List<Integer> getOtherRanks() {
        return otherRanks;
    }

    public void setOtherRanks(List<Integer> otherRanks) {
        this.otherRanks = otherRanks;
    }

    public int getPopularRank() {
        return popularRank;
    }

    public void setPopularRank(int popularRank) {
        this.popularRank = popularRank;
    }

    /**
     * One on/off flag; ImGroupSettingBean, TraderSettingBean and AccountConnectSettingBean have
     * the same shape but are distinct types, so one cannot be passed where another is expected.
     */
    public static class ImGroupSettingBean {
        /**
         * false until set, so an absent setting reads as disabled.
         */
        private boolean enable;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }

    /**
     * Rank display data: two string lists, an int urlType and a value string. Nothing here keeps
     * rankName and rankDes the same length, so indexing one list by the other's index needs a
     * bounds check.
     */
    public static class RankDataBean {
        private List<String> rankName;
        private List<String> rankDes;
        /**
         * urlType defaults to 0; its values are not defined in this class.
         */
        private int urlType;
        private String value;

        public List<String> getRankName() {
            return rankName;
        }

        public void setRankName(List<String> rankName) {
            this.rankName = rankName;
        }

        public List<String> getRankDes() {
            return rankDes;
        }

        public void setRankDes(List<String> rankDes) {
            this.rankDes = rankDes;
        }

        public int getUrlType() {
            return urlType;
        }

        public void setUrlType(int urlType) {
            this.urlType = urlType;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Quote settings for one broker id and one account string, plus a list of symbols each with a
     * fee.
     */
    public static class TradeQuoteSettingBean {
        private int brokerId;
        /**
         * Field mT4Account pairs with getMT4Account and setMT4Account; bean introspection derives
         * the property name MT4Account from those accessors, so field-based and accessor-based
         * mapping see different names.
         */
        private String mT4Account;
        private List<SymbolItemsBean> symbolItems;

        public List<SymbolItemsBean> getSymbolItems() {
            return symbolItems;
        }

        public void setSymbolItems(List<SymbolItemsBean> symbolItems) {
            this.symbolItems = symbolItems;
        }

        /**
         * This brokerId is separate from BrokerInfoBean.brokerId; nothing here keeps the two
         * equal.
         */
        public int getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(int brokerId) {
            this.brokerId = brokerId;
        }

        public String getMT4Account() {
            return mT4Account;
        }

        public void setMT4Account(String mT4Account) {
            this.mT4Account = mT4Account;
        }

        /**
         * Symbol and fee are both strings, so a fee such as "2.5" must be parsed before
         * arithmetic, and parsing null or non-numeric text throws.
         */
        public static class SymbolItemsBean {
            private String symbol;
            private String fee;

            public String getSymbol() {
                return symbol;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }
        }
    }

    /**
     * A visitor list plus a totalCount stored separately; three items with totalCount 120 is a
     * valid state, because nothing derives one from the other.
     */
    public static class VisitorInfoBean {
        private List<ItemsBean> items;
        private int totalCount;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Each visitor item wraps only a user record of type StatisticsInfoBean.BaseInfoBean, null
         * until set.
         */
        public static class ItemsBean {
            private StatisticsInfoBean.BaseInfoBean userInfo;

            public StatisticsInfoBean.BaseInfoBean getUserInfo() {
                return userInfo;
            }

            public void setUserInfo(StatisticsInfoBean.BaseInfoBean userInfo) {
                this.userInfo = userInfo;
            }
        }
    }

    public static class LabelInfoBean {
        private int labelId;
        private String labelName;

        public int getLabelId() {
            return labelId;
        }

        public void setLabelId(int labelId) {
            this.labelId = labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }

    public static class TraderSettingBean {
        private boolean enable;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }

    /**
     * Holds only canEvaluate, false until set; the outer myEvaluationInfo is itself null until
     * set.
     */
    public static class MyEvaluationInfoBean {
        private boolean canEvaluate;

        public boolean isCanEvaluate() {
            return canEvaluate;
        }

        public void setCanEvaluate(boolean canEvaluate) {
            this.canEvaluate = canEvaluate;
        }
    }

    /**
     * Broker account info: an id, two int fields named like flags, a list of sub-broker ids and a
     * count. The two Enable fields are ints, not booleans, so callers compare them to numbers;
     * their values are not defined here.
     */
    public static class BrokerInfoBean {
        private int brokerId;
        private int brokerIdHasOpenAccountEnable;
        private int brokerIdHasBindAccountEnable;
        /**
         * subBrokerIds is a List<Integer> kept by reference and null until set; contains(brokerId)
         * autoboxes the int and checks by value, while remove(brokerId) with an int argument
         * removes by index instead.
         */
        private List<Integer> subBrokerIds;
        private int realAccountCount;

        public int getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(int brokerId) {
            this.brokerId = brokerId;
        }

        public int getBrokerIdHasOpenAccountEnable() {
            return brokerIdHasOpenAccountEnable;
        }

        public void setBrokerIdHasOpenAccountEnable(int brokerIdHasOpenAccountEnable) {
            this.brokerIdHasOpenAccountEnable = brokerIdHasOpenAccountEnable;
        }

        public int getBrokerIdHasBindAccountEnable() {
            return brokerIdHasBindAccountEnable;
        }

        public void setBrokerIdHasBindAccountEnable(int brokerIdHasBindAccountEnable) {
            this.brokerIdHasBindAccountEnable = brokerIdHasBindAccountEnable;
        }

        public List<Integer> getSubBrokerIds() {
            return subBrokerIds;
        }

        public void setSubBrokerIds(List<Integer> subBrokerIds) {
            this.subBrokerIds = subBrokerIds;
        }

        public int getRealAccountCount() {
            return realAccountCount;
        }

        public void setRealAccountCount(int realAccountCount) {
            this.realAccountCount = realAccountCount;
        }
    }

    /**
     * Visit and fan counts are strings, not ints, so numeric use needs parsing first. baseInfo is
     * a user record of the same type that VisitorInfoBean items use.
     */
    public static class StatisticsInfoBean {
        private BaseInfoBean baseInfo;
        private String visitCount;
        private String fansCount;

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public String getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(String visitCount) {
            this.visitCount = visitCount;
        }

        public String getFansCount() {
            return fansCount;
        }

        public void setFansCount(String fansCount) {
            this.fansCount = fansCount;
        }

        /**
         * User record with an int role, an int user id, a nickname and two avatar url strings;
         * shared by StatisticsInfoBean.baseInfo and VisitorInfoBean.ItemsBean.userInfo.
         */
        public static class BaseInfoBean {
            /**
             * accountRole defaults to 0; its values are not defined here.
             */
            private int accountRole;
            private int userId;
            private String nickName;
            private String avatarUrl;
            /**
             * Full and thumbnail avatar urls are independent fields; nothing fills one from the
             * other when it is null.
             */
            private String avatarUrlThumbnail;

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

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getAvatarUrlThumbnail() {
                return avatarUrlThumbnail;
            }

            public void setAvatarUrlThumbnail(String avatarUrlThumbnail) {
                this.avatarUrlThumbnail = avatarUrlThumbnail;
            }

            public int getAccountRole() {
                return accountRole;
            }

            public void setAccountRole(int accountRole) {
                this.accountRole = accountRole;
            }
        }
    }

    /**
     * Evaluation summary: a double average score, two int counts and five per-grade counts held as
     * strings.
     */
    public static class BrokerEvaluationBean {
        /**
         * double, so a score like 4.5 keeps its fraction; it is 0.0 when never set.
         */
        private double evaluationAvgScore;
        /**
         * starEvaluationUserCount and starEvaluationCount are separate ints; nothing here relates
         * them.
         */
        private int starEvaluationUserCount;
        private int starEvaluationCount;
        /**
         * The five grade counts are strings, so adding them, for example "3" + "2", concatenates
         * to "32" unless each is parsed first.
         */
        private String excellentCount;
        private String greatCount;
        private String averageCount;
        private String poorCount;
        private String badCount;

        public double getEvaluationAvgScore() {
            return evaluationAvgScore;
        }

        public void setEvaluationAvgScore(double evaluationAvgScore) {
            this.evaluationAvgScore = evaluationAvgScore;
        }

        public int getStarEvaluationUserCount() {
            return starEvaluationUserCount;
        }

        public void setStarEvaluationUserCount(int starEvaluationUserCount) {
            this.starEvaluationUserCount = starEvaluationUserCount;
        }

        public int getStarEvaluationCount() {
            return starEvaluationCount;
        }

        public void setStarEvaluationCount(int starEvaluationCount) {
            this.starEvaluationCount = starEvaluationCount;
        }

        public String getExcellentCount() {
            return excellentCount;
        }

        public void setExcellentCount(String excellentCount) {
            this.excellentCount = excellentCount;
        }

        public String getGreatCount() {
            return greatCount;
        }

        public void setGreatCount(String greatCount) {
            this.greatCount = greatCount;
        }

        public String getAverageCount() {
            return averageCount;
        }

        public void setAverageCount(String averageCount) {
            this.averageCount = averageCount;
        }

        public String getPoorCount() {
            return poorCount;
        }

        public void setPoorCount(String poorCount) {
            this.poorCount = poorCount;
        }

        public String getBadCount() {
            return badCount;
        }

        public void setBadCount(String badCount) {
            this.badCount = badCount;
        }
    }

    /**
     * Same single-flag shape as ImGroupSettingBean; enable is false until set.
     */
    public static class AccountConnectSettingBean {
        private boolean enable;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }
}
