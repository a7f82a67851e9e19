/*
 * Built on the same long-blog image base, this item is tagged with type 900000 and adds no fields.
 */
package com.solvator.componentsocial.model.viewModel.feed;

import com.solvator.componentsocial.model.viewModel.feed.base.FeedLongBlogImageBaseViewModel;

public class FeedIdTextViewModel extends FeedLongBlogImageBaseViewModel {

    public FeedIdTextViewModel() {
        this.itemType = 900000;
    }
}
