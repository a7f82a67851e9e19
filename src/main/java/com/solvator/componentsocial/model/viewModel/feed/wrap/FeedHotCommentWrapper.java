/*
 * Holds a card's hot comments in a list that starts empty, not null.
 */
package com.solvator.componentsocial.model.viewModel.feed.wrap;

import java.util.ArrayList;
import java.util.List;

public class FeedHotCommentWrapper {
    public List<FeedHotCommentBeanWrapper> hotCommentList = new ArrayList<>();
}
