/*
 * Holds a brand summary: an inclusion flag, an id, a brand story title and file, lists of file and
 * area strings, and a nested block of company, contact and trading-condition details with its own
 * list of supervision entries. Every member only stores and returns values, with no validation,
 * copying or defaults beyond Java's.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

/**
 * Implements neither Serializable nor Parcelable, so unlike AccountListModel it cannot be placed
 * in a Bundle by either route as it stands.
 */
public class BrandBriefModel {


    /**
     * Defaults to false until set.
     */
    private boolean Including;
    private String BrandInfoId;
    private DetailsInfoBean BrandInfo;
    private String BrandStoryTitle;


    /**
     * The three String lists are held by reference. The getters return the same list that was set,
     * so edits through either side are shared, and an unset list is null rather than empty.
     */
    private List<String> JobFiles;
    private String BrandStoryFile;
    private List<String> ServiceArea;
    private List<String> IDFiles;

    public boolean isIncluding() {
        return Including;
    }

    public void setIncluding(boolean including) {
        Including = including;
    }

    public String getBrandInfoId() {
        return BrandInfoId;
    }

    public void setBrandInfoId(String brandInfoId) {
        BrandInfoId = brandInfoId;
    }


    public String getBrandStoryTitle() {
        return BrandStoryTitle;
    }

    public void setBrandStoryTitle(String brandStoryTitle) {
        BrandStoryTitle = brandStoryTitle;
    }

    public List<String> getJobFiles() {
        return JobFiles;
    }

    public void setJobFiles(List<String> jobFiles) {
        JobFiles = jobFiles;
    }

    public String getBrandStoryFile() {
        return BrandStoryFile;
    }

    public void setBrandStoryFile(String brandStoryFile) {
        BrandStoryFile = brandStoryFile;
    }

    public List<String> getServiceArea() {
        return ServiceArea;
    }

    public void setServiceArea(List<String> serviceArea) {
        ServiceArea = serviceArea;
    }

    public List<String> getIDFiles() {
        return IDFiles;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what makes this assign
     * the field. Without it the parameter would just be assigned to itself.
     */
    public void setIDFiles(List<String> IDFiles) {
        this.IDFiles = IDFiles;
    }

    /**
     * Returns null until a details block is set.
     */
    public DetailsInfoBean getBrandInfo() {
        return BrandInfo;
    }

    public void setBrandInfo(DetailsInfoBean brandInfo) {
        BrandInfo = brandInfo;
    }

    /**
     * Each setter below names its parameter after the field, so this. is required on every
     * assignment. Dropping it would leave the field unchanged with no compile error.
     */
    public static class DetailsInfoBean {

        private String UserId;
        private String BrandName;
        private String BrandTypeName;
        private String CompanyFullName;
        private String CompanyAddress;
        private String CompanyCreateTimeValue;
        private String RegisterCountry;
        /**
         * AgencyPeople and BrandType are the only int fields in this block and default to 0.
         * BrandTypeName is a separate String that is not derived from BrandType.
         */
        private int AgencyPeople;
        private String SimpleDesc;
        private String CompanyEmail;
        private String CompanyWebsite;
        private int BrandType;
        private String Phone;
        private String Email;
        private String PhoneAreaCode;
        private String OtherPhone;
        private String OtherPhoneAreaCode;
        private String OtherPhoneExt;
        private String ContactEmail;
        /**
         * MaxLever and MinDeposit are Strings, so no numeric parsing or range check happens here.
         * A value such as "1:500" is kept exactly as received.
         */
        private String MaxLever;
        private String MinDeposit;
        private String PlatformSoftware;
        private String BusinessModel;
        private String SpreadType;
        /**
         * Stored and returned as the same list reference, possibly null.
         */
        private List<SupervisionBean> SupervisionItems;
        private String PlatformServer;

        public String getUserId() {
            return UserId;
        }

        /**
         * The parameter shadows the field, so the this. prefix is what makes the assignment reach
         * the field.
         */
        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
        }

        public String getBrandTypeName() {
            return BrandTypeName;
        }

        public void setBrandTypeName(String BrandTypeName) {
            this.BrandTypeName = BrandTypeName;
        }

        public String getCompanyFullName() {
            return CompanyFullName;
        }

        public void setCompanyFullName(String CompanyFullName) {
            this.CompanyFullName = CompanyFullName;
        }

        public String getCompanyAddress() {
            return CompanyAddress;
        }

        public void setCompanyAddress(String CompanyAddress) {
            this.CompanyAddress = CompanyAddress;
        }

        public String getCompanyCreateTimeValue() {
            return CompanyCreateTimeValue;
        }

        public void setCompanyCreateTimeValue(String CompanyCreateTimeValue) {
            this.CompanyCreateTimeValue = CompanyCreateTimeValue;
        }

        public String getRegisterCountry() {
            return RegisterCountry;
        }

        public void setRegisterCountry(String RegisterCountry) {
            this.RegisterCountry = RegisterCountry;
        }

        public int getAgencyPeople() {
            return AgencyPeople;
        }

        public void setAgencyPeople(int AgencyPeople) {
            this.AgencyPeople = AgencyPeople;
        }

        public String getSimpleDesc() {
            return SimpleDesc;
        }

        public void setSimpleDesc(String SimpleDesc) {
            this.SimpleDesc = SimpleDesc;
        }

        public String getCompanyEmail() {
            return CompanyEmail;
        }

        public void setCompanyEmail(String CompanyEmail) {
            this.CompanyEmail = CompanyEmail;
        }

        public String getCompanyWebsite() {
            return CompanyWebsite;
        }

        public void setCompanyWebsite(String CompanyWebsite) {
            this.CompanyWebsite = CompanyWebsite;
        }

        public int getBrandType() {
            return BrandType;
        }

        public void setBrandType(int BrandType) {
            this.BrandType = BrandType;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getPhoneAreaCode() {
            return PhoneAreaCode;
        }

        public void setPhoneAreaCode(String PhoneAreaCode) {
            this.PhoneAreaCode = PhoneAreaCode;
        }

        public String getOtherPhone() {
            return OtherPhone;
        }

        public void setOtherPhone(String OtherPhone) {
            this.OtherPhone = OtherPhone;
        }

        public String getOtherPhoneAreaCode() {
            return OtherPhoneAreaCode;
        }

        public void setOtherPhoneAreaCode(String OtherPhoneAreaCode) {
            this.OtherPhoneAreaCode = OtherPhoneAreaCode;
        }

        public String getOtherPhoneExt() {
            return OtherPhoneExt;
        }

        public void setOtherPhoneExt(String OtherPhoneExt) {
            this.OtherPhoneExt = OtherPhoneExt;
        }

        public String getContactEmail() {
            return ContactEmail;
        }

        public void setContactEmail(String ContactEmail) {
            this.ContactEmail = ContactEmail;
        }

        public String getMaxLever() {
            return MaxLever;
        }

        public void setMaxLever(String MaxLever) {
            this.MaxLever = MaxLever;
        }

        public String getMinDeposit() {
            return MinDeposit;
        }

        public void setMinDeposit(String MinDeposit) {
            this.MinDeposit = MinDeposit;
        }

        public String getPlatformSoftware() {
            return PlatformSoftware;
        }

        public void setPlatformSoftware(String PlatformSoftware) {
            this.PlatformSoftware = PlatformSoftware;
        }

        public String getBusinessModel() {
            return BusinessModel;
        }

        public void setBusinessModel(String BusinessModel) {
            this.BusinessModel = BusinessModel;
        }

        public String getSpreadType() {
            return SpreadType;
        }

        public void setSpreadType(String SpreadType) {
            this.SpreadType = SpreadType;
        }

        public List<SupervisionBean> getSupervisionItems() {
            return SupervisionItems;
        }

        /**
         * Keeps the caller's list itself, so later changes to that list show through
         * getSupervisionItems.
         */
        public void setSupervisionItems(List<SupervisionBean> SupervisionItems) {
            this.SupervisionItems = SupervisionItems;
        }

        public String getPlatformServer() {
            return PlatformServer;
        }

        public void setPlatformServer(String PlatformServer) {
            this.PlatformServer = PlatformServer;
        }


    }
}
