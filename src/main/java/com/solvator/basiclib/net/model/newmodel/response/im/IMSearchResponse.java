/*
 * Holds a search result split into users and groups, each wrapped in its own bean with an items
 * list of SearchUserItemBean or SearchGroupItemBean. Reaching an entry takes two steps, getUsers
 * or getGroups and then getItems, and either step returns null if that part was never set.
 */
package com.solvator.basiclib.net.model.newmodel.response.im;

import java.util.List;

public class IMSearchResponse {
    private UsersBean users;
    private GroupsBean groups;

    public UsersBean getUsers() {
        return users;
    }

    public void setUsers(UsersBean users) {
        this.users = users;
    }

    public GroupsBean getGroups() {
        return groups;
    }

    public void setGroups(GroupsBean groups) {
        this.groups = groups;
    }

    public static class UsersBean {
        private List<SearchUserItemBean> items;

        public List<SearchUserItemBean> getItems() {
            return items;
        }

        public void setItems(List<SearchUserItemBean> items) {
            this.items = items;
        }
    }

    public static class GroupsBean {
        private List<SearchGroupItemBean> items;

        public List<SearchGroupItemBean> getItems() {
            return items;
        }

        public void setItems(List<SearchGroupItemBean> items) {
            this.items = items;
        }
    }
}
