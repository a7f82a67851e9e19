/*
 * Holds nine query parameters: page index and size, order field, filter and direction, cmd, broker
 * id, account and type. Each sits behind a plain getter and setter with no checks or defaults.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class TradeOrderPositionRequest {
    private Integer pageIndex;
    private Integer orderField;
    private Integer orderFilter;
    private Integer cmd;
    private Integer orderBy;
    private Integer pageSize;
    private Integer brokerID;
    private String account;
    /**
     * Every numeric field is a boxed Integer, so a parameter left unset stays null and can be told
     * apart from an explicit 0. Nothing here relates pageIndex to pageSize or limits either one.
     */
    private Integer type;

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getOrderField() {
        return orderField;
    }

    public void setOrderField(Integer orderField) {
        this.orderField = orderField;
    }

    public Integer getOrderFilter() {
        return orderFilter;
    }

    public void setOrderFilter(Integer orderFilter) {
        this.orderFilter = orderFilter;
    }

    public Integer getCmd() {
        return cmd;
    }

    public void setCmd(Integer cmd) {
        this.cmd = cmd;
    }

    public Integer getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(Integer orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * pageSize is stored as given, so a null, zero or negative size is not rejected here.
     */
    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(Integer brokerID) {
        this.brokerID = brokerID;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
