/*
 * Wraps one UserStaticsModel as Data, the same model that UserAccountInfoResponseData stores as
 * its customer statistics; no other field is added.
 */
package com.solvator.followme.httpprotocol.response.user;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.user.UserStaticsModel;

public class GetUserStatisticsResponse extends ResponseDataType {

    private UserStaticsModel Data;

    public UserStaticsModel getData() {
        return Data;
    }

    public void setData(UserStaticsModel data) {
        Data = data;
    }
}
