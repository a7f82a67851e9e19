/*
 * Blog-based feed item of type 100003 for a trader account, holding broker, net worth, intro and
 * topic id, with profit kept both as a double and as a separate string.
 */
package com.solvator.componentsocial.model.viewModel.feed;

import com.solvator.componentsocial.model.viewModel.feed.base.FeedBlogBaseViewModel;

public class FeedNewTraderViewModel extends FeedBlogBaseViewModel {
    public String account;
    public String profitString;
    public int accountIndex;
    public String broker;
    public String netWorth;
    public double profit;
    public String intro;
    public int topicId;

    public FeedNewTraderViewModel() {
        this.itemType = 100003;
    }
}
