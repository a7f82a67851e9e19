/*
 * Plain holder for one top-blog entry: a title kept as CharSequence so styled text can be stored,
 * an image URL, a subtitle and a blog id, with no logic of its own.
 */
package com.solvator.componentsocial.model.viewModel;

public class TopBlogViewModel {
    private CharSequence title;
    private String imageUrl;
    private String subTitle;
    private int blogId;

    public int getBlogId() {
        return blogId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setBlogId(int blogId) {
        this.blogId = blogId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }
}
