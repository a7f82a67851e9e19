/*
 * Top strip of a blog card: a recommendation icon and text, plus the review flag.
 */
package com.solvator.componentsocial.model.viewModel.feed.wrap;

public class FeedHatWrapper {
    public int recommendIcon;

    //推荐信息描述
    public String recommendInfo;

    // 是否在审核中
    public boolean isUnderReviewing;
}
