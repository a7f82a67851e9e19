/*
 * Holds one string id, null until its setter is called.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class CreateGroupResponse {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
