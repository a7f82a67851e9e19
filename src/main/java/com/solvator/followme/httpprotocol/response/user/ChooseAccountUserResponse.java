/*
 * Carries a list of ChangeAccountModel entries as Data; the setter stores the given list reference
 * as is, so later changes to that list show through getData().
 */
package com.solvator.followme.httpprotocol.response.user;

import com.solvator.followme.httpprotocol.response.ResponseDataType;
import com.solvator.followme.model.user.ChangeAccountModel;

import java.util.List;

public class ChooseAccountUserResponse extends ResponseDataType {
    private List<ChangeAccountModel> Data;

    public List<ChangeAccountModel> getData() {
        return Data;
    }

    public void setData(List<ChangeAccountModel> data) {
        Data = data;
    }
}
