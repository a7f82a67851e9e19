/*
 * Long-blog image feed item whose constructor sets the inherited itemType to 900001; it adds no
 * fields.
 */
package com.solvator.componentsocial.model.viewModel.feed;

import com.solvator.componentsocial.model.viewModel.feed.base.FeedLongBlogImageBaseViewModel;

public class FeedIdSingleImageModel extends FeedLongBlogImageBaseViewModel {
    public FeedIdSingleImageModel() {
        this.itemType = 900001;
    }
}
