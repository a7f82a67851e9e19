/*
 * Wraps a nested result object that holds one url string; getResult returns null until a result is
 * set, so callers must check it before reading the url.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class UploadImgResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
