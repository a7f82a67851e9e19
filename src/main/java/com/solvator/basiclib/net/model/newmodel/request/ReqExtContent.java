/*
 * Groups optional details for one request: a standard and a broker symbol, an account named by
 * user id, account index and broker id, a note type, a date range and a trade id. Every field is a
 * wrapper, so each left unset stays null.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class ReqExtContent {
    /**
     * Two symbol strings kept side by side; nothing here converts one into the other.
     */
    private String standardSymbol;
    private String brokerSymbol;
    private Integer userId;
    /**
     * The same user id, account index and broker id trio as FollowManyGroupsRequest.ItemsBean,
     * without its account string.
     */
    private Integer accountIndex;
    private Integer brokerId;
    private Integer noteType;
    /**
     * A pair of Longs with no check that beginDate comes before endDate.
     */
    private Long beginDate;
    private Long endDate;
    private Integer tradeId;

    public String getStandardSymbol() {
        return standardSymbol;
    }

    public void setStandardSymbol(String standardSymbol) {
        this.standardSymbol = standardSymbol;
    }

    public String getBrokerSymbol() {
        return brokerSymbol;
    }

    public void setBrokerSymbol(String brokerSymbol) {
        this.brokerSymbol = brokerSymbol;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(Integer accountIndex) {
        this.accountIndex = accountIndex;
    }

    public Integer getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(Integer brokerId) {
        this.brokerId = brokerId;
    }

    public Integer getNoteType() {
        return noteType;
    }

    public void setNoteType(Integer noteType) {
        this.noteType = noteType;
    }

    public Long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Long beginDate) {
        this.beginDate = beginDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public Integer getTradeId() {
        return tradeId;
    }

    public void setTradeId(Integer tradeId) {
        this.tradeId = tradeId;
    }
}
