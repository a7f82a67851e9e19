/*
 * The constructor sets the inherited itemType to 2 for this user card.
 */
package com.solvator.componentsocial.model.viewModel.feed;

import com.solvator.componentsocial.model.viewModel.feed.base.FeedBurryModel;
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedRecommendUserWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     描述  : 推荐用户卡片
 * </pre>
 */
public class FeedRecommendUserViewModel extends FeedBurryModel {

    /**
     * Starts as an empty ArrayList, not null, so callers can add user wrappers right away.
     */
    public List<FeedRecommendUserWrapper> userList = new ArrayList<>();

    public FeedRecommendUserViewModel() {
        this.itemType = 2;
    }
}
