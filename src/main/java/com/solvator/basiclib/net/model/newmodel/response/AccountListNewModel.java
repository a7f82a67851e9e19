/*
 * Pairs a list of account records with one separately held primary record. Nothing links the two,
 * so either may be null and primary is not checked against the list.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class AccountListNewModel {
    private List<AccountListModel> list;
    private AccountListModel primary;

    public List<AccountListModel> getList() {
        return list;
    }

    public AccountListModel getPrimary() {
        return primary;
    }

    public void setList(List<AccountListModel> list) {
        this.list = list;
    }

    public void setPrimary(AccountListModel primary) {
        this.primary = primary;
    }
}
