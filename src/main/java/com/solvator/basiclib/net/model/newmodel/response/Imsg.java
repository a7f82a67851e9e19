/*
 * Wraps one string field, imsg, with a getter and setter.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class Imsg {
    private String imsg;

    public String getImsg() {
        return imsg;
    }

    public void setImsg(String imsg) {
        this.imsg = imsg;
    }
}
