/*
 * Response type whose Data holds two lists in TraderResponseData: integer identifiers in
 * MyFollowTraderList and TraderModel objects in TraderReturnList. The lists are stored
 * independently, and nothing here links an entry of one to an entry of the other or keeps their
 * lengths equal.
 */
package com.solvator.followme.httpprotocol.response.trader;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.trader.TraderModel;

import java.util.List;

public class TraderResponse extends ResponseDataType {

    private TraderResponseData Data;

    public TraderResponseData getData() {
        return Data;
    }

    public void setData(TraderResponseData Data) {
        this.Data = Data;
    }

    public static class TraderResponseData {
        /**
         * Elements are boxed Integers, so the list may hold null entries, and unboxing such an
         * entry to int throws.
         */
        private List<Integer> MyFollowTraderList;
        private List<TraderModel> TraderReturnList;

        public List<Integer> getMyFollowTraderList() {
            return MyFollowTraderList;
        }

        public void setMyFollowTraderList(List<Integer> MyFollowTraderList) {
            this.MyFollowTraderList = MyFollowTraderList;
        }

        public List<TraderModel> getTraderReturnList() {
            return TraderReturnList;
        }

        public void setTraderReturnList(List<TraderModel> TraderReturnList) {
            this.TraderReturnList = TraderReturnList;
        }
    }
}
