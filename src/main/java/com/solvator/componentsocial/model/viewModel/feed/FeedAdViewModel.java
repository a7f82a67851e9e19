/*
 * Feed card for an image ad with its link, image size and insert index; the constructor sets the
 * inherited itemType to 3.
 */
package com.solvator.componentsocial.model.viewModel.feed;

import com.solvator.componentsocial.model.viewModel.feed.base.FeedBurryModel;

public class FeedAdViewModel extends FeedBurryModel {

    public int imageHeight;
    public String imageUrl;
    public int id;
    public String linkUrl;

    /**
     * 投放到信息流的位置
     */
    public int index;
    /**
     * 图片宽度
     */
    public int imageWidth;

    public FeedAdViewModel() {
        this.itemType = 3;
    }

}
