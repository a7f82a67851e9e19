/*
 * Wraps a list of AccountListModel items that is null until setItems runs. The list is stored as
 * given, not copied, so the caller's later changes show through.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class AccountOtherListModel {
    private List<AccountListModel> items;

    public List<AccountListModel> getItems() {
        return items;
    }

    public void setItems(List<AccountListModel> items) {
        this.items = items;
    }
}
