/*
 * Wraps one UserModel as Data on top of ResponseDataType, adding only this field and its getter
 * and setter.
 */
package com.solvator.followme.httpprotocol.response.user;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.user.UserModel;

public class GetUserInfoByNickNameResponse extends ResponseDataType {
    private UserModel Data;

    public UserModel getData() {
        return Data;
    }

    public void setData(UserModel data) {
        Data = data;
    }
}
