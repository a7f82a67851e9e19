/*
 * Related theme entry: id, title, type, read and comment counts, and brand info held as a response
 * bean.
 */
package com.solvator.componentsocial.model.viewModel.feed.wrap;

import com.solvator.basiclib.net.model.newmodel.response.feed.BrandInfoBean;

public class FeedRelatedThemeWrapper {
    public int themeId;
    public String title;
    public int type;
    public int readCount;
    public int commentCount;
    /**
     * Has no initial value, so it stays null until assigned.
     */
    public BrandInfoBean BrandInfo;
}
