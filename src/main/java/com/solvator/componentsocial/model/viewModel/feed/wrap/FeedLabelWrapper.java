/*
 * A card's labels, in a list created empty so it can be filled directly.
 */
package com.solvator.componentsocial.model.viewModel.feed.wrap;

import java.util.ArrayList;
import java.util.List;

public class FeedLabelWrapper {
    public List<FeedLabelBeanWrapper> labelBeanList = new ArrayList<>();
}
