/*
 * Broker comment data with its score, ids and types; strings start null and numbers start at zero.
 */
package com.solvator.componentsocial.model.viewModel.feed.wrap;

public class FeedBrokerCommentWrapper {
    public String brokerComment;
    public double score;
    public int brokerId;
    public String brokerName;
    public int userType;
    public int evaluationType;
    public int brandId;
}
