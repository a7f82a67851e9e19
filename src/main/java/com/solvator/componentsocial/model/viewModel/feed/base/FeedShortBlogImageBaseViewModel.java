/*
 * Abstract base for short blogs with pictures or video, adding an image list to the normal
 * short-blog fields.
 */
package com.solvator.componentsocial.model.viewModel.feed.base;

import com.solvator.componentsocial.model.viewModel.feed.shortblog.FeedShortBlogNormalViewModel;
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedImageWrapper;

import java.util.ArrayList;

/**
 * @description : 图片/视频微博内容基类
 */
public abstract class FeedShortBlogImageBaseViewModel extends FeedShortBlogNormalViewModel {
    /**
     * Initialised empty so subclasses and callers can add entries directly.
     */
    public ArrayList<FeedImageWrapper> imageList = new ArrayList<>();
}
