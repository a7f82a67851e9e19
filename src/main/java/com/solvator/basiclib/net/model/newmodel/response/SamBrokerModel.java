package com.solvator.basiclib.net.model.newmodel.response;

/**
 * One broker of the broker filter grid; the list is also cached as JSON under "broker_list".
 */
public class SamBrokerModel {
    private String broker_name;

    public String getBroker_name() {
        return broker_name;
    }
}
