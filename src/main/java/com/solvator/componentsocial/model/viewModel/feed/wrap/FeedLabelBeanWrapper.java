/*
 * One label attached to a blog, with its id, name, type and brand account fields.
 */
package com.solvator.componentsocial.model.viewModel.feed.wrap;

public class FeedLabelBeanWrapper {
    public String id;
    public String name;
    public int labelType;
    public int BrandUserId;
    public int BrandInfoId;
    public int AuthStatus;
}
