/*
 * Holds a configuration payload as plain fields with getters and setters, grouped into nested bean
 * classes for the app switch, user, region, menu entries and channels. Nothing is computed: each
 * getter returns the stored value or reference and each setter replaces it. Gson's @SerializedName
 * is used once, so under Gson's default naming every other field name is also the key it maps to,
 * and renaming such a field changes which key it reads.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigModel {

    private appSwitchBean appSwitch;
    private String contestUrl;
    /**
     * Starts at Integer.MAX_VALUE, 2147483647. When Gson builds the object through the implicit
     * no-argument constructor and the key is absent, this initializer survives, so a missing key
     * leaves the largest int rather than a limit of 0.
     */
    private int maxFileUploadSize = Integer.MAX_VALUE;
    /**
     * Defaults to true by the same rule, while flag and fb_bind_phone_award have no initializer
     * and read 0 when absent.
     */
    private boolean transaction_notes_display = true;
    private int flag;
    private List<String> webviewWhiteHost;
    private String report_link;
    private int fb_bind_phone_award;
    private RegionBean region;
    private UserBean user;
    /**
     * The list fields start as null, not empty, so callers of getMenus, getChannels and
     * getWebviewWhiteHost must handle null when the key was absent.
     */
    private List<MenusBean> menus;
    private List<ChannelsBean> channels;

    public appSwitchBean getAppSwitch() {
        return appSwitch;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every later caller.
     */
    public List<ChannelsBean> getChannels() {
        return channels;
    }

    public String getContestUrl() {
        return contestUrl;
    }

    public int getFb_bind_phone_award() {
        return fb_bind_phone_award;
    }

    public int getFlag() {
        return flag;
    }

    public int getMaxFileUploadSize() {
        return maxFileUploadSize;
    }

    public List<MenusBean> getMenus() {
        return menus;
    }

    public RegionBean getRegion() {
        return region;
    }

    public String getReport_link() {
        return report_link;
    }

    public UserBean getUser() {
        return user;
    }

    public List<String> getWebviewWhiteHost() {
        return webviewWhiteHost;
    }

    public boolean isTransaction_notes_display() {
        return transaction_notes_display;
    }

    public void setAppSwitch(appSwitchBean appSwitch) {
        this.appSwitch = appSwitch;
    }

    public void setChannels(List<ChannelsBean> channels) {
        this.channels = channels;
    }

    public void setContestUrl(String contestUrl) {
        this.contestUrl = contestUrl;
    }

    public void setFb_bind_phone_award(int fb_bind_phone_award) {
        this.fb_bind_phone_award = fb_bind_phone_award;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setMaxFileUploadSize(int maxFileUploadSize) {
        this.maxFileUploadSize = maxFileUploadSize;
    }

    public void setMenus(List<MenusBean> menus) {
        this.menus = menus;
    }

    public void setRegion(RegionBean region) {
        this.region = region;
    }

    public void setReport_link(String report_link) {
        this.report_link = report_link;
    }

    public void setTransaction_notes_display(boolean transaction_notes_display) {
        this.transaction_notes_display = transaction_notes_display;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setWebviewWhiteHost(List<String> webviewWhiteHost) {
        this.webviewWhiteHost = webviewWhiteHost;
    }

    /**
     * Its one field is public and has no getter; the lowercase class name is also the type in
     * getAppSwitch and setAppSwitch, so renaming it touches both.
     */
    public static class appSwitchBean {
        public boolean partner;

    }

    /**
     * UserBean and RegionBean each carry their own nation field, and nothing here keeps the two in
     * step.
     */
    public static class UserBean {

        private String area;
        private String nation;
        private int uid;
        private String lang;

        public String getArea() {
            return area;
        }

        public String getLang() {
            return lang;
        }

        public String getNation() {
            return nation;
        }

        public int getUid() {
            return uid;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    public static class RegionBean {

        private String country;
        private String nation;

        public String getCountry() {
            return country;
        }

        public String getNation() {
            return nation;
        }


        public void setCountry(String country) {
            this.country = country;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }


    }

    public static class MenusBean {

        private String highlighted;
        private String normal;
        /**
         * Keeps the text "1:1" when the key is absent; the value is stored as a string and never
         * parsed in this class.
         */
        private String scale = "1:1";
        /**
         * Set to false explicitly, the same value a boolean field has anyway.
         */
        private boolean showAnimator = false;
        private String title;


        public String getHighlighted() {
            return highlighted;
        }

        public String getNormal() {
            return normal;
        }

        public String getScale() {
            return scale;
        }

        public String getTitle() {
            return title;
        }

        public boolean isShowAnimator() {
            return showAnimator;
        }


        public void setHighlighted(String highlighted) {
            this.highlighted = highlighted;
        }

        public void setNormal(String normal) {
            this.normal = normal;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public void setShowAnimator(boolean showAnimator) {
            this.showAnimator = showAnimator;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // Covers highlighted, normal and title only; scale and showAnimator do not appear in
            // the output.
            return "MenusBean{" +
                    "highlighted='" + highlighted + '\'' +
                    ", normal='" + normal + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }

    public static class ChannelsBean {

        private String channel_name;
        private String channel_value;
        private String online_version;
        /**
         * app_code is an int and reads 0 when absent, while the name, value, version and switch
         * are kept as strings.
         */
        private int app_code;
        /**
         * switch is a reserved word in Java and cannot be a field name, so the annotation binds
         * the JSON key "switch" to switchX. Unlike the other fields, switchX can be renamed
         * without changing its key.
         */
        @SerializedName("switch")
        private String switchX;

        public int getApp_code() {
            return app_code;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public String getChannel_value() {
            return channel_value;
        }

        public String getOnline_version() {
            return online_version;
        }

        public String getSwitchX() {
            return switchX;
        }

        public void setApp_code(int app_code) {
            this.app_code = app_code;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }

        public void setChannel_value(String channel_value) {
            this.channel_value = channel_value;
        }

        public void setOnline_version(String online_version) {
            this.online_version = online_version;
        }

        public void setSwitchX(String switchX) {
            this.switchX = switchX;
        }
    }

}
