/*
 * Like and comment counts for a blog card's bottom block, both zero by default.
 */
package com.solvator.componentsocial.model.viewModel.feed.wrap;

public class FeedBottomWrapper {
    public int likeCount;
    public int commentCount;
}
