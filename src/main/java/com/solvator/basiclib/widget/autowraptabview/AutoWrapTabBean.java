/*
 * Mutable data holder for one tag. Each field has a plain getter and setter with no checks, so
 * null ids, titles or brand info pass through unchanged. MyTabAdapter reads the title for the
 * label text, isSelect for the highlighted style, and tabIndex as the second index it passes to
 * its click listener, next to the position in the adapter's list.
 */
package com.solvator.basiclib.widget.autowraptabview;

import com.solvator.basiclib.net.model.newmodel.response.feed.BrandInfoBean;

/**
 * 自动换行标签的数据：一个主题标签
 */
public class AutoWrapTabBean {

    /** 标签 id */
    private String id;
    /** 标签名称 */
    private String title;
    /** 在所有标签中的 tab 位置索引 */
    private int tabIndex;
    /** 标签分类 */
    private int category;
    /** 标签所属人 id */
    private int ownerId;
    private long settledPermissions;
    private BrandInfoBean brandInfo;
    /** 是否选中 */
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public long getSettledPermissions() {
        return settledPermissions;
    }

    public void setSettledPermissions(long settledPermissions) {
        this.settledPermissions = settledPermissions;
    }

    public BrandInfoBean getBrandInfo() {
        return brandInfo;
    }

    public void setBrandInfo(BrandInfoBean brandInfo) {
        this.brandInfo = brandInfo;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Changing this flag alters nothing on screen by itself: MyTabAdapter.getView chooses the
     * label's colours only when it builds the view, so AutoWrapTabView.buildView must run again.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
