/*
 * Holds one account role string, which Gson maps to the JSON key account_role through
 * @SerializedName on the camel-case field.
 */
package com.solvator.basiclib.net.model.newmodel.response.im;

import com.google.gson.annotations.SerializedName;

public class UserExtraBean {

    @SerializedName("account_role")
    private String accountRole;

    public String getAccountRole() {
        return accountRole;
    }

    public void setAccountRole(String accountRole) {
        this.accountRole = accountRole;
    }
}
