/*
 * Wraps one MT4AccountInfoModel as Data; unlike the other responses here, that model comes from
 * the basiclib package rather than from the followme model packages.
 */
package com.solvator.followme.httpprotocol.response.user;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.basiclib.net.model.oldmodel.MT4AccountInfoModel;

public class MT4AccountResponse extends ResponseDataType {

    private MT4AccountInfoModel Data;

    public MT4AccountInfoModel getData() {
        return Data;
    }

    public void setData(MT4AccountInfoModel data) {
        Data = data;
    }

}
