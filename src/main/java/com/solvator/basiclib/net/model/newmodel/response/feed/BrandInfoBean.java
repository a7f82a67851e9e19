/*
 * Holds one brand record: its id, name, owning user id, website and four int codes for auth
 * status, type, contest flag and status, each kept in a field with a plain getter and setter and
 * no logic.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

public class BrandInfoBean {

    /**
     * The int codes are stored raw with no range check, and each reads 0 until its setter runs,
     * which looks the same as a real 0 code.
     */
    private int AuthStatus;
    private String BrandInfoId;
    private String BrandName;
    private int BrandType;
    private String BrandUserId;
    /**
     * The website is kept as given, with no format check or trimming.
     */
    private String CompanyWebsite;
    private int ContestFlag;
    private int Status;

    public int getAuthStatus() {
        return AuthStatus;
    }

    public String getBrandInfoId() {
        return BrandInfoId;
    }

    public String getBrandName() {
        return BrandName;
    }

    public int getBrandType() {
        return BrandType;
    }

    public String getBrandUserId() {
        return BrandUserId;
    }

    public String getCompanyWebsite() {
        return CompanyWebsite;
    }

    public int getContestFlag() {
        return ContestFlag;
    }

    public int getStatus() {
        return Status;
    }

    public void setAuthStatus(int AuthStatus) {
        this.AuthStatus = AuthStatus;
    }

    public void setBrandInfoId(String BrandInfoId) {
        this.BrandInfoId = BrandInfoId;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public void setBrandType(int BrandType) {
        this.BrandType = BrandType;
    }

    public void setBrandUserId(String BrandUserId) {
        this.BrandUserId = BrandUserId;
    }

    public void setCompanyWebsite(String CompanyWebsite) {
        this.CompanyWebsite = CompanyWebsite;
    }

    public void setContestFlag(int ContestFlag) {
        this.ContestFlag = ContestFlag;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
