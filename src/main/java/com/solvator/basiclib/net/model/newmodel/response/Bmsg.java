/*
 * Wraps one primitive bmsg flag that reads false until setBmsg(true) is called.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class Bmsg {
    private boolean bmsg;

    public boolean isBmsg() {
        return bmsg;
    }

    public void setBmsg(boolean bmsg) {
        this.bmsg = bmsg;
    }
}
