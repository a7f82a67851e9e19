/*
 * Holds one boolean flag, enable, which is false until its setter is called.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class FastOpenCloseOrderResponse {
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
