/*
 * Root of the feed model hierarchy, holding tracking data and the item type that subclass
 * constructors set.
 */
package com.solvator.componentsocial.model.viewModel.feed.base;

import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedBuriedPointWrapper;

public class FeedBurryModel {

    //埋点数据
    public FeedBuriedPointWrapper buriedPointWrapper = new FeedBuriedPointWrapper();
    /**
     * 子条目类型
     */
    public int itemType;

    /**
     * getClass() returns the runtime class, so a FeedShortBlogVideoViewModel stores its own full
     * name here.
     */
    public String clazz = getClass().getName();

}
