package com.solvator.basiclib.net.model.newmodel.response;

/**
 * A broker's deposit information: its name and the text that tells how to deposit.
 */
public class DepositModel {
    private String brokerName;
    private String content;

    public String getBrokerName() {
        return brokerName;
    }

    public String getContent() {
        return content;
    }
}
