/*
 * Holds one search result in two halves, a user section and a topic section, plus a boolean result
 * flag. The user section lists items that implement the adapter library's MultiItemEntity, so a
 * multi-type list can read each item's row kind straight from its type field; each item nests a
 * profile bean and an AttentionButton.Relation value. The topic section lists topic items that
 * expose getters only, with nested brand and statistics beans. Counts are stored beside the lists
 * and are never derived from them.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton;

import java.util.List;

public class GlobalSearchResultInfoModel {
    private UserInfoBean userInfo;
    private TopicInfoBean topicInfo;
    /**
     * Defaults to false when never set; nothing here ties it to whether either section holds
     * items.
     */
    private boolean result;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public TopicInfoBean getTopicInfo() {
        return topicInfo;
    }

    public void setTopicInfo(TopicInfoBean topicInfo) {
        this.topicInfo = topicInfo;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static class UserInfoBean {
        private List<ItemsBean> items;
        /**
         * Stored separately from items; nothing here keeps it equal to items.size().
         */
        private int totalCount;
        /**
         * followings and followers are plain string lists; this class does not match them against
         * the ids in items.
         */
        private List<String> followings;
        private List<String> followers;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<String> getFollowings() {
            return followings;
        }

        public void setFollowings(List<String> followings) {
            this.followings = followings;
        }

        public List<String> getFollowers() {
            return followers;
        }

        public void setFollowers(List<String> followers) {
            this.followers = followers;
        }

        /**
         * Implementing MultiItemEntity lets a multi-type adapter of that library pick each row's
         * layout from getItemType, which here returns the same value as getType.
         */
        public static class ItemsBean implements MultiItemEntity {
            private int type;
            private BaseInfoBean baseInfo;
            /**
             * Counts are held as Strings here, unlike the int counts on other types, so any
             * arithmetic needs parsing first.
             */
            private String attentionCount;
            private String fansCount;
            /**
             * A value of the AttentionButton.Relation type; this bean only stores and returns it,
             * and it is null until set.
             */
            private AttentionButton.Relation relation;

            public int getType() {
                return type;
            }

            /**
             * Setting type also changes the row kind reported by getItemType, since both read this
             * one field.
             */
            public void setType(int type) {
                this.type = type;
            }

            /** The search list's row kind: 1 an avatar tile, 0 a full row. */
            @Override
            public int getItemType() {
                return type;
            }

            public BaseInfoBean getBaseInfo() {
                return baseInfo;
            }

            public void setBaseInfo(BaseInfoBean baseInfo) {
                this.baseInfo = baseInfo;
            }

            public String getAttentionCount() {
                return attentionCount;
            }

            public void setAttentionCount(String attentionCount) {
                this.attentionCount = attentionCount;
            }

            public String getFansCount() {
                return fansCount;
            }

            public void setFansCount(String fansCount) {
                this.fansCount = fansCount;
            }

            public AttentionButton.Relation getRelation() {
                return relation;
            }

            public void setRelation(AttentionButton.Relation relation) {
                this.relation = relation;
            }

            /**
             * A separate class from the BaseInfoBean in GetMyAttentionResponse: here userId is a
             * String and the image field is avatarUrl.
             */
            public static class BaseInfoBean {
                private String userId;
                private String nickName;
                private String avatarUrl;
                private String intro;
                private int accountRole;

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public void setAvatarUrl(String avatarUrl) {
                    this.avatarUrl = avatarUrl;
                }

                public String getIntro() {
                    return intro;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }

                public int getAccountRole() {
                    return accountRole;
                }

                public void setAccountRole(int accountRole) {
                    this.accountRole = accountRole;
                }
            }
        }
    }

    /**
     * Topic half of the result: a list of topic items, which can be set and read, and a total
     * count, which can only be read.
     */
    public static class TopicInfoBean {
        private List<ItemsBeanX> items;
        /**
         * Read-only through this class's methods, since only getTotalCount is declared.
         */
        private int totalCount;

        public List<ItemsBeanX> getItems() {
            return items;
        }

        public void setItems(List<ItemsBeanX> items) {
            this.items = items;
        }

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * A matched topic: its id, title and icon, whether it is new, its category (2 opens by
         * title), the brand that owns it and its read and comment counts.
         */
        public static class ItemsBeanX {
            /**
             * Only getters are declared for these fields, so no method of this class assigns them;
             * unset, the ints read 0, isNew false and the objects null.
             */
            private int id;
            private String title;
            private String icon;
            private int category;
            private boolean isNew;
            private BrandInfoBean brandInfo;
            private StatisticsInfoBean statisticsInfo;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }

            public int getCategory() {
                return category;
            }

            public boolean isIsNew() {
                return isNew;
            }

            public BrandInfoBean getBrandInfo() {
                return brandInfo;
            }

            /**
             * May be null when unset, so reading counts through it needs a null check first.
             */
            public StatisticsInfoBean getStatisticsInfo() {
                return statisticsInfo;
            }

            /**
             * Holds a single int status code with a getter only; it defaults to 0.
             */
            public static class BrandInfoBean {
                private int authStatus;

                public int getAuthStatus() {
                    return authStatus;
                }
            }

            public static class StatisticsInfoBean {
                /**
                 * long rather than int, so counts above 2,147,483,647 still fit.
                 */
                private long readCount;
                private long commentCount;

                public long getReadCount() {
                    return readCount;
                }

                public long getCommentCount() {
                    return commentCount;
                }
            }
        }
    }
}
