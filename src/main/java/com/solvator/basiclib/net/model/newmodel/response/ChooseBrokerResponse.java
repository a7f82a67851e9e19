/*
 * A name and value string pair, built empty or filled in one call.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class ChooseBrokerResponse {
    private String name;
    private String value;

    /**
     * Leaves name and value null; the two-argument constructor sets both at once.
     */
    public ChooseBrokerResponse() {
    }

    public ChooseBrokerResponse(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
