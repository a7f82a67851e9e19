/*
 * Jaw block of a blog card, holding a type code and its text content.
 */
package com.solvator.componentsocial.model.viewModel.feed.wrap;

public class FeedJawWrapper {

    public int jawWrapperType;
    public String content;
}
