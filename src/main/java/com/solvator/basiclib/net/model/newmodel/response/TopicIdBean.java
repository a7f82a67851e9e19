/*
 * Holds one int topic id, which reads as zero if never set.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class TopicIdBean {
    private int topicId;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }
}
