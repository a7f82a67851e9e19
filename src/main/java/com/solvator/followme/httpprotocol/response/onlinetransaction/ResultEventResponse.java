/*
 * Holds one result event as twelve object-typed fields: mostly strings, plus boxed Integer and
 * Double values and an errinfo string. An absent value therefore stays null rather than 0.
 * Unboxing getIamt, getOpr, getOpd, getType or getFc into a primitive throws a
 * NullPointerException when that value was never set. It does not extend ResponseDataType, and
 * toString lists all twelve fields in declaration order.
 */
package com.solvator.followme.httpprotocol.response.onlinetransaction;

public class ResultEventResponse {

    private String sac;
    private String ofd;
    private String traid;
    /**
     * Boxed Integer rather than int, so a value that was never set stays null and can be told
     * apart from a real 0.
     */
    private Integer iamt;
    private String bs;
    private String tqid;
    private String ord;
    private Double opr;
    private Double opd;
    private Integer type;
    private Integer fc;
    private String errinfo;

    public String getSac() {
        return sac;
    }

    public void setSac(String sac) {
        this.sac = sac;
    }

    public String getOfd() {
        return ofd;
    }

    public void setOfd(String ofd) {
        this.ofd = ofd;
    }

    public String getTraid() {
        return traid;
    }

    public void setTraid(String traid) {
        this.traid = traid;
    }

    public Integer getIamt() {
        return iamt;
    }

    public void setIamt(Integer iamt) {
        this.iamt = iamt;
    }

    public String getBs() {
        return bs;
    }

    public void setBs(String bs) {
        this.bs = bs;
    }

    public String getTqid() {
        return tqid;
    }

    public void setTqid(String tqid) {
        this.tqid = tqid;
    }

    public String getOrd() {
        return ord;
    }

    public void setOrd(String ord) {
        this.ord = ord;
    }

    public Double getOpr() {
        return opr;
    }

    public void setOpr(Double opr) {
        this.opr = opr;
    }

    public Double getOpd() {
        return opd;
    }

    public void setOpd(Double opd) {
        this.opd = opd;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getFc() {
        return fc;
    }

    public void setFc(Integer fc) {
        this.fc = fc;
    }

    public String getErrinfo() {
        return errinfo;
    }

    public void setErrinfo(String errinfo) {
        this.errinfo = errinfo;
    }

    /**
     * String fields are wrapped in single quotes, so a null prints as 'null' and cannot be told
     * apart from the literal text null. An empty string prints as ''.
     */
    @Override
    public String toString() {
        return "ResultEventResponse{" +
                "sac='" + sac + '\'' +
                ", ofd='" + ofd + '\'' +
                ", traid='" + traid + '\'' +
                ", iamt=" + iamt +
                ", bs='" + bs + '\'' +
                ", tqid='" + tqid + '\'' +
                ", ord='" + ord + '\'' +
                ", opr=" + opr +
                ", opd=" + opd +
                ", type=" + type +
                ", fc=" + fc +
                ", errinfo='" + errinfo + '\'' +
                '}';
    }
}
