/*
 * Holds one string value behind a getter and setter; the value is null until the setter runs.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class TranslateBean {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
