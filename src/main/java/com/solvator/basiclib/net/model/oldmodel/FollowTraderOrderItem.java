package com.solvator.basiclib.net.model.oldmodel;

public class FollowTraderOrderItem {
    private boolean buy;
    private String pOINT;
    private double bizPoint;
    private String sYMBOL;
    private String oPEN_PRICE;
    private String vOLUME;
    private String cMD;
    private double point;

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public String getPOINT() {
        return pOINT;
    }

    public void setPOINT(String pOINT) {
        this.pOINT = pOINT;
    }

    public double getBizPoint() {
        return bizPoint;
    }

    public void setBizPoint(double bizPoint) {
        this.bizPoint = bizPoint;
    }

    public String getSYMBOL() {
        return sYMBOL;
    }

    public void setSYMBOL(String sYMBOL) {
        this.sYMBOL = sYMBOL;
    }

    public String getOPEN_PRICE() {
        return oPEN_PRICE;
    }

    public void setOPEN_PRICE(String oPEN_PRICE) {
        this.oPEN_PRICE = oPEN_PRICE;
    }

    public String getVOLUME() {
        return vOLUME;
    }

    public void setVOLUME(String vOLUME) {
        this.vOLUME = vOLUME;
    }

    public String getCMD() {
        return cMD;
    }

    public void setCMD(String cMD) {
        this.cMD = cMD;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }
}
