/*
 * Long-blog image feed item tagged 900003 in its constructor; it declares no fields of its own.
 */
package com.solvator.componentsocial.model.viewModel.feed;

import com.solvator.componentsocial.model.viewModel.feed.base.FeedLongBlogImageBaseViewModel;

public class FeedIdTripleImageModel extends FeedLongBlogImageBaseViewModel {

    public FeedIdTripleImageModel() {
        this.itemType = 900003;
    }
}
