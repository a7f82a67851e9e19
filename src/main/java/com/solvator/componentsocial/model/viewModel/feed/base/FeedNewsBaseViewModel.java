/*
 * Abstract base for news items, carrying subtitle, intro, cover, one image and hot comments on top
 * of the common feed fields.
 */
package com.solvator.componentsocial.model.viewModel.feed.base;

import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedHotCommentWrapper;
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedImageWrapper;

public abstract class FeedNewsBaseViewModel extends FeedBaseViewModel {
    /**
     * Unlike the blog models, these three strings have no initial value and stay null until set.
     */
    public String subTitle;
    public String intro;
    public String cover;
    public FeedImageWrapper imageWrapper = new FeedImageWrapper();
    public FeedHotCommentWrapper hotCommentWrapper = new FeedHotCommentWrapper();
}
