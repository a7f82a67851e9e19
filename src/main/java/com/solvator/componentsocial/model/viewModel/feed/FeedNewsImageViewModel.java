/*
 * News feed item built on the news base, tagged 700000 in its constructor, with no added fields.
 */
package com.solvator.componentsocial.model.viewModel.feed;

import com.solvator.componentsocial.model.viewModel.feed.base.FeedNewsBaseViewModel;

public class FeedNewsImageViewModel extends FeedNewsBaseViewModel {
    public FeedNewsImageViewModel() {
        this.itemType = 700000;
    }


}
