package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * One page of the trader leaderboard (api/v2/tactics/rank/traderList). The rows keep the server's
 * capitalised names as public fields, which is how the leaderboard presenter reads them.
 */
public class TraderLeaderboardBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        public int UserID;
        public int AccountIndex;
        public int BrokerID;
        public String Avatar;
        public String NickName;
        public String BrokerName;
        public List<Double> XAxisValueSmall;
        public List<String> YAxisValueSmall;
        public double Score;
        public double Money;
        public double FactorProfitEquity;
        public double Pips;
        public int OrderCount;
        public int FanCount;
        public boolean IsFree;
        public boolean IsFollowing;
        public PriceListBean PriceList;
    }

    public static class PriceListBean {
        public PriceBean month;
    }

    public static class PriceBean {
        public String sourcePrice;
        public String rebatePrice;
    }
}
