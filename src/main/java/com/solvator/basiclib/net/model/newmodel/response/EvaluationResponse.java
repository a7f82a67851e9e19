/*
 * Pairs a list of BlogBean items with one statistics object carrying an average score and a total
 * count. Neither the list nor the statistics object is created here, so both are null until their
 * setters run. Callers reading getBrandStatisticsOutput().getTotalCount() must therefore handle a
 * null statistics object.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.solvator.basiclib.net.model.newmodel.response.feed.BlogBean;

import java.util.List;

public class EvaluationResponse {
    private List<BlogBean> items;
    private BrandStatisticsOutputBean brandStatisticsOutput;

    public List<BlogBean> getItems() {
        return items;
    }

    public void setItems(List<BlogBean> items) {
        this.items = items;
    }

    public BrandStatisticsOutputBean getBrandStatisticsOutput() {
        return brandStatisticsOutput;
    }

    public void setBrandStatisticsOutput(BrandStatisticsOutputBean brandStatisticsOutput) {
        this.brandStatisticsOutput = brandStatisticsOutput;
    }

    public static class BrandStatisticsOutputBean {
        private double evaluationAvgScore;
        /**
         * Kept apart from items: nothing here ties totalCount to the size of the items list.
         */
        private int totalCount;

        public double getEvaluationAvgScore() {
            return evaluationAvgScore;
        }

        public void setEvaluationAvgScore(double evaluationAvgScore) {
            this.evaluationAvgScore = evaluationAvgScore;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
