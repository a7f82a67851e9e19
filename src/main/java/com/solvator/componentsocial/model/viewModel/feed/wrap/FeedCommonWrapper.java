/*
 * Identifiers and flags shared by every feed item, such as the long-blog flag, open mode, blog id
 * and content type.
 */
package com.solvator.componentsocial.model.viewModel.feed.wrap;

public class FeedCommonWrapper {

    public boolean isLongBlog; // 是否是长微博(文章)

    public int OpenMode;

    public String blogId;

    public int contentType;

    public String rId;

    public int pageType;
    public int sourceId;
}
