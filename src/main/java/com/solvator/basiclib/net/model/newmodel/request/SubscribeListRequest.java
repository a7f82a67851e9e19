/*
 * Describes one page of a subscriber list: a nickname filter, a filter type, page index and size,
 * and sort field and direction. Two fields start with values; the rest stay null until set.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class SubscribeListRequest {
    // the subscriber list sets neither before its first page: no name filter, pages of 15 (its
    // paging counts 15 a page)
    private String nickName = "";
    /**
     * Boxed Integer, null until setFilterType is called.
     */
    private Integer filterType;
    /**
     * Has no initial value, unlike pageSize beside it.
     */
    private Integer pageIndex;
    private Integer pageSize = 15;
    /**
     * Strings here, though HistoryOrderRequest and PendingOrderRequest hold orderField and orderBy
     * as Integers.
     */
    private String orderField;
    private String orderBy;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getFilterType() {
        return filterType;
    }

    public void setFilterType(Integer filterType) {
        this.filterType = filterType;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getOrderField() {
        return orderField;
    }

    public void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }
}
