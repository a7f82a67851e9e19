/*
 * Carries the values of one order request: token, user id, symbol, volume, cmd, sl, tp, sub_cmd,
 * tqid, price, ticket and an int code. Every field except code is a boxed type or String, so a
 * field left unset stays null rather than zero. The code field starts at 213 and always holds a
 * value. toString joins all twelve values into one line.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class MT4GuadanOrderRequest {

    private String token;
    private Integer userID;
    private String symbol;
    private Integer volume;
    private Integer cmd;
    private Double sl;
    private Double tp;
    private Integer sub_cmd;

    @Override
    public String toString() {
        return "MT4GuadanOrderRequest{" +
                "code=" + code +
                ", token='" + token + '\'' +
                ", userID=" + userID +
                ", symbol='" + symbol + '\'' +
                ", volume=" + volume +
                ", cmd=" + cmd +
                ", tqid='" + tqid + '\'' +
                ", sl=" + sl +
                ", tp=" + tp +
                ", price=" + price +
                ", ticket=" + ticket +
                ", sub_cmd=" + sub_cmd +
                '}';
    }

    private String tqid;
    private Double price;
    private Integer ticket;

    public Integer getCmd() {
        return cmd;
    }

    public void setCmd(Integer cmd) {
        this.cmd = cmd;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Assigned when the object is built, before any setter can run; setCode replaces it.
     */
    private int code = 213;

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getSl() {
        return sl;
    }

    public void setSl(Double sl) {
        this.sl = sl;
    }

    public Integer getSub_cmd() {
        return sub_cmd;
    }

    public void setSub_cmd(Integer sub_cmd) {
        this.sub_cmd = sub_cmd;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public Integer getTicket() {
        return ticket;
    }

    public void setTicket(Integer ticket) {
        this.ticket = ticket;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Double getTp() {
        return tp;
    }

    public void setTp(Double tp) {
        this.tp = tp;
    }

    public String getTqid() {
        return tqid;
    }

    public void setTqid(String tqid) {
        this.tqid = tqid;
    }

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public Integer getVolume() {
        return volume;
    }

    public void setVolume(Integer volume) {
        this.volume = volume;
    }
}
