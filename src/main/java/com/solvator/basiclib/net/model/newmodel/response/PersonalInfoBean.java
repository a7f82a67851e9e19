/*
 * Holds counts, flags, tag pictures and account values for Gson to fill. Three counters and one
 * flag are public fields with SerializedName annotations and no accessors. The remaining fields
 * are private, with plain getters and setters.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonalInfoBean {
    /**
     * Gson reads this field from either the fansCount or the FansCount key and writes it under
     * fansCount. The same pattern holds for the next three fields and for Picture below.
     */
    @SerializedName(value = "fansCount", alternate = {"FansCount"})
    public int FansCount;
    @SerializedName(value = "attentionCount", alternate = {"AttentionCount"})
    public int AttentionCount;
    @SerializedName(value = "blogCount", alternate = {"BlogCount"})
    public int BlogCount;
    @SerializedName(value = "fcoinIsBlocked", alternate = {"FcoinIsBlocked"})
    public boolean FcoinIsBlocked;
    /**
     * These private fields carry no SerializedName, so their JSON keys come from the field names
     * under the Gson instance's naming policy.
     */
    private int collectCount;
    private List<TagListBean> tagList;
    private int accountRole;
    private String avatar;
    private double rewardPoolBalance;
    private int cardCount;
    private String registerArea;

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    public int getAccountRole() {
        return accountRole;
    }

    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public double getRewardPoolBalance() {
        return rewardPoolBalance;
    }

    public void setRewardPoolBalance(double rewardPoolBalance) {
        this.rewardPoolBalance = rewardPoolBalance;
    }

    public int getCardCount() {
        return cardCount;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }

    public String getRegisterArea() {
        return registerArea;
    }

    public void setRegisterArea(String registerArea) {
        this.registerArea = registerArea;
    }

    /**
     * Holds one tag's picture link in a public field, mapped like the annotated counters above.
     */
    public static class TagListBean {
        @SerializedName(value = "picture", alternate = {"Picture"})
        public String Picture;
    }
}
