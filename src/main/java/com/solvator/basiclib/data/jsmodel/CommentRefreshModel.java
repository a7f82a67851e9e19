/*
 * Same two-level detail/data bean layout as the account change message, with a single int
 * refreshCode in data; field names carry the JSON keys.
 */
package com.solvator.basiclib.data.jsmodel;

/**
 * 发给网页的消息：{"detail":{"code":..., "data":{"refreshCode":...}}}
 */
public class CommentRefreshModel {

    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean {

        private String code;
        private DataBean data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * If never set, refreshCode stays 0, while unset code and data stay null, so a
             * consumer sees null rather than an empty object.
             */
            private int refreshCode;

            public int getRefreshCode() {
                return refreshCode;
            }

            public void setRefreshCode(int refreshCode) {
                this.refreshCode = refreshCode;
            }
        }
    }
}
