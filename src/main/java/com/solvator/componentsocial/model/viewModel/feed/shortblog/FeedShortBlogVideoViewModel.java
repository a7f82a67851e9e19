/*
 * Short-blog video card, whose only work is setting its own item type.
 */
package com.solvator.componentsocial.model.viewModel.feed.shortblog;

import com.solvator.componentsocial.model.viewModel.feed.base.FeedShortBlogImageBaseViewModel;

public class FeedShortBlogVideoViewModel extends FeedShortBlogImageBaseViewModel {
    public FeedShortBlogVideoViewModel() {
        // Runs after the FeedShortBlogNormalViewModel constructor, so 10000000 set there becomes
        // 10000005.
        itemType = 10000005;
    }
}
