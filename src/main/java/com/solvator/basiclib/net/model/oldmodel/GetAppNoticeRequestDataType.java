/*
 * Holds an int requestType and a nested GetAppNoticeRequestData with two strings, androidMarket
 * and appVersion. Callers fill both levels through setters, because no constructor sets anything.
 */
package com.solvator.basiclib.net.model.oldmodel;

public class GetAppNoticeRequestDataType {
    private int requestType;
    /**
     * requestData reads null until setRequestData is called, and the nested strings stay null
     * until their own setters run.
     */
    private GetAppNoticeRequestData requestData;

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public GetAppNoticeRequestData getRequestData() {
        return requestData;
    }

    public void setRequestData(GetAppNoticeRequestData requestData) {
        this.requestData = requestData;
    }

    public static class GetAppNoticeRequestData {
        private String androidMarket;
        private String appVersion;

        public String getAndroidMarket() {
            return androidMarket;
        }

        public void setAndroidMarket(String androidMarket) {
            this.androidMarket = androidMarket;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }
    }
}
