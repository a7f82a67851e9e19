/*
 * Note attached to an image: begin and end dates held as longs, plus related ids.
 */
package com.solvator.componentsocial.model.viewModel.feed.wrap;

public class FeedNoteWrapper {
    public long beginDate;
    public long endDate;
    public int userId;
    public int blogId;
    public int tradeId;
    public int accountIndex;
}
