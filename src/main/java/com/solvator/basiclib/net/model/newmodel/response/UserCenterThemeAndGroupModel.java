/*
 * Bundles a group description and a label description into one object, each held in its own nested
 * static class with plain accessors. GroupBean carries the group's identity, counts and a list of
 * recent message entries. LabelBean carries the label's identity, counters, a BrandInfoBean from
 * the feed package and a list of avatar holders. No method computes or checks anything: every
 * getter returns what was last set, and unset fields keep Java defaults (null, 0, false).
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.newmodel.response.feed.BrandInfoBean;
import java.util.List;

public class UserCenterThemeAndGroupModel {
    /**
     * Either part may be absent: group and label start null and are set independently, so a reader
     * must null-check each one before descending into it.
     */
    private GroupBean group;
    private LabelBean label;

    public GroupBean getGroup() {
        return group;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    public LabelBean getLabel() {
        return label;
    }

    public void setLabel(LabelBean label) {
        this.label = label;
    }

    public static class GroupBean {
        private long groupId;
        private String name;
        private String icon;
        private String introduction;
        /**
         * One boolean backs two accessor pairs below, isAudit/setAudit and isIsAudit/setIsAudit;
         * writing through either pair changes what both getters return.
         */
        private boolean isAudit;
        private int memberCount;
        private int status;
        /**
         * Holds the exact list reference handed to setLastMessages, with no copy taken, so later
         * edits to that list show through getLastMessages; the field stays null if it is never
         * set.
         */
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

        public boolean isAudit() {
            return isAudit;
        }

        public void setAudit(boolean isAudit) {
            this.isAudit = isAudit;
        }

        /**
         * Reads the same isAudit field as isAudit(); for example, after setAudit(true),
         * isIsAudit() also returns true.
         */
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<LastMessagesBean> getLastMessages() {
            return lastMessages;
        }

        public void setLastMessages(List<LastMessagesBean> lastMessages) {
            this.lastMessages = lastMessages;
        }

        /**
         * Describes one entry of lastMessages; the no-argument constructor leaves every field at
         * its default, while the five-argument constructor fills all of them at once.
         */
        public static class LastMessagesBean {
            private int userId;
            private long createTime;
            private String nickName;
            private String text;
            private String avatarUrl;

            public LastMessagesBean() {
            }

            /**
             * Arguments are taken by position as userId, createTime, nickName, text, avatarUrl;
             * swapping any of the three strings still compiles but puts values in the wrong
             * fields.
             */
            public LastMessagesBean(int userId, long createTime, String nickName, String text, String avatarUrl) {
                this.userId = userId;
                this.createTime = createTime;
                this.nickName = nickName;
                this.text = text;
                this.avatarUrl = avatarUrl;
            }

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

    public static class LabelBean {
        private int id;
        private String title;
        private int commentCount;
        private int category;
        /**
         * Kept as a 64-bit long, wider than the int counters beside it; nothing in this class
         * interprets its value.
         */
        private long settledPermissions;
        /**
         * Stored by reference and null unless set, so callers must check it before reading brand
         * details.
         */
        private BrandInfoBean brandInfo;
        private List<UserListForLastCommentBean> userListForLastComment;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public long getSettledPermissions() {
            return settledPermissions;
        }

        public void setSettledPermissions(long settledPermissions) {
            this.settledPermissions = settledPermissions;
        }

        public BrandInfoBean getBrandInfo() {
            return brandInfo;
        }

        public void setBrandInfo(BrandInfoBean brandInfo) {
            this.brandInfo = brandInfo;
        }

        public List<UserListForLastCommentBean> getUserListForLastComment() {
            return userListForLastComment;
        }

        public void setUserListForLastComment(List<UserListForLastCommentBean> userListForLastComment) {
            this.userListForLastComment = userListForLastComment;
        }

        /**
         * Each element holds only an avatar URL string, so this list carries no user ids or names
         * for the commenters.
         */
        public static class UserListForLastCommentBean {
            private String avatarUrl;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }
        }
    }
}
