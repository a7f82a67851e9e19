/*
 * Carries the settings for one brand tab: its tab key, title and description, broker rank and
 * broker description text, a rank type, and two flags for showing the rank and the score. It is a
 * plain mutable holder whose getters return what the setters stored, without checks.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class BrandTabsResponse {


    /**
     * showRank and showScore read false and rankType reads 0 until set, so an unset response
     * cannot be told apart from one given those values.
     */
    private boolean showRank;
    private String brokerRank;
    private int rankType;
    private boolean showScore;
    private String brokerDesc;
    private String tab;
    private String title;
    private String description;

    public String getBrokerDesc() {
        return brokerDesc;
    }

    public String getBrokerRank() {
        return brokerRank;
    }

    public String getDescription() {
        return description;
    }

    public int getRankType() {
        return rankType;
    }

    public String getTab() {
        return tab;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowRank() {
        return showRank;
    }

    public boolean isShowScore() {
        return showScore;
    }

    public void setBrokerDesc(String brokerDesc) {
        this.brokerDesc = brokerDesc;
    }

    public void setBrokerRank(String brokerRank) {
        this.brokerRank = brokerRank;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setShowRank(boolean showRank) {
        this.showRank = showRank;
    }

    public void setShowScore(boolean showScore) {
        this.showScore = showScore;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
