/*
 * A tag shown with a user, with a name and a local or remote picture.
 */
package com.solvator.componentsocial.model.viewModel.feed.wrap;

public class FeedTagWrapper {
    public String englishName;
    public int localPicture;
    public String picture;
}
