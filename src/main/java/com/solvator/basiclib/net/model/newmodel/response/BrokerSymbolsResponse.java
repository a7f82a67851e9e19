package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.data.viewmodel.symbol.BrokerSymbol;

import java.util.List;

public class BrokerSymbolsResponse {
    private boolean success;
    private DataBean data;
    private String message;
    private ImGroupSettingBean imGroupSetting;
    private int authStatus;
    private RankDataBean rankData;
    private int brandType;
    private TradeQuoteSettingBean tradeQuoteSetting;
    private VisitorInfoBean visitorInfo;
    private String image;
    private String mainLink;
    private int imageWidth;
    private int imageHeight;
    private String url;
    private int statusCode;
    private List<BrokerSymbol> items;
    private int code;
    private String mT4ServerName;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ImGroupSettingBean getImGroupSetting() {
        return imGroupSetting;
    }

    public void setImGroupSetting(ImGroupSettingBean imGroupSetting) {
        this.imGroupSetting = imGroupSetting;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public RankDataBean getRankData() {
        return rankData;
    }

    public void setRankData(RankDataBean rankData) {
        this.rankData = rankData;
    }

    public int getBrandType() {
        return brandType;
    }

    public void setBrandType(int brandType) {
        this.brandType = brandType;
    }

    public TradeQuoteSettingBean getTradeQuoteSetting() {
        return tradeQuoteSetting;
    }

    public void setTradeQuoteSetting(TradeQuoteSettingBean tradeQuoteSetting) {
        this.tradeQuoteSetting = tradeQuoteSetting;
    }

    public VisitorInfoBean getVisitorInfo() {
        return visitorInfo;
    }

    public void setVisitorInfo(VisitorInfoBean visitorInfo) {
        this.visitorInfo = visitorInfo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMainLink() {
        return mainLink;
    }

    public void setMainLink(String mainLink) {
        this.mainLink = mainLink;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public List<BrokerSymbol> getItems() {
        return items;
    }

    public void setItems(List<BrokerSymbol> items) {
        this.items = items;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMT4ServerName() {
        return mT4ServerName;
    }

    public void setMT4ServerName(String mT4ServerName) {
        this.mT4ServerName = mT4ServerName;
    }

    public static class DataBean {
        private String image;
        private String mainLink;
        private int imageWidth;
        private int imageHeight;
        private String url;
        private ImGroupSettingBean imGroupSetting;
        private int authStatus;
        private RankDataBean rankData;
        private int brandType;
        private TradeQuoteSettingBean tradeQuoteSetting;
        private VisitorInfoBean visitorInfo;
        private int statusCode;
        private List<Object> items;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMainLink() {
            return mainLink;
        }

        public void setMainLink(String mainLink) {
            this.mainLink = mainLink;
        }

        public int getImageWidth() {
            return imageWidth;
        }

        public void setImageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
        }

        public int getImageHeight() {
            return imageHeight;
        }

        public void setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public ImGroupSettingBean getImGroupSetting() {
            return imGroupSetting;
        }

        public void setImGroupSetting(ImGroupSettingBean imGroupSetting) {
            this.imGroupSetting = imGroupSetting;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public RankDataBean getRankData() {
            return rankData;
        }

        public void setRankData(RankDataBean rankData) {
            this.rankData = rankData;
        }

        public int getBrandType() {
            return brandType;
        }

        public void setBrandType(int brandType) {
            this.brandType = brandType;
        }

        public TradeQuoteSettingBean getTradeQuoteSetting() {
            return tradeQuoteSetting;
        }

        public void setTradeQuoteSetting(TradeQuoteSettingBean tradeQuoteSetting) {
            this.tradeQuoteSetting = tradeQuoteSetting;
        }

        public VisitorInfoBean getVisitorInfo() {
            return visitorInfo;
        }

        public void setVisitorInfo(VisitorInfoBean visitorInfo) {
            this.visitorInfo = visitorInfo;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public List<Object> getItems() {
            return items;
        }

        public void setItems(List<Object> items) {
            this.items = items;
        }

        public static class ImGroupSettingBean {
            private boolean enable;

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }
        }

        public static class RankDataBean {
            private List<Object> rankName;
            private List<Object> rankDes;
            private int urlType;
            private String value;

            public List<Object> getRankName() {
                return rankName;
            }

            public void setRankName(List<Object> rankName) {
                this.rankName = rankName;
            }

            public List<Object> getRankDes() {
                return rankDes;
            }

            public void setRankDes(List<Object> rankDes) {
                this.rankDes = rankDes;
            }

            public int getUrlType() {
                return urlType;
            }

            public void setUrlType(int urlType) {
                this.urlType = urlType;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class TradeQuoteSettingBean {
            private List<Object> symbolItems;

            public List<Object> getSymbolItems() {
                return symbolItems;
            }

            public void setSymbolItems(List<Object> symbolItems) {
                this.symbolItems = symbolItems;
            }
        }

        public static class VisitorInfoBean {
            private List<Object> items;
            private int totalCount;

            public List<Object> getItems() {
                return items;
            }

            public void setItems(List<Object> items) {
                this.items = items;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }
        }
    }

    public static class ImGroupSettingBean {
        private boolean enable;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }

    public static class RankDataBean {
        private List<Object> rankName;
        private List<Object> rankDes;
        private int urlType;
        private String value;

        public List<Object> getRankName() {
            return rankName;
        }

        public void setRankName(List<Object> rankName) {
            this.rankName = rankName;
        }

        public List<Object> getRankDes() {
            return rankDes;
        }

        public void setRankDes(List<Object> rankDes) {
            this.rankDes = rankDes;
        }

        public int getUrlType() {
            return urlType;
        }

        public void setUrlType(int urlType) {
            this.urlType = urlType;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class TradeQuoteSettingBean {
        private List<Object> symbolItems;

        public List<Object> getSymbolItems() {
            return symbolItems;
        }

        public void setSymbolItems(List<Object> symbolItems) {
            this.symbolItems = symbolItems;
        }
    }

    public static class VisitorInfoBean {
        private List<Object> items;
        private int totalCount;

        public List<Object> getItems() {
            return items;
        }

        public void setItems(List<Object> items) {
            this.items = items;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
