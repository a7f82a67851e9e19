/*
 * Holds a list of region entries, each with a name, a twoCode string and a long code, through
 * plain getters and setters with no validation.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class RegionModel {
    /**
     * Null until setRegionItem runs, and the getter hands back this same list, so changes made
     * through it show up here.
     */
    private List<RegionItemBean> regionItem;

    public List<RegionItemBean> getRegionItem() {
        return regionItem;
    }

    public void setRegionItem(List<RegionItemBean> regionItem) {
        this.regionItem = regionItem;
    }

    public static class RegionItemBean {
        private String name;
        private String twoCode;
        /**
         * Kept as a long, so codes above 2,147,483,647 fit; it reads 0 when never set.
         */
        private long code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTwoCode() {
            return twoCode;
        }

        public void setTwoCode(String twoCode) {
            this.twoCode = twoCode;
        }

        public long getCode() {
            return code;
        }

        public void setCode(long code) {
            this.code = code;
        }
    }
}
