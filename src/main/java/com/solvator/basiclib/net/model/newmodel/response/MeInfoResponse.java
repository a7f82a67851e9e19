/*
 * Holds one account's profile record: contact strings, region pairs of code and value, role and
 * type codes, text fields and a few flags. Every method is a plain getter or setter with no
 * validation, so any string or number is stored as given. Unset fields read null, 0, 0L or false
 * according to their Java types.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class MeInfoResponse {
    private String accountEmail;
    private String accountMobile;
    /**
     * An int code stored without range checks.
     */
    private int accountRole;
    private String avatar;
    /**
     * Region data comes as code and value pairs for city, country and province; the two halves of
     * each pair are set separately and never checked against each other.
     */
    private String cityCode;
    private String cityValue;
    private String countryCode;
    private String countryValue;
    /**
     * Kept as a raw String; no date parsing happens here, so its format is whatever was stored.
     */
    private String createTime;
    /**
     * The numeric id is an int, so values above 2,147,483,647 cannot be held.
     */
    private int id;
    private String idNO;
    private String nation;
    private String nickName;
    /**
     * Read through getNickNameCanChange, a get-prefixed name on a boolean; callers and any
     * property lookup must use that exact name.
     */
    private boolean nickNameCanChange;
    private String provinceCode;
    private String provinceValue;
    private String serviceArea;
    /**
     * Another unchecked int code; it reads 0 when unset.
     */
    private int serviceType;
    private String twoCode;
    /**
     * Unlike id, this is a long, so it can hold values past the int range.
     */
    private long vcode;
    private String introduction;
    /**
     * A String, so no date type or format is enforced.
     */
    private String birthday;
    private String coverUrl;
    /**
     * An int code with no range check; when unset it reads 0.
     */
    private int gender;
    /**
     * An int here, while another type in this package uses the same name for a boolean; values are
     * stored unchecked.
     */
    private int flag;
    /**
     * Read through isWhileList and set through setWhileList; false when unset.
     */
    private boolean whileList;

    public String getAccountEmail() {
        return accountEmail;
    }

    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    public String getAccountMobile() {
        return accountMobile;
    }

    public void setAccountMobile(String accountMobile) {
        this.accountMobile = accountMobile;
    }

    public int getAccountRole() {
        return accountRole;
    }

    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityValue() {
        return cityValue;
    }

    public void setCityValue(String cityValue) {
        this.cityValue = cityValue;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryValue() {
        return countryValue;
    }

    public void setCountryValue(String countryValue) {
        this.countryValue = countryValue;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdNO() {
        return idNO;
    }

    public void setIdNO(String idNO) {
        this.idNO = idNO;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean getNickNameCanChange() {
        return nickNameCanChange;
    }

    public void setNickNameCanChange(boolean nickNameCanChange) {
        this.nickNameCanChange = nickNameCanChange;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceValue() {
        return provinceValue;
    }

    public void setProvinceValue(String provinceValue) {
        this.provinceValue = provinceValue;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getTwoCode() {
        return twoCode;
    }

    public void setTwoCode(String twoCode) {
        this.twoCode = twoCode;
    }

    public long getVcode() {
        return vcode;
    }

    public void setVcode(long vcode) {
        this.vcode = vcode;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isWhileList() {
        return whileList;
    }

    public void setWhileList(boolean whileList) {
        this.whileList = whileList;
    }
}
