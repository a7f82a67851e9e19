/*
 * Wraps a single boolean result, which defaults to false when never set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class ResultOnlyModel {
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
