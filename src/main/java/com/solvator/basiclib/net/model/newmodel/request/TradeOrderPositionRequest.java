package com.solvator.basiclib.net.model.newmodel.request;

public class TradeOrderPositionRequest {
    private Long closeEndTime;
    private Long closeStartTime;
    private String orderOwnerAccount;
    private Integer orderOwnerAccountIndex;
    private Integer orderOwnerBrokerID;
    private String orderOwnerNickname;
    private Integer orderOwnerUserID;
    private String toNickName;
    private Integer toUserID;
    private Integer orderType;
    private Integer page;
    private Integer pageIndex;
    private Integer orderField;
    private Integer orderFilter;
    private Integer cmd;
    private Integer orderBy;
    private Integer pageSize;
    private Integer brokerID;
    private String account;
    private Integer type;

    public Long getCloseEndTime() {
        return closeEndTime;
    }

    public void setCloseEndTime(Long closeEndTime) {
        this.closeEndTime = closeEndTime;
    }

    public Long getCloseStartTime() {
        return closeStartTime;
    }

    public void setCloseStartTime(Long closeStartTime) {
        this.closeStartTime = closeStartTime;
    }

    public String getOrderOwnerAccount() {
        return orderOwnerAccount;
    }

    public void setOrderOwnerAccount(String orderOwnerAccount) {
        this.orderOwnerAccount = orderOwnerAccount;
    }

    public Integer getOrderOwnerAccountIndex() {
        return orderOwnerAccountIndex;
    }

    public void setOrderOwnerAccountIndex(Integer orderOwnerAccountIndex) {
        this.orderOwnerAccountIndex = orderOwnerAccountIndex;
    }

    public Integer getOrderOwnerBrokerID() {
        return orderOwnerBrokerID;
    }

    public void setOrderOwnerBrokerID(Integer orderOwnerBrokerID) {
        this.orderOwnerBrokerID = orderOwnerBrokerID;
    }

    public String getOrderOwnerNickname() {
        return orderOwnerNickname;
    }

    public void setOrderOwnerNickname(String orderOwnerNickname) {
        this.orderOwnerNickname = orderOwnerNickname;
    }

    public Integer getOrderOwnerUserID() {
        return orderOwnerUserID;
    }

    public void setOrderOwnerUserID(Integer orderOwnerUserID) {
        this.orderOwnerUserID = orderOwnerUserID;
    }

    public String getToNickName() {
        return toNickName;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public Integer getToUserID() {
        return toUserID;
    }

    public void setToUserID(Integer toUserID) {
        this.toUserID = toUserID;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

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
