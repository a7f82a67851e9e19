package com.solvator.basiclib.net.model.newmodel.response;

/**
 * A record of the equity protection: when it ran and the equity it kept the account above.
 */
public class ProtectRecordResponse {

    public static class ListBean {
        private String start_timestamp = "";
        private String end_timestamp = "";
        private double min_equity;

        public String getStart_timestamp() {
            return start_timestamp;
        }

        public String getEnd_timestamp() {
            return end_timestamp;
        }

        public double getMin_equity() {
            return min_equity;
        }
    }
}
