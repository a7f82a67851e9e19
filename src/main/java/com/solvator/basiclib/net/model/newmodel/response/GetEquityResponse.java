/*
 * Holds one timezone string through a getter and setter; it stays null until set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class GetEquityResponse {
    private String timezone;

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
