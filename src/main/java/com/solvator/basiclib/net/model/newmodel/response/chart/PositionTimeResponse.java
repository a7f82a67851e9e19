/*
 * Pairs a list of chart points with one position summary: each ChartsBean gives duration, pips,
 * profit and standard lots, and PositionBean gives average, loss and profit. The two parts are set
 * and read independently, and nothing here computes the summary from the points or checks that
 * they agree.
 */
package com.solvator.basiclib.net.model.newmodel.response.chart;

import java.util.List;

public class PositionTimeResponse {
    private List<ChartsBean> charts;

    /**
     * Stays null until setPosition is called, so calling getPosition().getAverage() on an unfilled
     * response throws a NullPointerException.
     */
    private PositionBean position;

    public List<ChartsBean> getCharts() {
        return charts;
    }

    public PositionBean getPosition() {
        return position;
    }

    public void setCharts(List<ChartsBean> charts) {
        this.charts = charts;
    }

    public void setPosition(PositionBean position) {
        this.position = position;
    }

    public static class PositionBean {
        private double average;
        private double loss;
        private double profit;

        public double getAverage() {
            return average;
        }

        public double getLoss() {
            return loss;
        }

        public double getProfit() {
            return profit;
        }

        public void setAverage(double average) {
            this.average = average;
        }

        public void setLoss(double loss) {
            this.loss = loss;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }
    }

    public static class ChartsBean {
        /**
         * All four values are doubles that read 0.0 when unset, which cannot be told apart from a
         * real zero.
         */
        private double duration;
        private double pips;
        private double profit;
        private double standardLots;

        public double getDuration() {
            return duration;
        }

        public double getPips() {
            return pips;
        }

        public double getProfit() {
            return profit;
        }

        public double getStandardLots() {
            return standardLots;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }

        public void setPips(double pips) {
            this.pips = pips;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public void setStandardLots(double standardLots) {
            this.standardLots = standardLots;
        }
    }
}
