/*
 * Wraps one signature string, null until set, with a plain getter and setter.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class AddPhoneEmailResponse {
    private String signature;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
