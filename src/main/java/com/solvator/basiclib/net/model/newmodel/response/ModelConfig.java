/*
 * Holds a configuration deserialized with Gson: a version, a default tab key, a list of modules
 * under the JSON key "m", a list of channels under "r", and a host list for web views under
 * "webviewWhiteHost". Each module carries an ExtraBean whose int fields act as switches, read
 * through boolean helpers. Every class here implements Serializable, so the whole object graph can
 * be written with Java serialization.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ModelConfig implements Serializable {

    public String version;
    public String defaultTabKey;
    @SerializedName("m")
    public List<ModelBean> modelList;

    @SerializedName("r")
    public List<ReviewChannel> channelList;

    @SerializedName("webviewWhiteHost")
    public WhiteHost whiteHost;

    /**
     * One module entry; key, name and the two image URLs are kept as given, and extra stays null
     * when the entry has no extra object.
     */
    public static class ModelBean implements Serializable {

        public String key;
        public String name;
        public String normalImageUrl;
        public String selectedImageUrl;
        public int s;
        public ExtraBean extra;

        /**
         * Each int switch counts as on only when it equals 1; 0, a missing key (which leaves the
         * default 0), or any other value such as 2 reads as off.
         */
        public static class ExtraBean implements Serializable {
            public int member;
            public int withdrawAndDeposit;
            //推广
            public int promotion;
            public int copyTrade;
            //即时奖励
            public int instantRewards;

            public int markets;

            //资讯
            public int news;

            //通知
            public int notification;

            public int profile;

            public int liveEnable;

            public int im;

            public boolean isWithdrawAndDeposit() {
                return withdrawAndDeposit == 1;
            }

            public boolean isShowMember() {
                return member == 1;
            }

            public boolean isShowPromotion() {
                return promotion == 1;
            }


            public boolean isShowCopyTrade() {
                return copyTrade == 1;
            }


            public boolean isShowRewards() {
                return instantRewards == 1;
            }


            public boolean isShowMarkets() {
                return markets == 1;
            }

            public boolean isShowNews() {
                return news == 1;
            }

            public boolean isShowNotification() {
                return notification == 1;
            }

            public boolean isShowProfile() {
                return profile == 1;
            }

            public boolean isShowLive() {
                return liveEnable == 1;
            }

            public boolean isShowIm() {
                return im == 1;
            }

            @Override
            public String toString() {
                return "ExtraBean{" +
                        "member=" + member +
                        ", withdrawAndDeposit=" + withdrawAndDeposit +
                        ", promotion=" + promotion +
                        ", copyTrade=" + copyTrade +
                        ", instantRewards=" + instantRewards +
                        ", markets=" + markets +
                        ", news=" + news +
                        ", notification=" + notification +
                        ", profile=" + profile +
                        ", liveEnable=" + liveEnable +
                        ", im=" + im +
                        '}';
            }
        }
    }

    /**
     * Host filter settings for web views, kept as they arrive; enable stays an int, and this class
     * never turns it into a boolean.
     */
    public static class WhiteHost implements Serializable {
        public int enable;
        public List<String> list;
    }

    public static class ReviewChannel implements Serializable {
        public String name;
        public int value;

        /**
         * Like the ExtraBean switches, this is true only when value is exactly 1.
         */
        public boolean getMarketState() {
            return value == 1;
        }
    }
}
