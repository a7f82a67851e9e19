/*
 * Holds one nested object with a single disabledAmount double. The nested object is null until
 * set, so reading the amount through it needs a null check first.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class FCashAndFCoinResponse {
    private FcashBean fcash;

    public FcashBean getFcash() {
        return fcash;
    }

    public void setFcash(FcashBean fcash) {
        this.fcash = fcash;
    }

    public static class FcashBean {
        private double disabledAmount;

        public double getDisabledAmount() {
            return disabledAmount;
        }

        public void setDisabledAmount(double disabledAmount) {
            this.disabledAmount = disabledAmount;
        }
    }
}
