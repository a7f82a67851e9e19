/*
 * Holds a member's profile, bank, identity, hierarchy and audit data as plain fields with getters
 * and setters, on top of what FollowMeModel provides. No method here checks, parses or derives any
 * value; dates, ids and levels are stored exactly as given.
 */
package com.solvator.followme.model.mine;

import com.solvator.followme.model.FollowMeModel;

 public class MemberInfoModel extends FollowMeModel{

    private String BankAccount;
    private String BankAddress;
    private String BankName;
    private String CreatedBy;
    /**
     * Creation and update dates are kept as strings; nothing here parses or checks their format.
     */
    private String CreatedDate;
    private String Email;
    private String IDNo;
    /**
     * Most numeric fields are boxed Integer, so they are null when unset; unboxing a null one into
     * an int throws NullPointerException.
     */
    private Integer IDType;
    private Integer Id;
    /**
     * LevelId is a String although the other ids are numeric; it is never converted.
     */
    private String LevelId;
    private String MemberName;
    private Integer MemberState;
    private Integer MemberType;
    private String Mobile;
    /**
     * OAUserId alone is a primitive int, so it reads 0 when never set and cannot express absence.
     */
    private int OAUserId;
    /**
     * ParentId is a single nullable id, while ParentIds holds a string that this class never
     * splits or checks against ParentId.
     */
    private Integer ParentId;
    private String ParentIds;
    private String Remark;
    private String SLD;
    /**
     * TotalCommission is a whole-number Integer, so a fractional commission cannot be stored here.
     */
    private Integer TotalCommission;
    private String UpdatedBy;
    private String UpdatedDate;
    private Integer UserId;

    public String getBankAccount() {
        return BankAccount;
    }

    public String getBankAddress() {
        return BankAddress;
    }

    public String getBankName() {
        return BankName;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public String getEmail() {
        return Email;
    }

    public String getIDNo() {
        return IDNo;
    }

    /**
     * Returns the boxed value, possibly null; comparing two Integers with == compares references,
     * so use equals or unbox after a null check.
     */
    public Integer getIDType() {
        return IDType;
    }

    public Integer getId() {
        return Id;
    }

    public String getLevelId() {
        return LevelId;
    }

    public String getMemberName() {
        return MemberName;
    }

    public Integer getMemberState() {
        return MemberState;
    }

    public Integer getMemberType() {
        return MemberType;
    }

    public String getMobile() {
        return Mobile;
    }

    public int getOAUserId() {
        return OAUserId;
    }

    public Integer getParentId() {
        return ParentId;
    }

    public String getParentIds() {
        return ParentIds;
    }

    public String getRemark() {
        return Remark;
    }

    public String getSLD() {
        return SLD;
    }

    public Integer getTotalCommission() {
        return TotalCommission;
    }

    public String getUpdatedBy() {
        return UpdatedBy;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public Integer getUserId() {
        return UserId;
    }

    public void setBankAccount(String BankAccount) {
        this.BankAccount = BankAccount;
    }

    public void setBankAddress(String BankAddress) {
        this.BankAddress = BankAddress;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setIDNo(String IDNo) {
        this.IDNo = IDNo;
    }

    public void setIDType(Integer IDType) {
        this.IDType = IDType;
    }

    public void setId(Integer Id) {
        this.Id = Id;
    }

    public void setLevelId(String LevelId) {
        this.LevelId = LevelId;
    }

    public void setMemberName(String MemberName) {
        this.MemberName = MemberName;
    }

    public void setMemberState(Integer MemberState) {
        this.MemberState = MemberState;
    }

    public void setMemberType(Integer MemberType) {
        this.MemberType = MemberType;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    /**
     * Takes an int, unlike setUserId which takes Integer, so passing a null Integer here fails on
     * unboxing.
     */
    public void setOAUserId(int OAUserId) {
        this.OAUserId = OAUserId;
    }

    public void setParentId(Integer ParentId) {
        this.ParentId = ParentId;
    }

    public void setParentIds(String ParentIds) {
        this.ParentIds = ParentIds;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setSLD(String SLD) {
        this.SLD = SLD;
    }

    public void setTotalCommission(Integer TotalCommission) {
        this.TotalCommission = TotalCommission;
    }

    public void setUpdatedBy(String UpdatedBy) {
        this.UpdatedBy = UpdatedBy;
    }

    public void setUpdatedDate(String UpdatedDate) {
        this.UpdatedDate = UpdatedDate;
    }

    public void setUserId(Integer UserId) {
        this.UserId = UserId;
    }

}
