/*
 * Models one page of a ranked list of accounts as Gson reads it from JSON: three paging counters
 * plus a list of ListBean rows. Each ListBean carries profile fields, performance figures, nested
 * groups, tags and a country flag. Each row also implements MultiItemEntity, so a multi-item
 * RecyclerView adapter from that library can pick a row layout from the row's type field. Many
 * performance figures are kept as Strings exactly as delivered, while scores and rates are
 * doubles. The classes only store data; any sorting, filtering or formatting happens in callers.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses every compiler and IDE warning for this class and all its nested classes, so warnings
 * caused by later edits here stay hidden too.
 */
@SuppressWarnings("all")
public class RankPrimeResponse {

    /**
     * Five distinct int codes from 0 to 4. This class never reads them itself; ListBean.type is a
     * plain int that getItemType reports without checking it against these values.
     */
    public static final int TYPE_OF_ADD_SIGNAL=0;
    public static final int TYPE_OF_FILTER=2;
    public static final int TYPE_OF_SIGNAL_LAPSE=3;

    public static final int TYPE_OF_SIGNAL_AD=4;

    public static final int TYPE_OF_ATTENTION=1;

    /**
     * Paging counters copied from the response as they are; nothing here checks that the size of
     * list agrees with pageSize or total.
     */
    private int pageSize;
    private int pageIndex;
    private int total;
    /**
     * This field has no initializer, so it stays null when the response omits it or before setList
     * is called; callers must guard before iterating.
     */
    private List<ListBean> list;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of the ranking. getItemType and getType both return the same type field, so calling
     * setType also changes which layout a multi-item adapter picks for this row on its next bind.
     */
    public static class ListBean implements MultiItemEntity {

        private int userId;//老师id
        private String account;//账号
        private String avatar;//头像地址
        private String nickName; //昵称
        private String nation; //国家
        /**
         * equity, maxdd and roi are Strings. Turning them into numbers, and handling null or
         * non-numeric text, is left to the code that displays or sorts them.
         */
        private String equity;//净值
        private String maxdd; //最大回撤
        private String roi; //年化
        private int runningSubscribers;
        /**
         * Starts as an empty list, so a freshly built row never has a null group list. setGroups
         * can still replace it, even with null, and so may deserialization.
         */
        private List<GroupsBean> groups = new ArrayList<>(); //跟单的组信息
        private boolean guarantee;
        private String serviceArea;
        private String totalProfits;
        private int accountStatus;
        private int price;
        /**
         * Nested object with three public strings; it is null until set, so readers must check
         * before touching its fields.
         */
        private CountryFlag countryFlag;
        /**
         * Profit figures for total, month, quarter and year are separate Strings for the account
         * and for subscribers. No link is kept between them, so updating one period does not
         * update the others.
         */
        private String traderProfits;
        private String traderProfitsMonth;
        private String traderProfitsQuarter;
        private String traderProfitsYear;
        private String subscribers;

        private String subscriberProfits;
        private String subscriberProfitsMonth;
        private String subscriberProfitsQuarter;
        private String subscriberProfitsYear;
        private String subscriberProfitsMoney;
        /**
         * These doubles and the int weeks default to 0 when the response leaves them out, so a
         * zero cannot be told apart from a missing value.
         */
        private double factorProfitEquity;
        private boolean isTop;
        private double score;
        private double s6Trade;
        private int weeks;
        private double avgAversionRate;
        private double rateProfit;
        private String bestSymbol;
        private String orderby;

        /**
         * Like groups, tag starts as an empty list but may be replaced, including with null,
         * through setTag.
         */
        private List<TagBean> tag = new ArrayList<>();

        /**
         * isSelect and type are mutable state of the row object. setSelect and setType change them
         * in place, so every list or adapter holding this same row sees the change.
         */
        private boolean isSelect;
        private int type;

        /**
         * Reuses a nested type from SocialRecommendFeedResponse; it stays null unless setAdBean or
         * deserialization fills it.
         */
        private SocialRecommendFeedResponse.ItemsBean.PublicServiceAdvBean adBean;

        private int accountIndex;

        private int samAppStatus;

        private int brokerId;

        private String brokerName;


        /**
         * The accessors below hand out and store references directly without copying. The lists
         * returned by getGroups and getTag are the row's own lists, so adding to or clearing them
         * changes this row.
         */
        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getAccountIndex() {
            return accountIndex;
        }

        public void setAccountIndex(int accountIndex) {
            this.accountIndex = accountIndex;
        }

        public int getAccountStatus() {
            return accountStatus;
        }

        public void setAccountStatus(int accountStatus) {
            this.accountStatus = accountStatus;
        }

        public SocialRecommendFeedResponse.ItemsBean.PublicServiceAdvBean getAdBean() {
            return adBean;
        }

        public void setAdBean(SocialRecommendFeedResponse.ItemsBean.PublicServiceAdvBean adBean) {
            this.adBean = adBean;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public double getAvgAversionRate() {
            return avgAversionRate;
        }

        public void setAvgAversionRate(double avgAversionRate) {
            this.avgAversionRate = avgAversionRate;
        }

        public String getBestSymbol() {
            return bestSymbol;
        }

        public void setBestSymbol(String bestSymbol) {
            this.bestSymbol = bestSymbol;
        }

        public int getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(int brokerId) {
            this.brokerId = brokerId;
        }

        public String getBrokerName() {
            return brokerName;
        }

        public void setBrokerName(String brokerName) {
            this.brokerName = brokerName;
        }

        public CountryFlag getCountryFlag() {
            return countryFlag;
        }

        public void setCountryFlag(CountryFlag countryFlag) {
            this.countryFlag = countryFlag;
        }

        public String getEquity() {
            return equity;
        }

        public void setEquity(String equity) {
            this.equity = equity;
        }

        public double getFactorProfitEquity() {
            return factorProfitEquity;
        }

        public void setFactorProfitEquity(double factorProfitEquity) {
            this.factorProfitEquity = factorProfitEquity;
        }

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public void setGroups(List<GroupsBean> groups) {
            this.groups = groups;
        }

        public boolean isGuarantee() {
            return guarantee;
        }

        public void setGuarantee(boolean guarantee) {
            this.guarantee = guarantee;
        }

        /**
         * Required by MultiItemEntity; a multi-item adapter calls this for each row to choose its
         * view type. It returns the same value as getType.
         */
        @Override
        public int getItemType() {
            return type;
        }



        public String getMaxdd() {
            return maxdd;
        }

        public void setMaxdd(String maxdd) {
            this.maxdd = maxdd;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getOrderby() {
            return orderby;
        }

        public void setOrderby(String orderby) {
            this.orderby = orderby;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public double getRateProfit() {
            return rateProfit;
        }

        public void setRateProfit(double rateProfit) {
            this.rateProfit = rateProfit;
        }

        public String getRoi() {
            return roi;
        }

        public void setRoi(String roi) {
            this.roi = roi;
        }

        public int getRunningSubscribers() {
            return runningSubscribers;
        }

        public void setRunningSubscribers(int runningSubscribers) {
            this.runningSubscribers = runningSubscribers;
        }

        public double getS6Trade() {
            return s6Trade;
        }

        public void setS6Trade(double s6Trade) {
            this.s6Trade = s6Trade;
        }

        public int getSamAppStatus() {
            return samAppStatus;
        }

        public void setSamAppStatus(int samAppStatus) {
            this.samAppStatus = samAppStatus;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getServiceArea() {
            return serviceArea;
        }

        public void setServiceArea(String serviceArea) {
            this.serviceArea = serviceArea;
        }

        public String getSubscriberProfits() {
            return subscriberProfits;
        }

        public void setSubscriberProfits(String subscriberProfits) {
            this.subscriberProfits = subscriberProfits;
        }

        public String getSubscriberProfitsMoney() {
            return subscriberProfitsMoney;
        }

        public void setSubscriberProfitsMoney(String subscriberProfitsMoney) {
            this.subscriberProfitsMoney = subscriberProfitsMoney;
        }

        public String getSubscriberProfitsMonth() {
            return subscriberProfitsMonth;
        }

        public void setSubscriberProfitsMonth(String subscriberProfitsMonth) {
            this.subscriberProfitsMonth = subscriberProfitsMonth;
        }

        public String getSubscriberProfitsQuarter() {
            return subscriberProfitsQuarter;
        }

        public void setSubscriberProfitsQuarter(String subscriberProfitsQuarter) {
            this.subscriberProfitsQuarter = subscriberProfitsQuarter;
        }

        public String getSubscriberProfitsYear() {
            return subscriberProfitsYear;
        }

        public void setSubscriberProfitsYear(String subscriberProfitsYear) {
            this.subscriberProfitsYear = subscriberProfitsYear;
        }

        public String getSubscribers() {
            return subscribers;
        }

        public void setSubscribers(String subscribers) {
            this.subscribers = subscribers;
        }

        /**
         * Returns the row's own tag list, which may be null after setTag(null).
         */
        public List<TagBean> getTag() {
            return tag;
        }

        public void setTag(List<TagBean> tag) {
            this.tag = tag;
        }

        public String getTotalProfits() {
            return totalProfits;
        }

        public void setTotalProfits(String totalProfits) {
            this.totalProfits = totalProfits;
        }

        public String getTraderProfits() {
            return traderProfits;
        }

        public void setTraderProfits(String traderProfits) {
            this.traderProfits = traderProfits;
        }

        public String getTraderProfitsMonth() {
            return traderProfitsMonth;
        }

        public void setTraderProfitsMonth(String traderProfitsMonth) {
            this.traderProfitsMonth = traderProfitsMonth;
        }

        public String getTraderProfitsQuarter() {
            return traderProfitsQuarter;
        }

        public void setTraderProfitsQuarter(String traderProfitsQuarter) {
            this.traderProfitsQuarter = traderProfitsQuarter;
        }

        public String getTraderProfitsYear() {
            return traderProfitsYear;
        }

        public void setTraderProfitsYear(String traderProfitsYear) {
            this.traderProfitsYear = traderProfitsYear;
        }

        /**
         * Reads the same field as getItemType, so both report any change made through setType.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getWeeks() {
            return weeks;
        }

        public void setWeeks(int weeks) {
            this.weeks = weeks;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isTop() {
            return isTop;
        }

        public void setTop(boolean top) {
            isTop = top;
        }

        /**
         * 国旗信息
         */
        public static class CountryFlag {
            /**
             * Public fields with no accessors; callers read img, text and value directly, and any
             * of them may be null.
             */
            public String img;
            public String text;
            public String value;
        }

        /**
         * One entry of ListBean.groups; its id is kept as a String, and isFollowing defaults to
         * false when absent.
         */
        public static class GroupsBean {

            private String groupName;
            private String id;
            private boolean isFollowing;


            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * The getter is named isIsFollowing because the field itself is already named
             * isFollowing.
             */
            public boolean isIsFollowing() {
                return isFollowing;
            }

            public void setIsFollowing(boolean isFollowing) {
                this.isFollowing = isFollowing;
            }
        }

        /**
         * One entry of ListBean.tag. Its AccountIndex and UserId are separate from the row's
         * accountIndex and userId, and nothing here copies one into the other or checks that they
         * match.
         */
        public static class TagBean {

            private int AccountIndex;
            private String Code;
            private String NameInChinese;
            private String NameInEnglish;
            private String Picture;
            private String PictureInHomePage;
            /**
             * Stored as raw text; no parsing into a color value happens here.
             */
            private String PictureInHomePageColor;
            private int TagId;
            private int UserId;

            public int getAccountIndex() {
                return AccountIndex;
            }

            public void setAccountIndex(int AccountIndex) {
                this.AccountIndex = AccountIndex;
            }

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public String getNameInChinese() {
                return NameInChinese;
            }

            public void setNameInChinese(String NameInChinese) {
                this.NameInChinese = NameInChinese;
            }

            public String getNameInEnglish() {
                return NameInEnglish;
            }

            public void setNameInEnglish(String NameInEnglish) {
                this.NameInEnglish = NameInEnglish;
            }

            public String getPicture() {
                return Picture;
            }

            public void setPicture(String Picture) {
                this.Picture = Picture;
            }

            public String getPictureInHomePage() {
                return PictureInHomePage;
            }

            public void setPictureInHomePage(String PictureInHomePage) {
                this.PictureInHomePage = PictureInHomePage;
            }

            public String getPictureInHomePageColor() {
                return PictureInHomePageColor;
            }

            public void setPictureInHomePageColor(String PictureInHomePageColor) {
                this.PictureInHomePageColor = PictureInHomePageColor;
            }

            public int getTagId() {
                return TagId;
            }

            public void setTagId(int TagId) {
                this.TagId = TagId;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }
        }
    }
}
