/*
 * Holds a score overview and a history of scores over time. OverviewBean stores a gradeScore plus
 * lowerPartialStdDev, maxDrawdown, fundSize, nonluckyProfitRoi, timeWeightedRoi and
 * accessAdvantage, and each of these six has a matching Change field. ChartsBean stores one
 * gradeScore for each creation time. Nothing here computes a score or a change; every value is
 * stored exactly as set.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class UserShowScoreResponse {
    private OverviewBean overview;
    /**
     * Null until set and stored by reference; a reader should handle both null and an empty list.
     */
    private List<ChartsBean> charts;

    public OverviewBean getOverview() {
        return overview;
    }

    public void setOverview(OverviewBean overview) {
        this.overview = overview;
    }

    public List<ChartsBean> getCharts() {
        return charts;
    }

    public void setCharts(List<ChartsBean> charts) {
        this.charts = charts;
    }

    public static class OverviewBean {
        /**
         * gradeScore is the only overview metric without a Change partner, and it also appears in
         * each ChartsBean point; the class does not link the overview value to the latest chart
         * point.
         */
        private double gradeScore;
        private double lowerPartialStdDev;
        private double maxDrawdown;
        private double fundSize;
        private double nonluckyProfitRoi;
        private double timeWeightedRoi;
        /**
         * Each Change field is stored beside its base metric rather than derived from it; for
         * example, maxDrawdown 0.12 and maxDrawdownChange -0.03 are two independent numbers, and
         * no method checks how they relate.
         */
        private double lowerPartialStdDevChange;
        private double maxDrawdownChange;
        private double fundSizeChange;
        private double nonluckyProfitRoiChange;
        private double timeWeightedRoiChange;
        /**
         * accessAdvantage and its Change follow the same pattern as the other pairs: a base value
         * and a separately stored change, both defaulting to 0.0.
         */
        private double accessAdvantage;
        private double accessAdvantageChange;

        public double getGradeScore() {
            return gradeScore;
        }

        public void setGradeScore(double gradeScore) {
            this.gradeScore = gradeScore;
        }

        public double getLowerPartialStdDev() {
            return lowerPartialStdDev;
        }

        public void setLowerPartialStdDev(double lowerPartialStdDev) {
            this.lowerPartialStdDev = lowerPartialStdDev;
        }

        public double getMaxDrawdown() {
            return maxDrawdown;
        }

        public void setMaxDrawdown(double maxDrawdown) {
            this.maxDrawdown = maxDrawdown;
        }

        public double getFundSize() {
            return fundSize;
        }

        public void setFundSize(double fundSize) {
            this.fundSize = fundSize;
        }

        public double getNonluckyProfitRoi() {
            return nonluckyProfitRoi;
        }

        public void setNonluckyProfitRoi(double nonluckyProfitRoi) {
            this.nonluckyProfitRoi = nonluckyProfitRoi;
        }

        public double getTimeWeightedRoi() {
            return timeWeightedRoi;
        }

        public void setTimeWeightedRoi(double timeWeightedRoi) {
            this.timeWeightedRoi = timeWeightedRoi;
        }

        public double getLowerPartialStdDevChange() {
            return lowerPartialStdDevChange;
        }

        public void setLowerPartialStdDevChange(double lowerPartialStdDevChange) {
            this.lowerPartialStdDevChange = lowerPartialStdDevChange;
        }

        public double getMaxDrawdownChange() {
            return maxDrawdownChange;
        }

        public void setMaxDrawdownChange(double maxDrawdownChange) {
            this.maxDrawdownChange = maxDrawdownChange;
        }

        public double getFundSizeChange() {
            return fundSizeChange;
        }

        public void setFundSizeChange(double fundSizeChange) {
            this.fundSizeChange = fundSizeChange;
        }

        public double getNonluckyProfitRoiChange() {
            return nonluckyProfitRoiChange;
        }

        public void setNonluckyProfitRoiChange(double nonluckyProfitRoiChange) {
            this.nonluckyProfitRoiChange = nonluckyProfitRoiChange;
        }

        public double getTimeWeightedRoiChange() {
            return timeWeightedRoiChange;
        }

        public void setTimeWeightedRoiChange(double timeWeightedRoiChange) {
            this.timeWeightedRoiChange = timeWeightedRoiChange;
        }

        public double getAccessAdvantage() {
            return accessAdvantage;
        }

        public void setAccessAdvantage(double accessAdvantage) {
            this.accessAdvantage = accessAdvantage;
        }

        public double getAccessAdvantageChange() {
            return accessAdvantageChange;
        }

        public void setAccessAdvantageChange(double accessAdvantageChange) {
            this.accessAdvantageChange = accessAdvantageChange;
        }
    }

    public static class ChartsBean {
        /**
         * Kept as a String, so the points stay in whatever order the list holds; sorting them by
         * time needs parsing.
         */
        private String createTime;
        private double gradeScore;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public double getGradeScore() {
            return gradeScore;
        }

        public void setGradeScore(double gradeScore) {
            this.gradeScore = gradeScore;
        }
    }
}
