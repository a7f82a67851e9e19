/*
 * Brand block data for a blog card; the link flag starts off and the strings start empty.
 */
package com.solvator.componentsocial.model.viewModel.feed.wrap;

public class FeedBrandWrapper {
    public boolean isShowBrandLink = false;
    public String brandName = "";
    public int userId = 0;
    public String webLink = "";
    public int ContestFlag = 0;
}
