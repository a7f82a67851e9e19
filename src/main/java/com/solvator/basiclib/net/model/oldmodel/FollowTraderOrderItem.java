package com.solvator.basiclib.net.model.oldmodel;

public class FollowTraderOrderItem {
    private boolean buy;
    private String POINT;
    private String bizPoint;
    private String SYMBOL;
    private String OPEN_PRICE;
    private String VOLUME;
    private int CMD;
    private double point;

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public String getPOINT() {
        return POINT;
    }

    public void setPOINT(String POINT) {
        this.POINT = POINT;
    }

    public String getBizPoint() {
        return bizPoint;
    }

    public void setBizPoint(String bizPoint) {
        this.bizPoint = bizPoint;
    }

    public String getSYMBOL() {
        return SYMBOL;
    }

    public void setSYMBOL(String SYMBOL) {
        this.SYMBOL = SYMBOL;
    }

    public String getOPEN_PRICE() {
        return OPEN_PRICE;
    }

    public void setOPEN_PRICE(String OPEN_PRICE) {
        this.OPEN_PRICE = OPEN_PRICE;
    }

    public String getVOLUME() {
        return VOLUME;
    }

    public void setVOLUME(String VOLUME) {
        this.VOLUME = VOLUME;
    }

    public int getCMD() {
        return CMD;
    }

    public void setCMD(int CMD) {
        this.CMD = CMD;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }
}
