/*
 * Blog-based feed item of type 100004 for a trade, holding account, symbol, price, lots, follower
 * figures, broker and follower avatars, mostly as strings.
 */
package com.solvator.componentsocial.model.viewModel.feed;

import com.solvator.componentsocial.model.viewModel.feed.base.FeedBlogBaseViewModel;

import java.util.ArrayList;

public class FeedTradeDynamicViewModel extends FeedBlogBaseViewModel {
    public String account;
    public String profitString;
    public String symbol;
    public String price;
    public String lots;
    /**
     * A boxed Double that stays null until set, so unboxing an unset value throws
     * NullPointerException.
     */
    public Double profit;
    public int accountIndex;
    public String followerCount;
    public String followerProfit;
    public String broker;
    public ArrayList<String> avatarList = new ArrayList<>();
    public int topicId;

    public FeedTradeDynamicViewModel() {
        this.itemType = 100004;
    }
}
