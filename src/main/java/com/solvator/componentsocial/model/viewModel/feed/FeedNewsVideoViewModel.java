/*
 * News feed item like the image variant but tagged 700001; it adds no fields of its own.
 */
package com.solvator.componentsocial.model.viewModel.feed;

import com.solvator.componentsocial.model.viewModel.feed.base.FeedNewsBaseViewModel;

public class FeedNewsVideoViewModel extends FeedNewsBaseViewModel {
    public FeedNewsVideoViewModel() {
        this.itemType = 700001;
    }
}
