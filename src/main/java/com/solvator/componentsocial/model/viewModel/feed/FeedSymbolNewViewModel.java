/*
 * Long-blog feed item tagged 700004 in its constructor, with no fields beyond the base class.
 */
package com.solvator.componentsocial.model.viewModel.feed;

import com.solvator.componentsocial.model.viewModel.feed.longblog.FeedLongBlogNormalViewModel;

public class FeedSymbolNewViewModel extends FeedLongBlogNormalViewModel {
    public FeedSymbolNewViewModel() {
        this.itemType = 700004;
    }
}
