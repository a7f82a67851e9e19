/*
 * Holds the fields of an open-order request, from Token and Symbol through the expiration values
 * to Comment. Each is set and read through a plain setter and getter with no checks or conversion.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class TradeOpenOrderRequest {

    private String Token;
    private String Symbol;
    /**
     * Volume, SL and TP are primitive doubles, so an unset value reads 0.0 and cannot be told
     * apart from an explicit zero.
     */
    private double Volume;
    /**
     * The int fields likewise read 0 when never set, including ByCloseTicket, Deviation,
     * FillPolicy and both expiration values.
     */
    private int Cmd;
    private int ByCloseTicket;
    private double SL;
    private double TP;
    private int Deviation;
    private int FillPolicy;
    private int ExpirationType;
    /**
     * Held as an int, so it can carry values only up to 2147483647.
     */
    private int ExpirationTime;
    private String Comment;

    public int getByCloseTicket() {
        return ByCloseTicket;
    }

    public int getCmd() {
        return Cmd;
    }

    public String getComment() {
        return Comment;
    }

    public int getDeviation() {
        return Deviation;
    }

    public int getExpirationTime() {
        return ExpirationTime;
    }

    public int getExpirationType() {
        return ExpirationType;
    }

    public int getFillPolicy() {
        return FillPolicy;
    }

    public double getSL() {
        return SL;
    }

    public String getSymbol() {
        return Symbol;
    }

    public double getTP() {
        return TP;
    }

    public String getToken() {
        return Token;
    }

    public double getVolume() {
        return Volume;
    }

    public void setByCloseTicket(int ByCloseTicket) {
        this.ByCloseTicket = ByCloseTicket;
    }

    public void setCmd(int Cmd) {
        this.Cmd = Cmd;
    }

    public void setComment(String Comment) {
        this.Comment = Comment;
    }

    public void setDeviation(int Deviation) {
        this.Deviation = Deviation;
    }

    public void setExpirationTime(int ExpirationTime) {
        this.ExpirationTime = ExpirationTime;
    }

    public void setExpirationType(int ExpirationType) {
        this.ExpirationType = ExpirationType;
    }

    public void setFillPolicy(int FillPolicy) {
        this.FillPolicy = FillPolicy;
    }

    public void setSL(double SL) {
        this.SL = SL;
    }

    public void setSymbol(String Symbol) {
        this.Symbol = Symbol;
    }

    public void setTP(double TP) {
        this.TP = TP;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setVolume(double Volume) {
        this.Volume = Volume;
    }
}
