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
        private List<GroupBean> items;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<GroupBean> getItems() {
            return items;
        }

        public void setItems(List<GroupBean> items) {
            this.items = items;
        }

        public static class GroupBean {
            private long groupId;
            private String name;
            private String icon;
            private String introduction;
            private int status;
            private boolean isAudit;
            private int memberCount;
            private List<LastMessagesBean> lastMessages;

            public long getGroupId() {
                return groupId;
            }

            public void setGroupId(long groupId) {
                this.groupId = groupId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public boolean isAudit() {
                return isAudit;
            }

            public void setAudit(boolean isAudit) {
                this.isAudit = isAudit;
            }

            public boolean isIsAudit() {
                return isAudit;
            }

            public void setIsAudit(boolean isAudit) {
                this.isAudit = isAudit;
            }

            public int getMemberCount() {
                return memberCount;
            }

            public void setMemberCount(int memberCount) {
                this.memberCount = memberCount;
            }

            public List<LastMessagesBean> getLastMessages() {
                return lastMessages;
            }

            public void setLastMessages(List<LastMessagesBean> lastMessages) {
                this.lastMessages = lastMessages;
            }

            public static class LastMessagesBean {
                private int userId;
                private long createTime;
                private String nickName;
                private String text;
                private String avatarUrl;

                public int getUserId() {
                    return userId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public void setAvatarUrl(String avatarUrl) {
                    this.avatarUrl = avatarUrl;
                }
            }
        }
    }
}
