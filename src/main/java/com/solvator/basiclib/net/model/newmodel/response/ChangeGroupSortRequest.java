/*
 * Wraps one Object-typed id list, so elements of any type fit and readers must cast them.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class ChangeGroupSortRequest {
    private List<Object> idList;

    public List<Object> getIdList() {
        return idList;
    }

    public void setIdList(List<Object> idList) {
        this.idList = idList;
    }
}
