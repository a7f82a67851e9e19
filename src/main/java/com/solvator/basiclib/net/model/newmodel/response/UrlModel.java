/*
 * Holds one url with a code and message, display options (background, prefetch and showTitle) and
 * a list of named urls. Only the nested RequestUrlBean uses Gson's @SerializedName to map a JSON
 * key to a field with a different name. The class has no logic beyond accessors.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @desc 获取url链接model
 */

public class UrlModel {

    private String url;
    private int code;
    private String msg;
    private String background;
    private boolean prefetch;
    private List<RequestUrlBean> requestUrl;
    /**
     * Starts true, unlike prefetch, which starts false. An object built through the constructor
     * keeps true unless something sets it.
     */
    private boolean showTitle = true;

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public boolean isPrefetch() {
        return prefetch;
    }

    /**
     * Returns the same field as isPrefetch; both names read one value.
     */
    public boolean getPrefetch() {
        return prefetch;
    }

    public void setPrefetch(boolean prefetch) {
        this.prefetch = prefetch;
    }

    public List<RequestUrlBean> getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(List<RequestUrlBean> requestUrl) {
        this.requestUrl = requestUrl;
    }


    /**
     * Pairs a name with a url. The url is stored in urlX but mapped to the JSON key "url".
     */
    public static class RequestUrlBean {

        private String name;
        /**
         * Gson reads and writes the key "url" into this field. Renaming urlX does not change the
         * key, but editing the annotation does.
         */
        @SerializedName("url")
        private String urlX;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrlX() {
            return urlX;
        }

        public void setUrlX(String urlX) {
            this.urlX = urlX;
        }

    }


}
