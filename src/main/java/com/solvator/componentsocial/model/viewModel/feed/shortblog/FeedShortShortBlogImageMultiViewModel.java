/*
 * Short-blog image card, whose only work is setting its own item type.
 */
package com.solvator.componentsocial.model.viewModel.feed.shortblog;

import com.solvator.componentsocial.model.viewModel.feed.base.FeedShortBlogImageBaseViewModel;

public class FeedShortShortBlogImageMultiViewModel extends FeedShortBlogImageBaseViewModel {
    public FeedShortShortBlogImageMultiViewModel() {
        // Runs after the FeedShortBlogNormalViewModel constructor, so 10000000 set there becomes
        // 10000004.
        itemType = 10000004;
    }
}
