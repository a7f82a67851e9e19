/*
 * Long-blog feed item of type 900004 that carries a video cover, a duration and an image list.
 */
package com.solvator.componentsocial.model.viewModel.feed;

import com.solvator.componentsocial.model.viewModel.feed.longblog.FeedLongBlogNormalViewModel;
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedImageWrapper;

import java.util.ArrayList;

public class FeedIdVideoViewModel extends FeedLongBlogNormalViewModel {
    /**
     * cover starts as "" and imageList as an empty list, so neither is null on a new instance;
     * videoDuration starts null.
     */
    public String cover = "";
    /**
     * FeedImageWrapper对应相册图片数据model
     */
    public ArrayList<FeedImageWrapper> imageList = new ArrayList<>();

    /**
     * 视频时长
     */
    public String videoDuration;

    public FeedIdVideoViewModel() {
        this.itemType = 900004;
    }
}
