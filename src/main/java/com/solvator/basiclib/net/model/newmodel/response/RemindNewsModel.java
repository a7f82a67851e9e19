/*
 * Holds a set of notification counters and passes them between Android components as a Parcelable.
 * Nine int fields are written to and read from the parcel in one fixed order, so writeToParcel and
 * the private Parcel constructor must change together. equals compares all nine counters, while
 * hashCode and toString cover eight of them and leave out p.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

public class RemindNewsModel implements Parcelable {
    /**
     点赞3（u）,
     有新粉丝4（f）,
     新评论通知5（c）,
     新@通知6（a）,
     新转发微博7（t）,
     新优惠通知新奖金8（b）,
     新消息提醒新评论通知
     */
    private int u;
    private int f;
    private int c;
    private int a;
    private int t;
    private int b;
    private int m;
    private int p;//点赞数
    private int systemMessage;//系统通知数


    /**
     * Private, so a parcel becomes an instance only through CREATOR. Reads match the writeToParcel
     * order field by field.
     */
    private RemindNewsModel(Parcel in) {
        u = in.readInt();
        f = in.readInt();
        c = in.readInt();
        a = in.readInt();
        t = in.readInt();
        b = in.readInt();
        m = in.readInt();
        p = in.readInt();
        systemMessage = in.readInt();
    }

    public static final Creator<RemindNewsModel> CREATOR = new Creator<RemindNewsModel>() {
        @Override
        public RemindNewsModel createFromParcel(Parcel in) {
            return new RemindNewsModel(in);
        }

        @Override
        public RemindNewsModel[] newArray(int size) {
            return new RemindNewsModel[size];
        }
    };

    public int getA() {
        return a;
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

    public int getC() {
        return c;
    }

    public int getB() {
        return b;
    }

    public int getP() {
        return p;
    }

    public void setA(int a) {
        this.a = a;
    }

    public void setP(int p) {
        this.p = p;
    }

    public int getSystemMessage() {
        return systemMessage;
    }

    public void setSystemMessage(int systemMessage) {
        this.systemMessage = systemMessage;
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

    public void setC(int c) {
        this.c = c;
    }

    public void setB(int b) {
        this.b = b;
    }

    @Override
    public String toString() {
        // p is not printed, so two objects that differ only in p produce the same text.
        return "RemindNewsModel{" +
                "u=" + u +
                ", f=" + f +
                ", c=" + c +
                ", a=" + a +
                ", t=" + t +
                ", b=" + b +
                ", m=" + m +
                ", systemMessage=" + systemMessage +

                '}';
    }

    /**
     * Leaves every counter at 0 and lets deserializers and callers build an empty instance.
     */
    public RemindNewsModel() {

    }





    /**
     * Any counter that differs makes the two objects unequal. The getClass check rejects
     * subclasses even when all counters match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RemindNewsModel that = (RemindNewsModel) o;

        if (u != that.u) return false;
        if (f != that.f) return false;
        if (c != that.c) return false;
        if (a != that.a) return false;
        if (t != that.t) return false;
        if (b != that.b) return false;
        if (p != that.p) return false;
        if (systemMessage != that.systemMessage) return false;
        return m == that.m;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 at each step over every counter except p; leaving p out still gives
        // equal objects equal hashes, because equals checks p as well. With u = 1 and the rest 0
        // the result is 31^7 = 27512614111, which wraps in int arithmetic to 1742810335.
        int result = u;
        result = 31 * result + f;
        result = 31 * result + c;
        result = 31 * result + a;
        result = 31 * result + t;
        result = 31 * result + b;
        result = 31 * result + m;
        result = 31 * result + systemMessage;

        return result;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes the nine counters in the same order the constructor reads them; the flags argument
     * does not change the output.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(u);
        dest.writeInt(f);
        dest.writeInt(c);
        dest.writeInt(a);
        dest.writeInt(t);
        dest.writeInt(b);
        dest.writeInt(m);
        dest.writeInt(p);
        dest.writeInt(systemMessage);
    }
}
