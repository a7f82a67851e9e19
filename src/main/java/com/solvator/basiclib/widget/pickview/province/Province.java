/*
 * Holds one province and its cities as a picker item that can travel in a Parcel. Its code is the
 * key that City.provinceCode refers to. The list is filled from JSON by ParseProvinceJson, and the
 * title is what the picker shows. The write order in writeToParcel and the read order in the
 * Parcel constructor must match.
 */
package com.solvator.basiclib.widget.pickview.province;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.basiclib.widget.pickview.PickItem;

import java.util.List;

public class Province implements Parcelable, PickItem {
    private int number;
    private int code;
    private String title;
    private String code1;
    private List<City> city;

    Province(Parcel parcel) {
        number = parcel.readInt();
        code = parcel.readInt();
        code1 = parcel.readString();
        title = parcel.readString();
        // A city list written as null by writeTypedList comes back null here, so a province with
        // no cities stays without a list after the round trip.
        city = parcel.createTypedArrayList(City.CREATOR);
    }

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode1() {
        return code1;
    }

    public void setCode1(String code1) {
        this.code1 = code1;
    }



    @Override
    public String getText() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(number);
        dest.writeInt(code);
        dest.writeString(code1);
        dest.writeString(title);
        // Each city is written through City's own writeToParcel, so City's field order matters
        // here too.
        dest.writeTypedList(city);
    }

    public static final Parcelable.Creator<Province> CREATOR = new Parcelable.Creator<Province>() {
        public Province createFromParcel(Parcel source) {
            return new Province(source);
        }

        public Province[] newArray(int size) {
            return new Province[size];
        }
    };

}
