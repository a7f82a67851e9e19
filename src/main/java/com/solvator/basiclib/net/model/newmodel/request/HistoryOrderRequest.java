/*
 * Describes one page of closed orders for an account: broker and account, page index and size, a
 * close-time range, sort settings and a type. Every field is a wrapper, so each stays null when
 * the caller does not set it.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class HistoryOrderRequest {
    private String account;
    private Integer brokerID;
    /**
     * No defaults here, unlike SubscribeListRequest, which starts pageSize at 15; both paging
     * values stay null until set.
     */
    private Integer pageIndex;
    private Integer pageSize;
    /**
     * Named closeBeginTime here, while ExportOrderRequest names its start field closeStartTime.
     */
    private Long closeBeginTime;
    private Long closeEndTime;
    /**
     * orderBy and orderField are Integers here, but Strings in SubscribeListRequest.
     */
    private Integer orderBy;
    private Integer orderField;
    private Integer type;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public Integer getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(Integer brokerID) {
        this.brokerID = brokerID;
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

    public Long getCloseBeginTime() {
        return closeBeginTime;
    }

    public void setCloseBeginTime(Long closeBeginTime) {
        this.closeBeginTime = closeBeginTime;
    }

    public Long getCloseEndTime() {
        return closeEndTime;
    }

    public void setCloseEndTime(Long closeEndTime) {
        this.closeEndTime = closeEndTime;
    }

    public Integer getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(Integer orderBy) {
        this.orderBy = orderBy;
    }

    public Integer getOrderField() {
        return orderField;
    }

    public void setOrderField(Integer orderField) {
        this.orderField = orderField;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
