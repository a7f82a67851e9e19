/*
 * Holds seven int values and sends them through Android Parcels. It writes u, f, c, a, t, b and m
 * in that order and reads them back in the same order through RemindNewsModelCreator. Two helpers
 * test whether some of the values are zero or below.
 */
package com.solvator.followme.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.followme.model.FollowMeModel;

public class RemindNewsModel extends FollowMeModel implements Parcelable {
    public static final Parcelable.Creator<RemindNewsModel> CREATOR = new RemindNewsModelCreator();
    private int u;
    private int f;
    private int c;
    private int a;
    private int t;
    private int b;
    private int m;

    /**
     * All seven values start at 0, so both helper checks return true on a fresh instance.
     */
    public RemindNewsModel(){}

    RemindNewsModel(Parcel in)
    {
        u = in.readInt();
        f = in.readInt();
        c = in.readInt();
        a = in.readInt();
        t = in.readInt();
        b = in.readInt();
        m = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getA() {
        return a;
    }

    public int getB() {
        return b;
    }

    public int getC() {
        return c;
    }

    public int getF() {
        return f;
    }

    public int getM() {
        return m;
    }

    public int getT() {
        return t;
    }

    public int getU() {
        return u;
    }

    /**
     * True when f is 0 or negative; the other six fields play no part.
     */
    public boolean isFansZero()
    {
        return f <= 0;
    }

    /**
     * True only when c, a and m are all 0 or below; u, f, t and b are ignored. Example: c=0, a=0,
     * m=2 gives false.
     */
    public boolean isResultZeroWithoutFans(){return c <= 0 && a <= 0 && m <=0;}

    public void setA(int a) {
        this.a = a;
    }

    public void setB(int b) {
        this.b = b;
    }

    public void setC(int c) {
        this.c = c;
    }

    public void setF(int f) {
        this.f = f;
    }

    public void setM(int m) {
        this.m = m;
    }

    public void setT(int t) {
        this.t = t;
    }

    public void setU(int u) {
        this.u = u;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(u);
        dest.writeInt(f);
        dest.writeInt(c);
        dest.writeInt(a);
        dest.writeInt(t);
        dest.writeInt(b);
        dest.writeInt(m);
    }

}
