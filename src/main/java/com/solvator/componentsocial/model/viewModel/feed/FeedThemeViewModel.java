/*
 * The constructor sets the inherited itemType to 6 for this theme card.
 */
package com.solvator.componentsocial.model.viewModel.feed;

import com.solvator.componentsocial.model.viewModel.feed.base.FeedBurryModel;
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedRelatedThemeWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     描述  : 主题推荐卡片
 * </pre>
 */
public class FeedThemeViewModel extends FeedBurryModel {

    /**
     * Starts as an empty ArrayList, not null, so callers can add theme wrappers right away.
     */
    public List<FeedRelatedThemeWrapper> themeList = new ArrayList<>();

    public FeedThemeViewModel() {
        this.itemType = 6;
    }
}
