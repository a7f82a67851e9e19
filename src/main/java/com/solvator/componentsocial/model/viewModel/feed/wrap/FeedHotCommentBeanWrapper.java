/*
 * One hot comment: its text, the author's name and whether to show a broker tag.
 */
package com.solvator.componentsocial.model.viewModel.feed.wrap;

public class FeedHotCommentBeanWrapper {
    public boolean showBrokerTag = false;

    public String content;
    public String userName;
}
