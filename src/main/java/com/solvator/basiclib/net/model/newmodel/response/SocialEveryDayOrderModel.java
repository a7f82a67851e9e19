/*
 * Holds a list of time/value points, both kept as strings.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SocialEveryDayOrderModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String time;
        /**
         * Stored as a String, so callers must parse it before summing, e.g. Integer.parseInt("7")
         * gives 7, while a null value throws NumberFormatException.
         */
        private String value;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
