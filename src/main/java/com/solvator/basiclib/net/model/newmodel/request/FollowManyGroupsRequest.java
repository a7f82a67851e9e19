package com.solvator.basiclib.net.model.newmodel.request;

import java.util.List;

public class FollowManyGroupsRequest {
    private List<Object> idList;
    private List<ItemsBean> items;
    private List<Object> groupIds;
    private Integer userId;
    private Integer accountIndex;
    private Integer id;
    private Boolean topAction;
    private Integer brokerId;
    private String mT4Account;
    private Integer traderUserId;

    public List<Object> getIdList() {
        return idList;
    }

    public void setIdList(List<Object> idList) {
        this.idList = idList;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public List<Object> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(List<Object> groupIds) {
        this.groupIds = groupIds;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getAccountIndex() {
        return accountIndex;
    }

    public void setAccountIndex(Integer accountIndex) {
        this.accountIndex = accountIndex;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getTopAction() {
        return topAction;
    }

    public void setTopAction(Boolean topAction) {
        this.topAction = topAction;
    }

    public Integer getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(Integer brokerId) {
        this.brokerId = brokerId;
    }

    public String getMT4Account() {
        return mT4Account;
    }

    public void setMT4Account(String mT4Account) {
        this.mT4Account = mT4Account;
    }

    public Integer getTraderUserId() {
        return traderUserId;
    }

    public void setTraderUserId(Integer traderUserId) {
        this.traderUserId = traderUserId;
    }

    public static class ItemsBean {
        private Boolean select;
        private Integer userId;
        private Integer accountIndex;
        private String account;
        private Integer brokerId;
        private String nickName;
        private String mainLink;
        private String title;
        private Integer type;
        private String uid;
        private Boolean selected;
        private List<Object> groups;
        private Integer total;
        private List<Object> list;
        private Boolean isFollowing;
        private String groupName;
        private Integer id;
        private Boolean top;

        public Boolean getSelect() {
            return select;
        }

        public void setSelect(Boolean select) {
            this.select = select;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public Integer getAccountIndex() {
            return accountIndex;
        }

        public void setAccountIndex(Integer accountIndex) {
            this.accountIndex = accountIndex;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public Integer getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(Integer brokerId) {
            this.brokerId = brokerId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getMainLink() {
            return mainLink;
        }

        public void setMainLink(String mainLink) {
            this.mainLink = mainLink;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public Boolean getSelected() {
            return selected;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }

        public List<Object> getGroups() {
            return groups;
        }

        public void setGroups(List<Object> groups) {
            this.groups = groups;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public List<Object> getList() {
            return list;
        }

        public void setList(List<Object> list) {
            this.list = list;
        }

        public Boolean isFollowing() {
            return isFollowing;
        }

        public void setFollowing(Boolean isFollowing) {
            this.isFollowing = isFollowing;
        }

        public Boolean isIsFollowing() {
            return isFollowing;
        }

        public void setIsFollowing(Boolean isFollowing) {
            this.isFollowing = isFollowing;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Boolean getTop() {
            return top;
        }

        public void setTop(Boolean top) {
            this.top = top;
        }
    }
}
