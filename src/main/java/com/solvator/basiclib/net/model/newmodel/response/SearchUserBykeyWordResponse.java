/*
 * Carries a list of SocialUserInfo items, a list of Integer user ids and an int totalCount, and
 * nothing keeps the three consistent.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class SearchUserBykeyWordResponse {
    /**
     * Holds boxed Integer elements, so a lookup such as contains(5) matches by equals after
     * autoboxing, and a null element throws when unboxed to int.
     */
    private List<Integer> attentionUserIds;
    private List<SocialUserInfo> items;
    /**
     * Set independently of items, so it can differ from items.size().
     */
    private int totalCount;

    public List<Integer> getAttentionUserIds() {
        return attentionUserIds;
    }

    public void setAttentionUserIds(List<Integer> attentionUserIds) {
        this.attentionUserIds = attentionUserIds;
    }

    public List<SocialUserInfo> getItems() {
        return items;
    }

    public void setItems(List<SocialUserInfo> items) {
        this.items = items;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
