/*
 * Holds one city as a picker item that can also travel in a Parcel. provinceCode is the key
 * ParseProvinceJson uses to attach the city to the Province with the same code. The field order in
 * writeToParcel and in the Parcel constructor must stay the same.
 */
package com.solvator.basiclib.widget.pickview.province;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvator.basiclib.widget.pickview.PickItem;

public class City implements Parcelable, PickItem {
    int number, code, provinceCode;
    String title;

    public City() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone
     * misaligns every later field.
     */
    City(Parcel source) {
        number = source.readInt();
        code = source.readInt();
        provinceCode = source.readInt();
        title = source.readString();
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


    public int getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(number);
        dest.writeInt(code);
        dest.writeInt(provinceCode);
        dest.writeString(title);
    }

    /**
     * Also used by Province to rebuild its city list from a Parcel.
     */
    public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        public City[] newArray(int size) {
            return new City[size];
        }
    };

    /**
     * The picker shows this title, and ProvinceView matches address text against it.
     */
    @Override
    public String getText() {
        return title;
    }

}
