/*
 * Groups the blocks a blog card is built from: hat, author head, bottom counts, brand, labels, hot
 * comments and jaw, each held in its own wrapper object and extended by the short-blog and
 * long-blog models.
 */
package com.solvator.componentsocial.model.viewModel.feed.base;

import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedBottomWrapper;
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedBrandWrapper;
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedHatWrapper;
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedHeadWrapper;
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedHotCommentWrapper;
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedJawWrapper;
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedLabelWrapper;

/**
 * @description : Blog相关的基类
 */
public class FeedBlogBaseViewModel extends FeedBaseViewModel {

    /**
     * Every wrapper is created with the instance, so code filling a card can set nested fields at
     * once without null checks.
     */
    public FeedHatWrapper hatWrapper = new FeedHatWrapper();
    public FeedHeadWrapper headWrapper = new FeedHeadWrapper();
    public FeedBottomWrapper bottomWrapper = new FeedBottomWrapper();
    public FeedBrandWrapper brandWrapper = new FeedBrandWrapper();
    public FeedLabelWrapper labelWrapper = new FeedLabelWrapper();
    public FeedHotCommentWrapper hotCommentWrapper = new FeedHotCommentWrapper();
    public FeedJawWrapper jawWrapper = new FeedJawWrapper();

}
