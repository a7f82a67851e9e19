/*
 * Mutable holder of twenty values: thirteen doubles, three ints and four strings, each reachable
 * through a getter and setter of the same name. No accessor checks or converts a value. An
 * instance is a plain container that callers fill and read, and toString lists every value for
 * logging or debugging.
 */
package com.solvator.followme.httpprotocol.mt4;

public class SymbolItem {
    /**
     * Every field starts at 0, 0.0 or null until its setter runs, and no setter rejects anything,
     * including NaN, negatives or null.
     */
    private double a;
    private double b;
    private String c;
    private double co;
    private double d;
    private double h;
    private double in;
    private double l;
    private int le;
    private double m;
    private int ma;
    private String mac;
    private double n;
    private int p;
    private double pe;
    private String s;
    private double t;
    private double ti;
    private double tipr;
    private String ty;

    public double getA() {
        return a;
    }

    public double getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public double getCo() {
        return co;
    }

    public double getD() {
        return d;
    }

    public double getH() {
        return h;
    }

    public double getIn() {
        return in;
    }

    public double getL() {
        return l;
    }

    public int getLe() {
        return le;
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

    public double getN() {
        return n;
    }

    public int getP() {
        return p;
    }

    public double getPe() {
        return pe;
    }

    public String getS() {
        return s;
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

    public String getTy() {
        return ty;
    }


    public void setA(double a) {
        this.a = a;
    }

    public void setB(double b) {
        this.b = b;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setCo(double co) {
        this.co = co;
    }

    public void setD(double d) {
        this.d = d;
    }

    public void setH(double h) {
        this.h = h;
    }

    public void setIn(double in) {
        this.in = in;
    }

    public void setL(double l) {
        this.l = l;
    }

    public void setLe(int le) {
        this.le = le;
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

    public void setN(double n) {
        this.n = n;
    }

    public void setP(int p) {
        this.p = p;
    }

    public void setPe(double pe) {
        this.pe = pe;
    }

    public void setS(String s) {
        this.s = s;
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

    public void setTy(String ty) {
        this.ty = ty;
    }

    /**
     * The listing order is d, l, m, n, s, t, a, b, c, in, h, ti, tipr, co, ma, p, ty, mac, le, pe,
     * which differs from declaration order, so read it by label and not by position.
     */
    @Override
    public String toString() {
        // Strings are wrapped in single quotes and string concatenation prints null as the text
        // null, so a fresh instance yields SymbolItem{d=0.0, l=0.0, m=0.0, n=0.0, s='null', ... ,
        // le=0, pe=0.0}.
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
                '}';
    }
}
