/*
 * Long-blog card with title, intro and subtitle text, and the base for the long-blog media cards.
 */
package com.solvator.componentsocial.model.viewModel.feed.longblog;

import com.solvator.componentsocial.model.viewModel.feed.base.FeedBlogBaseViewModel;

public class FeedLongBlogNormalViewModel extends FeedBlogBaseViewModel {
    public String title = "";
    public String intro = "";
    public String subTitle = "";

    public FeedLongBlogNormalViewModel() {
        // Subclass constructors run after this one and overwrite this value with their own.
        itemType = 10000100;
    }
}
