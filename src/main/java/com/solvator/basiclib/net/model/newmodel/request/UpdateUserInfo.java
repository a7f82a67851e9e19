/*
 * Collects editable profile fields: a twoCode string, nickname, intro, gender, birthday and three
 * location levels, each level kept as a name string plus a separate value string. All members are
 * plain getter and setter pairs with no checks.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class UpdateUserInfo {
    private String twoCode;
    private String nickName;
    private String intro;
    /**
     * Gender is a boxed Integer, so an unset gender stays null instead of 0. The meaning of each
     * number is not defined in this class.
     */
    private Integer gender;
    /**
     * Birthday is a boxed Long, so it can be left null, and this class does not fix what unit or
     * epoch the number uses.
     */
    private Long birthday;
    private String country;
    /**
     * Country, province and city each come as a pair, such as country and countryValue, and
     * nothing keeps the two halves of a pair consistent.
     */
    private String countryValue;
    private String provinces;
    private String provinceValue;
    private String city;
    private String cityValue;

    public String getTwoCode() {
        return twoCode;
    }

    public void setTwoCode(String twoCode) {
        this.twoCode = twoCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryValue() {
        return countryValue;
    }

    public void setCountryValue(String countryValue) {
        this.countryValue = countryValue;
    }

    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getProvinceValue() {
        return provinceValue;
    }

    public void setProvinceValue(String provinceValue) {
        this.provinceValue = provinceValue;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityValue() {
        return cityValue;
    }

    public void setCityValue(String cityValue) {
        this.cityValue = cityValue;
    }
}
