/*
 * Abstract base for long-blog cards that show media, adding a cover and an image list to the
 * long-blog text fields.
 */
package com.solvator.componentsocial.model.viewModel.feed.base;

import com.solvator.componentsocial.model.viewModel.feed.longblog.FeedLongBlogNormalViewModel;
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedImageWrapper;

import java.util.ArrayList;

public abstract class FeedLongBlogImageBaseViewModel extends FeedLongBlogNormalViewModel {
    //封面图
    public String cover = "";
    /**
     * Starts empty, not null, so entries can be added directly.
     */
    public ArrayList<FeedImageWrapper> imageList = new ArrayList<>();
}
