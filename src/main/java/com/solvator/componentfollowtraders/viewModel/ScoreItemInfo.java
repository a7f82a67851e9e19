/*
 * A plain holder for one score row: a label, a remark and four double scores, read and written
 * through getters and setters with no checks or derived values.
 */
package com.solvator.componentfollowtraders.viewModel;

public class ScoreItemInfo {
    private CharSequence label;
    private double firstScore;
    private double thirdScore;
    private CharSequence remark;
    private double fourthScore;
    private double secondScore;

    public ScoreItemInfo() {
    }

    public CharSequence getLabel() {
        return this.label;
    }

    public double getFirstScore() {
        return this.firstScore;
    }

    public double getThirdScore() {
        return this.thirdScore;
    }

    public CharSequence getRemark() {
        return this.remark;
    }

    public double getFourthScore() {
        return this.fourthScore;
    }

    public double getSecondScore() {
        return this.secondScore;
    }

    public void setLabel(CharSequence label) {
        this.label = label;
    }

    public void setFirstScore(double firstScore) {
        this.firstScore = firstScore;
    }

    public void setThirdScore(double thirdScore) {
        this.thirdScore = thirdScore;
    }

    public void setRemark(CharSequence remark) {
        this.remark = remark;
    }

    public void setFourthScore(double fourthScore) {
        this.fourthScore = fourthScore;
    }

    public void setSecondScore(double secondScore) {
        this.secondScore = secondScore;
    }

    /**
     * Fills only the three scores and the remark; label stays null and fourthScore stays 0.0 until
     * their setters are called, and no argument is checked for null or range.
     */
    public ScoreItemInfo(double firstScore, double secondScore, double thirdScore, CharSequence remark) {
        this.firstScore = firstScore;
        this.secondScore = secondScore;
        this.thirdScore = thirdScore;
        this.remark = remark;
    }

}
