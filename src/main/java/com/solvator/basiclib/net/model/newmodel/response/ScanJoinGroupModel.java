/*
 * Holds one status string, which is null until setStatus runs; no set of allowed values is
 * enforced.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class ScanJoinGroupModel {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
