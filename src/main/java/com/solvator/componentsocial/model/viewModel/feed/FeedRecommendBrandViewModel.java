/*
 * The constructor sets the inherited itemType to 5, so every new card carries that tag.
 */
package com.solvator.componentsocial.model.viewModel.feed;

import com.solvator.componentsocial.model.viewModel.feed.base.FeedBurryModel;
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedRecommendBrandWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     描述  : 推荐券商卡片
 * </pre>
 */
public class FeedRecommendBrandViewModel extends FeedBurryModel {
    /**
     * Starts as an empty ArrayList, not null, so callers can add brand wrappers right away.
     */
    public List<FeedRecommendBrandWrapper> brandList = new ArrayList<>();

    public FeedRecommendBrandViewModel() {
        this.itemType = 5;
    }
}
