/*
 * Holds a single socialServiceAreaName string behind a getter and setter. It stays null until the
 * setter runs.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class AreaNameBean {
    private String socialServiceAreaName;

    public String getSocialServiceAreaName() {
        return socialServiceAreaName;
    }

    public void setSocialServiceAreaName(String socialServiceAreaName) {
        this.socialServiceAreaName = socialServiceAreaName;
    }
}
