/*
 * Holds named groups, each a list of UserCenterThemeAndGroupModel.GroupBean entries, forming a
 * two-level list.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class RecommendGroupModel {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String name;
        /**
         * Reuses GroupBean from UserCenterThemeAndGroupModel, so changes to that class change this
         * model too. The inner and outer lists share the name items.
         */
        private List<UserCenterThemeAndGroupModel.GroupBean> items;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<UserCenterThemeAndGroupModel.GroupBean> getItems() {
            return items;
        }

        public void setItems(List<UserCenterThemeAndGroupModel.GroupBean> items) {
            this.items = items;
        }
    }
}
