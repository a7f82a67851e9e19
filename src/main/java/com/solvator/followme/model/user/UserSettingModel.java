/*
 * Holds one user setting record as plain fields with getters and setters and no logic. The record
 * is tied to a user through UserID, SettingType and SettingContent are both strings, and
 * CreateTime and UpdateTime are stored as given text with no parsing.
 */
package com.solvator.followme.model.user;

public class UserSettingModel {
    private String CreateTime;
    private int ID;
    private String Remark;
    /**
     * Free text; this class enforces no format and does not check it against SettingType.
     */
    private String SettingContent;
    private  String SettingType;
    private String UpdateTime;
    private int UserID;


    public String getCreateTime() {
        return CreateTime;
    }
    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }


    public int getID() {
        return ID;
    }
    public void setID(int ID) {
        this.ID = ID;
    }


    public String getRemark() {
        return Remark;
    }
    public void setRemark(String remark) {
        this.Remark = remark;
    }


    public String getSettingContent() {
        return SettingContent;
    }
    public void setSettingContent(String settingContent) {
        this.SettingContent = settingContent;
    }


    public String getSettingType() {
        return SettingType;
    }
    public void setSettingType(String settingType) {
        this.SettingType = settingType;
    }


    public String getUpdateTime() {
        return UpdateTime;
    }
    public void setUpdateTime(String updateTime) {
        this.UpdateTime = updateTime;
    }


    public int getUserID() {
        return UserID;
    }
    public void setUserID(int userID) {
        this.UserID = userID;
    }

}
