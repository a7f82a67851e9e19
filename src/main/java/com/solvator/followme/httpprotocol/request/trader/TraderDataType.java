/*
 * Builds a request whose body is a TraderData with a broker ID, a Start/End pair and a time range,
 * stored privately and reached through getRequestData and setRequestData.
 */
package com.solvator.followme.httpprotocol.request.trader;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class TraderDataType extends RequestDataType {
    private TraderData RequestData;
    /**
     * Every instance gets request type 4 through the inherited setter before any body is attached;
     * TraderGetByIdDataType and TraderOrderDataType have no such constructor.
     */
    public  TraderDataType(){
        super.setRequestType(4);
    }

    public TraderData getRequestData() {
        return RequestData;
    }

    public void setRequestData(TraderData data) {
        RequestData = data;
    }

    public static class TraderData {

        private int BrokerID;
        /**
         * Start and End are separate ints, both 0 until set; nothing checks that Start is not
         * after End.
         */
        private int End;
        private int Start;
        private int TimeRange;

        public int getBrokerID() {
            return BrokerID;
        }

        public void setBrokerID(int brokerID) {
            BrokerID = brokerID;
        }

        public int getEnd() {
            return End;
        }

        public void setEnd(int end) {
            End = end;
        }

        public int getStart() {
            return Start;
        }

        public void setStart(int start) {
            Start = start;
        }

        public int getTimeRange() {
            return TimeRange;
        }

        /**
         * The parameter is named time but writes TimeRange.
         */
        public void setTimeRange(int time) {
            TimeRange = time;
        }
    }
}
