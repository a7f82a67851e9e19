/*
 * Plain short-blog card with a broker comment block and an intro, and the base for short blogs
 * with pictures or video.
 */
package com.solvator.componentsocial.model.viewModel.feed.shortblog;

import com.solvator.componentsocial.model.viewModel.feed.base.FeedBlogBaseViewModel;
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedBrokerCommentWrapper;

/**
 * @description : 普通的微博展示，带头部
 */

public class FeedShortBlogNormalViewModel extends FeedBlogBaseViewModel {
    /**
     * Created with the instance, so it is non-null even when a post has no broker comment.
     */
    public FeedBrokerCommentWrapper brokerCommentWrapper = new FeedBrokerCommentWrapper();
    public String intro = "";

    public FeedShortBlogNormalViewModel() {
        // The image and video subclasses overwrite this value in their own constructors.
        itemType = 10000000;
    }

}
