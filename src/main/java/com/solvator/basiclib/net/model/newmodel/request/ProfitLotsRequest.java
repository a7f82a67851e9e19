/*
 * Builds a ranking query from sort, orderBy, time and source. These start at profit, DESC, 180 and
 * SOURCE_FOR_LIST and are changed through chainable setters that each return this.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class ProfitLotsRequest {
    public static int SOURCE_FOR_LIST = 0;
    public static int SOURCE_FOR_POP = 1;

    private String sort = "profit";
    private String orderBy = "DESC";
    private int time = 180;
    private int source = SOURCE_FOR_LIST;

    public ProfitLotsRequest() {
        this(SOURCE_FOR_LIST);
    }

    public ProfitLotsRequest(int source) {
        this.source = source;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getSort() {
        return sort;
    }

    public int getSource() {
        return source;
    }

    public int getTime() {
        return time;
    }

    /**
     * Returns the same instance, so new ProfitLotsRequest(SOURCE_FOR_POP).time(30) ends with sort
     * profit, orderBy DESC, time 30 and source 1.
     */
    public ProfitLotsRequest orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public ProfitLotsRequest sort(String sort) {
        this.sort = sort;
        return this;
    }

    public ProfitLotsRequest source(int source) {
        this.source = source;
        return this;
    }

    public ProfitLotsRequest time(int time) {
        this.time = time;
        return this;
    }
}
