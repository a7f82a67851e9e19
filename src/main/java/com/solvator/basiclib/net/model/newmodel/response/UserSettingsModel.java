/*
 * Wraps a list of type/content setting pairs held in a nested ListBean. ListBean has the same two
 * string fields as UserSettingModel but is a separate type, and no conversion between the two
 * exists here.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class UserSettingsModel {
    /**
     * Null until set; the setter keeps the given list reference without copying it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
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
}
