/*
 * Data record on top of FMLogBaseData.HttpLog that keeps the url and request body of one HTTP
 * call; both fields start null and change only through the setters.
 */
package com.solvator.basiclib.sdkwrap.log;

import com.solvator.logsdk.config.FMLogBaseData;

/**
 * 记录网络接口地址;HTTP input
 * 
 */

public class FMLogRequestData extends FMLogBaseData.HttpLog {

    private String url;

    private String requestBody;

    /**
     * @return 返回的 url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @return requestBody
     */
    public String getRequestBody() {
        return requestBody;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

}
