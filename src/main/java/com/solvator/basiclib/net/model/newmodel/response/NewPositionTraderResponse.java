/*
 * Holds a list of user entries with a success flag and a total count. Each entry carries a display
 * name, an avatar link, a profit, a user id, an account index and a nested pair of flags. All
 * members are plain fields with getters and setters that store values as given.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class NewPositionTraderResponse {
    private boolean result;
    private List<ItemsBean> items;
    /**
     * total is stored independently of items, so it need not equal items.size(); nothing checks
     * either against the other.
     */
    private int total;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * userId and accountIndex are separate ints, and nothing stops two entries from sharing a
     * userId with different accountIndex values. profit is a double, so sums of it carry
     * floating-point rounding.
     */
    public static class ItemsBean {
        private String avatarUrl;
        private String nickname;
        private double profit;
        private RelationshipsBean relationships;
        private int userId;
        private int accountIndex;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public RelationshipsBean getRelationships() {
            return relationships;
        }

        public void setRelationships(RelationshipsBean relationships) {
            this.relationships = relationships;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getAccountIndex() {
            return accountIndex;
        }

        public void setAccountIndex(int accountIndex) {
            this.accountIndex = accountIndex;
        }

        /**
         * Two independent flags; both, either or neither may be true. The relationships field
         * itself is null until set, so callers must check it before reading either flag.
         */
        public static class RelationshipsBean {
            private boolean attentionHe;
            private boolean attentionMe;

            public boolean isAttentionHe() {
                return attentionHe;
            }

            public void setAttentionHe(boolean attentionHe) {
                this.attentionHe = attentionHe;
            }

            public boolean isAttentionMe() {
                return attentionMe;
            }

            public void setAttentionMe(boolean attentionMe) {
                this.attentionMe = attentionMe;
            }
        }
    }
}
