/*
 * Holds the comment, like and read counts as int and a reward amount as double, each stored and
 * returned unchanged.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

public class StatisticsInfoBean {
    private int CommentCount;
    private int LikeCount;
    private int ReadCount;
    /**
     * RewardAmount is a double, so an amount such as 0.1 is kept only approximately; round it
     * before displaying or comparing.
     */
    private double RewardAmount;

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    public int getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(int LikeCount) {
        this.LikeCount = LikeCount;
    }

    public int getReadCount() {
        return ReadCount;
    }

    public void setReadCount(int ReadCount) {
        this.ReadCount = ReadCount;
    }

    public double getRewardAmount() {
        return RewardAmount;
    }

    public void setRewardAmount(double RewardAmount) {
        this.RewardAmount = RewardAmount;
    }
}
