/*
 * Holds one success flag; it stays false until set, so an unset value looks like false.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class ResetDemoResponse {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
