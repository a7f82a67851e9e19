/*
 * Recommended brand card data: label, icon, text, volume, scores and its own tracking fields.
 */
package com.solvator.componentsocial.model.viewModel.feed.wrap;

public class FeedRecommendBrandWrapper {

    public int BrandUserId;
    public long labelId;
    public int AuthStatus;
    public String icon;
    public String title;
    public String content;
    public String Volume; //跟单量
    public int evaluationType;
    public boolean isShowVolume;

    /**
     * Boxed Double, so either score may be null when not provided, unlike the primitive fields.
     */
    public Double userScore;
    public Double brokerScore;

    public FeedBuriedPointWrapper wrapper = new FeedBuriedPointWrapper();
}
