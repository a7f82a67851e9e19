/*
 * Gathers the filter, paging and sort settings of an order list query: broker, account, filter,
 * page and page size, sort field and direction, order type, open and close time ranges, and a
 * symbol list. Each value is kept as given by its setter. Nothing checks that a range begins
 * before it ends or that page values are positive.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class UserOrderRequest {

    private int Filter;
    private int BrokerID;
    private String Account;
    /**
     * Page and PageSize stay 0 when not set, and OrderAsc stays false.
     */
    private int Page;
    private int PageSize;
    private boolean OrderAsc;
    private int OrderBy;
    private int OrderType;
    /**
     * The four time bounds are longs and read 0 when unset; no unit is fixed here.
     */
    private long OpenBeginTime;
    private long OpenEndTime;
    private long CloseBeginTime;
    private long CloseEndTime;
    private List<String> Symbols;

    public String getAccount() {
        return Account;
    }

    public int getBrokerID() {
        return BrokerID;
    }

    public long getCloseBeginTime() {
        return CloseBeginTime;
    }

    public long getCloseEndTime() {
        return CloseEndTime;
    }

    public int getFilter() {
        return Filter;
    }

    public long getOpenBeginTime() {
        return OpenBeginTime;
    }

    public long getOpenEndTime() {
        return OpenEndTime;
    }

    public int getOrderBy() {
        return OrderBy;
    }

    public int getOrderType() {
        return OrderType;
    }

    public int getPage() {
        return Page;
    }

    public int getPageSize() {
        return PageSize;
    }

    public List<String> getSymbols() {
        return Symbols;
    }

    public boolean isOrderAsc() {
        return OrderAsc;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public void setBrokerID(int BrokerID) {
        this.BrokerID = BrokerID;
    }

    public void setCloseBeginTime(long CloseBeginTime) {
        this.CloseBeginTime = CloseBeginTime;
    }

    public void setCloseEndTime(long CloseEndTime) {
        this.CloseEndTime = CloseEndTime;
    }

    public void setFilter(int Filter) {
        this.Filter = Filter;
    }

    public void setOpenBeginTime(long OpenBeginTime) {
        this.OpenBeginTime = OpenBeginTime;
    }

    public void setOpenEndTime(long OpenEndTime) {
        this.OpenEndTime = OpenEndTime;
    }

    public void setOrderAsc(boolean OrderAsc) {
        this.OrderAsc = OrderAsc;
    }

    public void setOrderBy(int OrderBy) {
        this.OrderBy = OrderBy;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public void setPage(int Page) {
        this.Page = Page;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so adding symbols to it afterwards
     * changes this request; null is stored as is.
     */
    public void setSymbols(List<String> Symbols) {
        this.Symbols = Symbols;
    }
}
