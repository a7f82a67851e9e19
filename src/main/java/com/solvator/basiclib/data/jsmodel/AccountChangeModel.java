/*
 * Plain getter and setter bean in three nesting levels matching the documented JSON shape, so a
 * JSON library can fill or serialize it by field name.
 */
package com.solvator.basiclib.data.jsmodel;

/**
 * 发给网页的切换账户消息：{"detail":{"code":..., "data":{"account":..., "index":...}}}
 */
public class AccountChangeModel {

    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Static nested classes, so each level can be built without an instance of the enclosing one.
     */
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

            private String account;
            /**
             * An unset index stays 0, while unset code, account and data stay null.
             */
            private int index;

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }
        }
    }
}
