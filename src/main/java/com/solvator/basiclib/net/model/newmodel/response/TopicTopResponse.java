/*
 * Carries one block of topic content: ids, display text, a sort value, a type value, a total blog
 * count and the BlogBean entries to show. It holds no logic, only plain accessors over its fields.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.newmodel.response.feed.BlogBean;

import java.util.List;

public class TopicTopResponse {

    /**
     * An int here, unlike the String in TopicDataByIdModel, so the two cannot be assigned to each
     * other without conversion.
     */
    private int BlogTotalCount;
    /**
     * Id and TopicId are separate ints and are set independently.
     */
    private int Id;
    private String Name;
    private int Sort;
    private String Title;
    private int TopicId;
    private String TopicIntro;
    private String TopicTitle;
    private int Type;
    /**
     * Stays null until set, so callers should check it before iterating.
     */
    private List<BlogBean> Blogs;

    public int getBlogTotalCount() {
        return BlogTotalCount;
    }

    public void setBlogTotalCount(int BlogTotalCount) {
        this.BlogTotalCount = BlogTotalCount;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getTopicId() {
        return TopicId;
    }

    public void setTopicId(int TopicId) {
        this.TopicId = TopicId;
    }

    public String getTopicIntro() {
        return TopicIntro;
    }

    public void setTopicIntro(String TopicIntro) {
        this.TopicIntro = TopicIntro;
    }

    public String getTopicTitle() {
        return TopicTitle;
    }

    public void setTopicTitle(String TopicTitle) {
        this.TopicTitle = TopicTitle;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public List<BlogBean> getBlogs() {
        return Blogs;
    }

    public void setBlogs(List<BlogBean> Blogs) {
        this.Blogs = Blogs;
    }
}
