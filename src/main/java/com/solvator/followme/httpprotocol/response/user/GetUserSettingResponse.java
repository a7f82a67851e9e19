/*
 * Wraps one UserSettingModel as Data; the field stays null until setData runs, and getData returns
 * it without supplying any default.
 */
package com.solvator.followme.httpprotocol.response.user;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.user.UserSettingModel;

public class GetUserSettingResponse extends ResponseDataType {

    private UserSettingModel Data;

    public UserSettingModel getData() {
        return Data;
    }

    public void setData(UserSettingModel data) {
        Data = data;
    }
}
