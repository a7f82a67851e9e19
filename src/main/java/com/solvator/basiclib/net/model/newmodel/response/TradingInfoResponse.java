/*
 * Carries a trading-account profile response: a global string, an ItemBean with the account's
 * identity and tag list, and a Performance block of statistics with an equity-curve series. Every
 * type here is a plain field holder with paired getters and setters and no logic, so data goes in
 * by setting fields and comes out through getters. The nested classes are static, so each can be
 * created and filled without an enclosing TradingInfoResponse.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class TradingInfoResponse {
    public String getGlobal() {
        return global;
    }

    public void setGlobal(String global) {
        this.global = global;
    }

    private String global;

    /**
     * The accessor pair is named after the type, while the field it reads and writes is named
     * Item.
     */
    public ItemBean getItemBean() {
        return Item;
    }

    public void setItemBean(ItemBean itemBean) {
        this.Item = itemBean;
    }

    /**
     * Anything that fills fields by name sees this field as Item, not as ItemBean like the
     * accessors.
     */
    private ItemBean Item;

    public Performance getPerformance() {
        return Performance;
    }

    public void setPerformance(Performance performance) {
        this.Performance = performance;
    }

    /**
     * The field has the same name as its nested type; Java tells the two apart by context, so the
     * getter returns the field value.
     */
    private Performance Performance;


    /**
     * Identity data for one account index: broker and sponsor type, server, company, display name,
     * avatar, logo and domain, plus a user id and tags.
     */
    public static class ItemBean {

        private String account;
        private int accountIndex;
        private String avatar;
        private int brokerId;
        private String companyName;
        private int data;
        private String domain;
        private String logo;
        private String nickName;
        private String serverName;
        private String sponsorBrokerType;
        /**
         * Held as a long, unlike the int ids beside it.
         */
        private long userId;
        /**
         * Stays null until set; getTags returns this same list object, so changes made through it
         * show up in this item.
         */
        private List<Tags> tags;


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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(int brokerId) {
            this.brokerId = brokerId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getData() {
            return data;
        }

        public void setData(int data) {
            this.data = data;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getServerName() {
            return serverName;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        public String getSponsorBrokerType() {
            return sponsorBrokerType;
        }

        public void setSponsorBrokerType(String sponsorBrokerType) {
            this.sponsorBrokerType = sponsorBrokerType;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public List<Tags> getTags() {
            return tags;
        }

        public void setTags(List<Tags> tags) {
            this.tags = tags;
        }

    }

    /**
     * One tag attached to an account. It holds a code, Chinese and English names, picture strings
     * for lists and the home page, and the owning account index and user id.
     */
    public static class Tags {

        private int AccountIndex;
        private String Code;
        private String NameInChinese;
        private String NameInEnglish;
        private String Picture;
        private String PictureInHomePage;
        private String PictureInHomePageColor;
        private int TagId;
        private long UserId;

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

        public long getUserId() {
            return UserId;
        }

        public void setUserId(long UserId) {
            this.UserId = UserId;
        }
    }
    /**
     * Performance figures for the account. The three fields declared after the accessors belong to
     * it just like those at the top.
     */
    public static class Performance {

        private double AccNav;
        /**
         * Equity-curve points, each an AccNavBean that pairs a value with a long date.
         */
        private List<AccNavBean> AccNavGrs;
        private double BrokerScore;
        private double Equity;
        private int Exceedpt;
        private int Group;
        /**
         * Kept as text, while Equity beside it is a double.
         */
        private String JoinEquity;
        private double MaxDD;
        private double Profit;
        private double ROI;
        private int RankIndex;

        public double getAccNav() {
            return AccNav;
        }

        public void setAccNav(double accNav) {
            AccNav = accNav;
        }

        public List<AccNavBean> getAccNavGrs() {
            return AccNavGrs;
        }

        public void setAccNavGrs(List<AccNavBean> accNavGrs) {
            AccNavGrs = accNavGrs;
        }

        public double getBrokerScore() {
            return BrokerScore;
        }

        public void setBrokerScore(double brokerScore) {
            BrokerScore = brokerScore;
        }

        public double getEquity() {
            return Equity;
        }

        public void setEquity(double equity) {
            Equity = equity;
        }

        public int getExceedpt() {
            return Exceedpt;
        }

        public void setExceedpt(int exceedpt) {
            Exceedpt = exceedpt;
        }

        public int getGroup() {
            return Group;
        }

        public void setGroup(int group) {
            Group = group;
        }

        public String getJoinEquity() {
            return JoinEquity;
        }

        public void setJoinEquity(String joinEquity) {
            JoinEquity = joinEquity;
        }

        public double getMaxDD() {
            return MaxDD;
        }

        public void setMaxDD(double maxDD) {
            MaxDD = maxDD;
        }

        public double getProfit() {
            return Profit;
        }

        public void setProfit(double profit) {
            Profit = profit;
        }

        public double getROI() {
            return ROI;
        }

        public void setROI(double ROI) {
            this.ROI = ROI;
        }

        public int getRankIndex() {
            return RankIndex;
        }

        public void setRankIndex(int rankIndex) {
            RankIndex = rankIndex;
        }

        public int getRankIndexBroker() {
            return RankIndexBroker;
        }

        public void setRankIndexBroker(int rankIndexBroker) {
            RankIndexBroker = rankIndexBroker;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double score) {
            Score = score;
        }

        public long getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(long updateTime) {
            UpdateTime = updateTime;
        }

        /**
         * Declared after their accessors, these fields are ordinary members read and written by
         * the three accessor pairs above.
         */
        private int RankIndexBroker;
        private double Score;
        private long UpdateTime;
    }

    /**
     * One point of the AccNavGrs series: a value and a long date, with no ordering kept by this
     * class.
     */
    public static class AccNavBean {

        private double AccNav;
        private long Date;

        public double getAccNav() {
            return AccNav;
        }

        public void setAccNav(double AccNav) {
            this.AccNav = AccNav;
        }

        public long getDate() {
            return Date;
        }

        public void setDate(long Date) {
            this.Date = Date;
        }
    }

}
