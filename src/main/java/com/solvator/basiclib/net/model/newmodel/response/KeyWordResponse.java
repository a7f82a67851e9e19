/*
 * Holds a keyword with its link data, an int link type and an optional nested extra bean of two
 * strings, icon and color.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class KeyWordResponse {
    private String keyword;
    private String linkData;
    /**
     * An unchecked int; when unset it reads 0, which cannot be told apart from a 0 that was
     * actually set.
     */
    private int linkType;
    /**
     * Null when never set, so callers must check it before reading icon or color.
     */
    private ExtraBean extra;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLinkData() {
        return linkData;
    }

    public void setLinkData(String linkData) {
        this.linkData = linkData;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public static class ExtraBean {
        private String icon;
        private String color;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
