/*
 * Holds one result event as thirteen stored fields: a code, a login string, a broker id, a command
 * value, a ticket, a volume, an open time and price, a commission and four double amounts. It does
 * not extend ResponseDataType and declares no constructor, so each number starts at 0 and login at
 * null until its setter runs. The getters and setters only store and return values.
 */
package com.solvator.followme.httpprotocol.response.onlinetransaction;

public class MT4ResultEventResponse {

    private int code;
    private String login;
    private int brokerid;
    private int rcmd;
    private int ticket;
    private int volume;
    /**
     * Kept as an int, unlike open_price, so any time value passed to setOpen_time must fit in 32
     * bits.
     */
    private int open_time;
    private double open_price;
    /**
     * An int while the amounts below are doubles, so setCommission accepts only whole numbers and
     * the caller must round any fractional value first.
     */
    private int commission;
    private double balance;
    private double margin;
    private double margin_free;
    private double credit;

    public void setCode(int code) {
        this.code = code;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setBrokerid(int brokerid) {
        this.brokerid = brokerid;
    }

    public void setRcmd(int rcmd) {
        this.rcmd = rcmd;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setOpen_time(int open_time) {
        this.open_time = open_time;
    }

    public void setOpen_price(double open_price) {
        this.open_price = open_price;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setMargin(double margin) {
        this.margin = margin;
    }

    public void setMargin_free(double margin_free) {
        this.margin_free = margin_free;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public int getCode() {
        return code;
    }

    public String getLogin() {
        return login;
    }

    public int getBrokerid() {
        return brokerid;
    }

    public int getRcmd() {
        return rcmd;
    }

    public int getTicket() {
        return ticket;
    }

    public int getVolume() {
        return volume;
    }

    public int getOpen_time() {
        return open_time;
    }

    public double getOpen_price() {
        return open_price;
    }

    public int getCommission() {
        return commission;
    }

    public double getBalance() {
        return balance;
    }

    public double getMargin() {
        return margin;
    }

    public double getMargin_free() {
        return margin_free;
    }

    public double getCredit() {
        return credit;
    }

    /**
     * Starts with login before code and then follows declaration order but leaves out credit, so a
     * credit value never appears in this text; login is quoted, so a null login prints as 'null'.
     */
    @Override
    public String toString() {
        return "MT4ResultEventResponse{" +
                "login='" + login + '\'' +
                ", code=" + code +
                ", brokerid=" + brokerid +
                ", rcmd=" + rcmd +
                ", ticket=" + ticket +
                ", volume=" + volume +
                ", open_time=" + open_time +
                ", open_price=" + open_price +
                ", commission=" + commission +
                ", balance=" + balance +
                ", margin=" + margin +
                ", margin_free=" + margin_free +
                '}';
    }
}
