/*
 * One image or video entry with full and thumbnail URLs, size, type codes and an attached note.
 */
package com.solvator.componentsocial.model.viewModel.feed.wrap;

public class FeedImageWrapper {
    public String url;
    public String urlThumbnail;
    public int width;
    public int height;
    public int type;
    public int extType;
    public FeedNoteWrapper noteWrapper = new FeedNoteWrapper();

}
