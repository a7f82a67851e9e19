/*
 * Carries one int type, fixed at construction since no setter exists.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class ResetDemoRequest {

    private int type;

    public ResetDemoRequest(int type) {
        this.type = type;
    }
}
