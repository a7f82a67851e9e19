/*
 * Plain data holder for one symbol's many attributes, with a getter and setter per field and a
 * toString that prints all of them; it has no other logic. There is no declared constructor, so
 * instances come from the implicit no-argument one. Every number starts at 0, both booleans at
 * false, and every String and the sessions list at null until setters run. No equals or hashCode
 * is defined, so two items with equal fields still compare by identity.
 */
package com.solvator.basiclib.net.model.oldmodel.mt4;

import java.util.List;

public class SymbolItem {

    /**
     * These short-named fields, like the rest, are stored exactly as set; no setter validates,
     * rounds or converts its argument.
     */
    private double d;
    private double l;
    private double m;
    private double n;
    private String s;
    private double t;
    private double a;
    private double b;
    private String c;
    private double in;
    private double h;
    private double ti;
    private double tipr;
    private double co;
    private int ma;
    private int p;
    private String ty;
    private String mac;
    private int le;
    private double pe;
    private int tr;
    /**
     * fm_cn, broker_id and fm_id keep their underscore names, and their accessors keep them too
     * (getFm_cn, getBroker_id, getFm_id).
     */
    private String fm_cn;
    private int broker_id;
    private String fm;
    private int fm_id;
    /**
     * Type, IsShow, IsTrade, SpreadDiff, Group, InsType and SymbolType start with a capital
     * letter, so their setters assign without a this prefix, relying on the lower-case parameter
     * names to avoid shadowing.
     */
    private int Type;

    /**
     * IsShow and IsTrade each have two getters and two setters (isIsShow and isShow, setIsShow and
     * setShow; isIsTrade and isTrade, setIsTrade and setTrade). Each pair reads or writes the same
     * field, so either name gives the same value.
     */
    private boolean IsShow;
    private boolean IsTrade;
    private int SpreadDiff;
    private String Group;

    /**
     * lutime is a primitive double here, while PriceEventResponse keeps it as a Double; passing a
     * null Double into setLutime would throw NullPointerException during unboxing.
     */
    private double lutime;

    private int baseUnitSize;
    /**
     * minQuantity, maxQuantity and the trailing-step pair are set independently; no code here
     * relates a minimum to its maximum.
     */
    private int maxQuantity;
    private int minQuantity;
    private int InsType;
    private String offerid;
    private double pointsize;
    private double pipCost;
    private int maxTrailingStep;
    private int minTrailingStep;
    private int condDistEntryLimit;
    private int condDistEntryStop;
    private int condDistLimitForTrade;
    private int condDistStopForTrade;
    /**
     * Doubles such as mmr and std_lot_rate stay 0.0 if never set, so a zero here can mean absent
     * as well as a real zero.
     */
    private double mmr;
    private int SymbolType;
    private double std_lot_rate;
    /**
     * Nested list that is null until setSessions runs. The getter and setter hand over the same
     * list reference, so changes a caller makes to it are seen through this item.
     */
    private List<List<SessionsModel>> sessions;

    public double getA() {
        return a;
    }

    public double getB() {
        return b;
    }

    public int getBaseUnitSize() {
        return baseUnitSize;
    }

    public int getBroker_id() {
        return broker_id;
    }

    public String getC() {
        return c;
    }

    public double getCo() {
        return co;
    }

    public int getCondDistEntryLimit() {
        return condDistEntryLimit;
    }

    public int getCondDistEntryStop() {
        return condDistEntryStop;
    }

    public int getCondDistLimitForTrade() {
        return condDistLimitForTrade;
    }

    public int getCondDistStopForTrade() {
        return condDistStopForTrade;
    }

    public double getD() {
        return d;
    }

    public String getFm() {
        return fm;
    }

    public String getFm_cn() {
        return fm_cn;
    }

    public int getFm_id() {
        return fm_id;
    }

    public String getGroup() {
        return Group;
    }

    public double getH() {
        return h;
    }

    public double getIn() {
        return in;
    }

    public int getInsType() {
        return InsType;
    }

    public boolean isIsShow() {
        return IsShow;
    }

    public boolean isIsTrade() {
        return IsTrade;
    }

    public double getL() {
        return l;
    }

    public int getLe() {
        return le;
    }

    /**
     * Returns 0.0 rather than null when never set, since the field is primitive.
     */
    public double getLutime() {
        return lutime;
    }

    public double getM() {
        return m;
    }

    public int getMa() {
        return ma;
    }

    public String getMac() {
        return mac;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public int getMaxTrailingStep() {
        return maxTrailingStep;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public int getMinTrailingStep() {
        return minTrailingStep;
    }

    public double getMmr() {
        return mmr;
    }

    public double getN() {
        return n;
    }

    public String getOfferid() {
        return offerid;
    }

    public int getP() {
        return p;
    }


    public double getPe() {
        return pe;
    }

    public double getPipCost() {
        return pipCost;
    }

    public double getPointsize() {
        return pointsize;
    }

    public String getS() {
        return s;
    }

    /**
     * May return null, so callers iterating the outer or inner lists need to check first.
     */
    public List<List<SessionsModel>> getSessions() {
        return sessions;
    }

    public int getSpreadDiff() {
        return SpreadDiff;
    }

    public double getStd_lot_rate() {
        return std_lot_rate;
    }




    public int getSymbolType() {
        return SymbolType;
    }

    public double getT() {
        return t;
    }

    public double getTi() {
        return ti;
    }

    public double getTipr() {
        return tipr;
    }

    public int getTr() {
        return tr;
    }

    /**
     * isShow and isTrade return the same fields as isIsShow and isIsTrade above.
     */
    public boolean isShow() {
        return IsShow;
    }

    public boolean isTrade() {
        return IsTrade;
    }

    public String getTy() {
        return ty;
    }

    /**
     * Returns the Type field, which is separate from InsType and SymbolType; the three are stored
     * and set independently.
     */
    public int getType() {
        return Type;
    }

    public void setA(double a) {
        this.a = a;
    }

    public void setB(double b) {
        this.b = b;
    }

    public void setBaseUnitSize(int baseUnitSize) {
        this.baseUnitSize = baseUnitSize;
    }

    public void setBroker_id(int broker_id) {
        this.broker_id = broker_id;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setCo(double co) {
        this.co = co;
    }

    public void setCondDistEntryLimit(int condDistEntryLimit) {
        this.condDistEntryLimit = condDistEntryLimit;
    }

    public void setCondDistEntryStop(int condDistEntryStop) {
        this.condDistEntryStop = condDistEntryStop;
    }

    public void setCondDistLimitForTrade(int condDistLimitForTrade) {
        this.condDistLimitForTrade = condDistLimitForTrade;
    }

    public void setCondDistStopForTrade(int condDistStopForTrade) {
        this.condDistStopForTrade = condDistStopForTrade;
    }

    public void setD(double d) {
        this.d = d;
    }

    public void setFm(String fm) {
        this.fm = fm;
    }

    public void setFm_cn(String fm_cn) {
        this.fm_cn = fm_cn;
    }

    public void setFm_id(int fm_id) {
        this.fm_id = fm_id;
    }

    /**
     * The parameter group differs from the field Group only in case, so the plain assignment
     * targets the field.
     */
    public void setGroup(String group) {
        Group = group;
    }

    public void setH(double h) {
        this.h = h;
    }

    public void setIn(double in) {
        this.in = in;
    }

    /**
     * Same case-only difference as setGroup: insType is assigned to the field InsType.
     */
    public void setInsType(int insType) {
        InsType = insType;
    }

    public void setIsShow(boolean isShow) {
        IsShow = isShow;
    }

    public void setIsTrade(boolean isTrade) {
        IsTrade = isTrade;
    }

    public void setL(double l) {
        this.l = l;
    }

    public void setLe(int le) {
        this.le = le;
    }

    public void setLutime(double lutime) {
        this.lutime = lutime;
    }

    public void setM(double m) {
        this.m = m;
    }

    public void setMa(int ma) {
        this.ma = ma;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setMaxTrailingStep(int maxTrailingStep) {
        this.maxTrailingStep = maxTrailingStep;
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    public void setMinTrailingStep(int minTrailingStep) {
        this.minTrailingStep = minTrailingStep;
    }

    public void setMmr(double mmr) {
        this.mmr = mmr;
    }

    public void setN(double n) {
        this.n = n;
    }

    public void setOfferid(String offerid) {
        this.offerid = offerid;
    }

    public void setP(int p) {
        this.p = p;
    }


    public void setPe(double pe) {
        this.pe = pe;
    }

    public void setPipCost(double pipCost) {
        this.pipCost = pipCost;
    }

    public void setPointsize(double pointsize) {
        this.pointsize = pointsize;
    }

    public void setS(String s) {
        this.s = s;
    }

    /**
     * Stores the given list, or null, without copying it.
     */
    public void setSessions(List<List<SessionsModel>> sessions) {
        this.sessions = sessions;
    }

    /**
     * Writes IsShow, the same as setIsShow.
     */
    public void setShow(boolean show) {
        IsShow = show;
    }

    public void setSpreadDiff(int spreadDiff) {
        SpreadDiff = spreadDiff;
    }

    public void setStd_lot_rate(double std_lot_rate) {
        this.std_lot_rate = std_lot_rate;
    }




    public void setSymbolType(int symbolType) {
        SymbolType = symbolType;
    }

    public void setT(double t) {
        this.t = t;
    }

    public void setTi(double ti) {
        this.ti = ti;
    }

    public void setTipr(double tipr) {
        this.tipr = tipr;
    }

    public void setTr(int tr) {
        this.tr = tr;
    }

    /**
     * Writes IsTrade, the same as setIsTrade.
     */
    public void setTrade(boolean trade) {
        IsTrade = trade;
    }

    public void setTy(String ty) {
        this.ty = ty;
    }

    public void setType(int type) {
        Type = type;
    }

    /**
     * Lists every field in declaration order. String values are quoted, so a null one prints as
     * 'null' inside quotes. sessions is printed through List.toString, which expands the nested
     * lists and their SessionsModel elements.
     */
    @Override
    public String toString() {
        return "SymbolItem{" +
                "d=" + d +
                ", l=" + l +
                ", m=" + m +
                ", n=" + n +
                ", s='" + s + '\'' +
                ", t=" + t +
                ", a=" + a +
                ", b=" + b +
                ", c='" + c + '\'' +
                ", in=" + in +
                ", h=" + h +
                ", ti=" + ti +
                ", tipr=" + tipr +
                ", co=" + co +
                ", ma=" + ma +
                ", p=" + p +
                ", ty='" + ty + '\'' +
                ", mac='" + mac + '\'' +
                ", le=" + le +
                ", pe=" + pe +
                ", tr=" + tr +
                ", fm_cn='" + fm_cn + '\'' +
                ", broker_id=" + broker_id +
                ", fm='" + fm + '\'' +
                ", fm_id=" + fm_id +
                ", Type=" + Type +
                ", IsShow=" + IsShow +
                ", IsTrade=" + IsTrade +
                ", SpreadDiff=" + SpreadDiff +
                ", Group='" + Group + '\'' +
                ", lutime=" + lutime +
                ", baseUnitSize=" + baseUnitSize +
                ", maxQuantity=" + maxQuantity +
                ", minQuantity=" + minQuantity +
                ", InsType=" + InsType +
                ", offerid='" + offerid + '\'' +
                ", pointsize=" + pointsize +
                ", pipCost=" + pipCost +
                ", maxTrailingStep=" + maxTrailingStep +
                ", minTrailingStep=" + minTrailingStep +
                ", condDistEntryLimit=" + condDistEntryLimit +
                ", condDistEntryStop=" + condDistEntryStop +
                ", condDistLimitForTrade=" + condDistLimitForTrade +
                ", condDistStopForTrade=" + condDistStopForTrade +
                ", mmr=" + mmr +
                ", SymbolType=" + SymbolType +
                ", std_lot_rate=" + std_lot_rate +
                ", sessions=" + sessions +
                '}';
    }

}
