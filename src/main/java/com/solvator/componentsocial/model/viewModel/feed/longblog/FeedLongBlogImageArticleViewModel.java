/*
 * Long-blog article card with media, whose only work is setting its own item type.
 */
package com.solvator.componentsocial.model.viewModel.feed.longblog;

import com.solvator.componentsocial.model.viewModel.feed.base.FeedLongBlogImageBaseViewModel;

public class FeedLongBlogImageArticleViewModel extends FeedLongBlogImageBaseViewModel {
    public FeedLongBlogImageArticleViewModel() {
        // Runs after the FeedLongBlogNormalViewModel constructor, so 10000100 set there becomes
        // 10000106.
        itemType = 10000106;
    }
}
