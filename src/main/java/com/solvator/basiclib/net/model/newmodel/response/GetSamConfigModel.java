package com.solvator.basiclib.net.model.newmodel.response;

/**
 * One broker's entry of the SAM config: the broker id and its deposit page.
 */
public class GetSamConfigModel {
    private int brokerID;
    private String depositUrl;

    public int getBrokerID() {
        return brokerID;
    }

    public String getDepositUrl() {
        return depositUrl;
    }
}
