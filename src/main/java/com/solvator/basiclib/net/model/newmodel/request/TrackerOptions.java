/*
 * Pairs an int source id with a source page string. The two-argument constructor sets both at
 * once, while the no-argument one leaves sourceId at 0 and sourcePage null until the setters run.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class TrackerOptions {
    private int sourceId;
    private String sourcePage;

    public TrackerOptions() {
    }

    public TrackerOptions(int sourceId, String sourcePage) {
        this.sourceId = sourceId;
        this.sourcePage = sourcePage;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourcePage() {
        return sourcePage;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }
}
