/*
 * Pairs a setting type string with its content string; both start null, and the class neither
 * parses nor validates the content.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class UserSettingModel {
    private String settingType;
    private String settingContent;

    public String getSettingType() {
        return settingType;
    }

    public void setSettingType(String settingType) {
        this.settingType = settingType;
    }

    public String getSettingContent() {
        return settingContent;
    }

    public void setSettingContent(String settingContent) {
        this.settingContent = settingContent;
    }
}
