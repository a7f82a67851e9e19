/*
 * Models an account summary with an asset block, timezone, numeric code, message and identity at
 * the top level, plus a nested DataBean that repeats the asset and timezone pair. AssetBean holds
 * eight double figures, IdentityBean holds one account string, and the outer class just stores
 * references to them. Nothing links the top-level asset and timezone to the copies inside data, so
 * a reader must choose which one it uses.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class AccountSummaryResponse {
    private AssetBean asset;
    private String timezone;
    /**
     * code is a primitive int, so when it is never set it reads as 0, which cannot be told apart
     * from an explicit 0.
     */
    private int code;
    private DataBean data;
    private String message;
    private IdentityBean identity;

    public AssetBean getAsset() {
        return asset;
    }

    public void setAsset(AssetBean asset) {
        this.asset = asset;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    public IdentityBean getIdentity() {
        return identity;
    }

    public void setIdentity(IdentityBean identity) {
        this.identity = identity;
    }

    /**
     * DataBean repeats the asset and timezone fields of the outer class. The two copies are
     * independent, and either may be null while the other is filled.
     */
    public static class DataBean {
        private AssetBean asset;
        private String timezone;

        public AssetBean getAsset() {
            return asset;
        }

        public void setAsset(AssetBean asset) {
            this.asset = asset;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }
    }

    public static class IdentityBean {
        private String account;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }

    /**
     * AssetBean fields are primitive doubles, so a missing figure reads as 0.0 rather than null.
     * No method derives one figure from another; for example, equity is stored, not computed from
     * balance and profit.
     */
    public static class AssetBean {
        private double grossProfit;
        private double balance;
        private double credit;
        private double margin;
        private double marginFree;
        private double equity;
        private double profit;
        private double volume;

        public double getGrossProfit() {
            return grossProfit;
        }

        public void setGrossProfit(double grossProfit) {
            this.grossProfit = grossProfit;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getCredit() {
            return credit;
        }

        public void setCredit(double credit) {
            this.credit = credit;
        }

        public double getMargin() {
            return margin;
        }

        public void setMargin(double margin) {
            this.margin = margin;
        }

        public double getMarginFree() {
            return marginFree;
        }

        public void setMarginFree(double marginFree) {
            this.marginFree = marginFree;
        }

        public double getEquity() {
            return equity;
        }

        public void setEquity(double equity) {
            this.equity = equity;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }
    }
}
