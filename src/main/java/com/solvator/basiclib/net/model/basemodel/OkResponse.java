/*
 * Data body carrying one success boolean, read with isOk and false when never set.
 */
package com.solvator.basiclib.net.model.basemodel;

/**
 * @desc 只返回是否成功的 data
 */
public class OkResponse {

    private boolean ok;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }
}
