/*
 * Carries a single int status code, which reads 0 until the setter assigns another value.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class UploadBrandImageResponse {
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
