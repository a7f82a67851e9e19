/*
 * Plain bean with three int fields and a double price. Each getter returns what its setter last
 * stored, and unset fields read 0 or 0.0.
 */
package com.solvator.basiclib.net.model.oldmodel;

public class MT4ResultEventResponse {
    private int code;
    private int rcmd;
    private int action;
    /**
     * A double, so the price keeps its fractional part.
     */
    private double open_price;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getRcmd() {
        return rcmd;
    }

    public void setRcmd(int rcmd) {
        this.rcmd = rcmd;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public double getOpen_price() {
        return open_price;
    }

    public void setOpen_price(double open_price) {
        this.open_price = open_price;
    }
}
