/*
 * Tracking fields for page, scene, feed and source, used by the feed models and the recommendation
 * wrappers.
 */
package com.solvator.componentsocial.model.viewModel.feed.wrap;

public class FeedBuriedPointWrapper {
    public int pageType;
    public String sceneEnName;
    public int feedType;
    public int feedId;
    public int sourceId;
}
