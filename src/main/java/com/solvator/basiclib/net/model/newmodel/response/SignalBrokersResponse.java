/*
 * Mutable data holders for one broker entry: a top-level record with a broker id string, a
 * connection status code, a date string, a rank type and a numeric value. It also holds a nested
 * brand record, which carries its activity, blog, average score, account count and supervision
 * list, and a nested broker record with a name, icon strings, a social user id and a tag string.
 * Every member is a private field with a plain getter and setter. Nothing validates, converts or
 * copies values, so getters hand back the same references that were set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * Unset fields keep Java defaults: null for brand, broker, brokerId and ondate, 0 for
 * connectStatus and rankType, and 0.0 for value. A caller therefore cannot tell a missing number
 * from a real zero.
 */
public class SignalBrokersResponse {

    private BrandBean brand;
    private BrokerBean broker;
    /**
     * Kept as a String, while BrokerBean keeps its own BrokerId as a double, and nothing here
     * keeps the two equal. Matching them needs an explicit conversion: the double 123.0 turns into
     * the text "123.0", not "123".
     */
    private String brokerId;
    private int connectStatus;
    /**
     * Kept as raw text, and no date parsing happens in this class.
     */
    private String ondate;
    private int rankType;
    private double value;

    public BrandBean getBrand() {
        return brand;
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }

    public BrokerBean getBroker() {
        return broker;
    }

    public void setBroker(BrokerBean broker) {
        this.broker = broker;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public String getOndate() {
        return ondate;
    }

    public void setOndate(String ondate) {
        this.ondate = ondate;
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /**
     * Field names start with a capital letter and match their parameter names, so each setter
     * needs "this." to reach the field. Without it, the assignment would only write the parameter
     * back to itself.
     */
    public static class BrandBean {

        private ActivityBean Activity;
        private int AuthStatus;
        private String Avatar;
        private BlogBean Blog;
        private int BrandInfoId;
        private String BrandName;
        /**
         * A double, so an average such as 4.5 keeps its fraction, and an unset score reads as 0.0.
         */
        private double EvaluationAvgScore;
        private int RealAccountCount;
        /**
         * Stored by reference: getSupervision returns the same list that was set, so changes made
         * through it are seen by every holder of this BrandBean. It stays null when never set.
         */
        private List<String> Supervision;

        public ActivityBean getActivity() {
            return Activity;
        }

        public void setActivity(ActivityBean Activity) {
            this.Activity = Activity;
        }

        public int getAuthStatus() {
            return AuthStatus;
        }

        public void setAuthStatus(int AuthStatus) {
            this.AuthStatus = AuthStatus;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public BlogBean getBlog() {
            return Blog;
        }

        public void setBlog(BlogBean Blog) {
            this.Blog = Blog;
        }

        public int getBrandInfoId() {
            return BrandInfoId;
        }

        public void setBrandInfoId(int BrandInfoId) {
            this.BrandInfoId = BrandInfoId;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public double getEvaluationAvgScore() {
            return EvaluationAvgScore;
        }

        public void setEvaluationAvgScore(double EvaluationAvgScore) {
            this.EvaluationAvgScore = EvaluationAvgScore;
        }

        public int getRealAccountCount() {
            return RealAccountCount;
        }

        public void setRealAccountCount(int RealAccountCount) {
            this.RealAccountCount = RealAccountCount;
        }

        public List<String> getSupervision() {
            return Supervision;
        }

        public void setSupervision(List<String> Supervision) {
            this.Supervision = Supervision;
        }
    }

    /**
     * A static nested class, so it can be created without any SignalBrokersResponse instance. In
     * this file it is reached only through BrandBean.getActivity.
     */
    public static class ActivityBean {

        private String ActivityName;
        /**
         * Both this BlogId and BlogBean's Id are String references, so compare them with equals
         * rather than ==.
         */
        private String BlogId;
        private String Id;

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

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }
    }

    /**
     * Reached from BrandBean.getBlog. Score is a double and EvaluationType an int code, and
     * neither is range-checked here.
     */
    public static class BlogBean {

        private int EvaluationType;
        private String Id;
        private String Intro;
        private String NickName;
        private double Score;

        public int getEvaluationType() {
            return EvaluationType;
        }

        public void setEvaluationType(int EvaluationType) {
            this.EvaluationType = EvaluationType;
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

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }
    }

    /**
     * BigIconURL and IconURL are separate strings that may each be null when unset, so a caller
     * choosing one of them has to check both.
     */
    public static class BrokerBean {

        private String BigIconURL;
        private double BrokerId;
        private String IconURL;
        private String Name;
        private int SocialUserId;
        /**
         * A single String rather than a list, so any splitting into separate tags is left to
         * callers.
         */
        private String TagStr;

        public String getBigIconURL() {
            return BigIconURL;
        }

        public void setBigIconURL(String BigIconURL) {
            this.BigIconURL = BigIconURL;
        }

        public double getBrokerId() {
            return BrokerId;
        }

        public void setBrokerId(double BrokerId) {
            this.BrokerId = BrokerId;
        }

        public String getIconURL() {
            return IconURL;
        }

        public void setIconURL(String IconURL) {
            this.IconURL = IconURL;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getSocialUserId() {
            return SocialUserId;
        }

        public void setSocialUserId(int SocialUserId) {
            this.SocialUserId = SocialUserId;
        }

        public String getTagStr() {
            return TagStr;
        }

        public void setTagStr(String TagStr) {
            this.TagStr = TagStr;
        }
    }
}
