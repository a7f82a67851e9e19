/*
 * Plain mutable holder for an account's balance figures (balance, credit, margin and margin_free
 * as doubles) plus the login, brokerid, code and rcmd values. Each private field is read and
 * written only through its getter/setter pair below, with no validation or derived values.
 */
package com.solvator.followme.model.mt4Trade;

public class Mt4GetBalanceModel {

    /**
     * Numeric fields left unset stay at the Java default of 0 (0.0 for the doubles) and login
     * stays null, so an unset value cannot be told apart from a real zero.
     */
    private double balance;
    private int brokerid;
    private double code;
    private double credit;
    private String login;
    private double margin;
    private double margin_free;
    private int rcmd;

    public double getBalance() {
        return balance;
    }

    public int getBrokerid() {
        return brokerid;
    }

    public double getCode() {
        return code;
    }

    public double getCredit() {
        return credit;
    }

    public String getLogin() {
        return login;
    }

    public double getMargin() {
        return margin;
    }

    public double getMargin_free() {
        return margin_free;
    }

    public int getRcmd() {
        return rcmd;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBrokerid(int brokerid) {
        this.brokerid = brokerid;
    }

    public void setCode(double code) {
        this.code = code;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setMargin(double margin) {
        this.margin = margin;
    }

    public void setMargin_free(double margin_free) {
        this.margin_free = margin_free;
    }

    public void setRcmd(int rcmd) {
        this.rcmd = rcmd;
    }
}
