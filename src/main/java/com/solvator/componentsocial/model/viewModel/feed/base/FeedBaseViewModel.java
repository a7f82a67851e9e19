/*
 * Base feed view model that adds a common wrapper and a content type to the tracking fields every
 * feed item inherits.
 */
package com.solvator.componentsocial.model.viewModel.feed.base;

import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedCommonWrapper;

public class FeedBaseViewModel extends FeedBurryModel {
    public FeedCommonWrapper commonWrapper = new FeedCommonWrapper();
    public int contentType;
}
