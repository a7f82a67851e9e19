/*
 * Blog-based feed item of type 900005 holding a brand list that starts empty rather than null,
 * with isShowMore starting false and isShowVolume starting true.
 */
package com.solvator.componentsocial.model.viewModel.feed;

import com.solvator.componentsocial.model.viewModel.feed.base.FeedBlogBaseViewModel;
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedRecommendBrandWrapper;

import java.util.ArrayList;
import java.util.List;

public class FeedIdBrandViewModel extends FeedBlogBaseViewModel {

    public boolean isShowMore = false;

    public boolean isShowVolume = true;

    public List<FeedRecommendBrandWrapper> brandList = new ArrayList<>();

    public FeedIdBrandViewModel() {
        this.itemType = 900005;
    }
}
