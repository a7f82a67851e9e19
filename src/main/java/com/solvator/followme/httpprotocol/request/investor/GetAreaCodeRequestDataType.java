/*
 * Request envelope whose nested payload carries an area code string and an integer area type
 * alongside the base request fields.
 */
package com.solvator.followme.httpprotocol.request.investor;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public class GetAreaCodeRequestDataType extends RequestDataType {


    private GetAreaCodeRequestData RequestData;

    public GetAreaCodeRequestData getRequestData() {
        return RequestData;
    }

    public void setRequestData(GetAreaCodeRequestData requestData) {
        RequestData = requestData;
    }

    public static class GetAreaCodeRequestData {
        /**
         * These fields are public and also exposed through accessors, so both paths change the
         * same value; AreaCode starts null and AreaType starts at 0.
         */
        public String  AreaCode;
        public int AreaType;

        public String getAreaCode() {
            return AreaCode;
        }

        public int getAreaType() {
            return AreaType;
        }

        public void setAreaCode(String areaCode) {
            AreaCode = areaCode;
        }

        public void setAreaType(int areaType) {
            AreaType = areaType;
        }
    }
}
