/*
 * Request body naming a target user and symbols along with an action; action is a boxed Integer,
 * so it may be null rather than 0.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class AttentionRequest {
    private String toUserId;
    private Integer action;
    private String symbols;

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public Integer getAction() {
        return action;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public String getSymbols() {
        return symbols;
    }

    public void setSymbols(String symbols) {
        this.symbols = symbols;
    }
}
