/*
 * Carries three int values in public fields with no accessors; any field not set stays 0.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class BrandTopBlogBody {
    public int BlogId;
    public int LabelId;
    public int Action;
}
