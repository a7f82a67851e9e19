/*
 * Holds one price event as four strings and two boxed Doubles, and implements Android's Parcelable
 * so it can be written into and rebuilt from a Parcel. A Parcel is read back in sequence, so
 * writeToParcel and the protected Parcel constructor must handle the fields in the same order.
 * CREATOR is the static factory that Parcel reading uses to rebuild single instances and arrays.
 */
package com.solvator.followme.httpprotocol.response.onlinetransaction;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceEventResponse implements Parcelable {

    private String offersymb;
    private String pconcur;
    private String bid;
    private String ask;
    /**
     * Boxed so these values can be null; writeValue and readValue carry a null across the Parcel,
     * which a primitive writeDouble could not.
     */
    private Double lutime;
    private Double pointsize;

    public PriceEventResponse() {
    }

    public void setOffersymb(String offersymb) {
        this.offersymb = offersymb;
    }

    public void setPconcur(String pconcur) {
        this.pconcur = pconcur;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public void setLutime(Double lutime) {
        this.lutime = lutime;
    }

    public void setPointsize(Double pointsize) {
        this.pointsize = pointsize;
    }

    public String getOffersymb() {
        return offersymb;
    }

    public String getPconcur() {
        return pconcur;
    }

    public String getBid() {
        return bid;
    }

    public String getAsk() {
        return ask;
    }

    public Double getLutime() {
        return lutime;
    }

    public Double getPointsize() {
        return pointsize;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. A new field must go at the same
     * position in both methods, or every later value is read from the wrong slot.
     */
    protected PriceEventResponse(Parcel in) {
        offersymb = in.readString();
        pconcur = in.readString();
        bid = in.readString();
        ask = in.readString();
        lutime = (Double) in.readValue(Double.class.getClassLoader());
        pointsize = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(offersymb);
        dest.writeString(pconcur);
        dest.writeString(bid);
        dest.writeString(ask);
        dest.writeValue(lutime);
        dest.writeValue(pointsize);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Parcelable.Creator<PriceEventResponse> CREATOR = new Parcelable.Creator<PriceEventResponse>() {
        @Override
        public PriceEventResponse createFromParcel(Parcel in) {
            return new PriceEventResponse(in);
        }

        @Override
        public PriceEventResponse[] newArray(int size) {
            return new PriceEventResponse[size];
        }
    };
}
