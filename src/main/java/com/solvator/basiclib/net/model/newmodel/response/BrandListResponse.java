/*
 * Pairs a show-pop flag with a list of broker items, each holding ids, a title, a broker name and
 * a logo string. The list is stored and returned as the same reference, so callers share it.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class BrandListResponse {
    private boolean isShowPop;
    private List<ItemsBean> items;

    public boolean isShowPop() {
        return isShowPop;
    }

    /**
     * setShowPop and setIsShowPop both write the one isShowPop field, and isShowPop() and
     * isIsShowPop() both read it, so either pair sees what the other set; it is false until set.
     */
    public void setShowPop(boolean isShowPop) {
        this.isShowPop = isShowPop;
    }

    public boolean isIsShowPop() {
        return isShowPop;
    }

    public void setIsShowPop(boolean isShowPop) {
        this.isShowPop = isShowPop;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * The int ids brokerId and labelId default to 0 when never set.
     */
    public static class ItemsBean {
        private int brokerId;
        private String title;
        private String brokerName;
        private String logo;
        private int labelId;

        public int getLabelId() {
            return labelId;
        }

        public void setLabelId(int labelId) {
            this.labelId = labelId;
        }

        public int getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(int brokerId) {
            this.brokerId = brokerId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBrokerName() {
            return brokerName;
        }

        public void setBrokerName(String brokerName) {
            this.brokerName = brokerName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
