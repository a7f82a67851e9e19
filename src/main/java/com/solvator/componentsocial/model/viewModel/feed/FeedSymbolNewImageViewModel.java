/*
 * Long-blog feed item of type 700002 with a cover and an image list; both start non-null, as ""
 * and an empty list.
 */
package com.solvator.componentsocial.model.viewModel.feed;

import com.solvator.componentsocial.model.viewModel.feed.longblog.FeedLongBlogNormalViewModel;
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedImageWrapper;

import java.util.ArrayList;

public class FeedSymbolNewImageViewModel extends FeedLongBlogNormalViewModel {
    public String cover = "";
    /**
     * FeedImageWrapper对应相册图片数据model
     */
    public ArrayList<FeedImageWrapper> imageList = new ArrayList<>();

    public FeedSymbolNewImageViewModel() {
        this.itemType = 700002;
    }
}
