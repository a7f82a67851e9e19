/*
 * Holds a province and city pair taken from the list that ParseProvinceJson returns. The pair
 * travels between Android components as a Parcelable. fromCodes builds an instance by searching
 * that list for matching codes. writeToParcel and the Parcel constructor must handle the two
 * fields in the same order.
 */
package com.solvator.componentuser.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.Utils;
import com.solvator.basiclib.widget.pickview.province.City;
import com.solvator.basiclib.widget.pickview.province.ParseProvinceJson;
import com.solvator.basiclib.widget.pickview.province.Province;

import java.util.List;

public class LocationViewModel implements Parcelable {
    private Province province;
    private City city;

    public LocationViewModel() {

    }

    /**
     * Returns an instance only when a province matches provinceCode and one of its cities matches
     * cityCode. The first such pair wins. A null list, provinces without cities or no match all
     * lead to null, so callers must check the result.
     */
    public static LocationViewModel fromCodes(long provinceCode, long cityCode) {
        List<Province> provinces = ParseProvinceJson.getProvince(Utils.getApp());
        if (provinces != null) {
            for (Province province : provinces) {
                // If a province matches but none of its cities do, the search moves on to later
                // provinces with the same code.
                if (province.getCode() == provinceCode) {
                    if (province.getCity() != null) {
                        for (City city : province.getCity()) {
                            if (city.getCode() == cityCode) {
                                LocationViewModel locationViewModel = new LocationViewModel();
                                locationViewModel.setCity(city);
                                locationViewModel.setProvince(province);
                                return locationViewModel;
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    public String getLocationTitle() {
        // Yields the province title, a space, then the city title, or just a trailing space when
        // city is null. Province must be set or this throws a NullPointerException.
        return province.getTitle() + " " + (city != null ? city.getTitle() : "");
    }

    public City getCity() {
        return city;
    }

    public Province getProvince() {
        return province;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setProvince(Province province) {
        this.province = province;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads province first and then city, so swapping these two writes
        // would mix up the fields on the way back.
        dest.writeParcelable(this.province, flags);
        dest.writeParcelable(this.city, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected LocationViewModel(Parcel in) {
        this.province = in.readParcelable(Province.class.getClassLoader());
        this.city = in.readParcelable(City.class.getClassLoader());
    }

    public static final Parcelable.Creator<LocationViewModel> CREATOR = new Parcelable.Creator<LocationViewModel>() {
        @Override
        public LocationViewModel createFromParcel(Parcel source) {
            return new LocationViewModel(source);
        }

        @Override
        public LocationViewModel[] newArray(int size) {
            return new LocationViewModel[size];
        }
    };
}
