/*
 * Holds the id range passed to the commit listener and then accepted by deleteLogs. If minId or
 * maxId is -1, no rows are deleted.
 */
package com.solvator.logsdk.config.model;

public class CommitModel {
    private long minId;
    private long maxId;
    /**
     * Filled from CommitConvertModel's extraA and extraB; deleteLogs compares extraC with -1.
     */
    private long extraC;
    private long extraD;

    public CommitModel(long minId, long maxId, long extraC, long extraD) {
        this.minId = minId;
        this.maxId = maxId;
        this.extraC = extraC;
        this.extraD = extraD;
    }

    public long getMaxId() {
        return maxId;
    }

    public long getMinId() {
        return minId;
    }

    public long getExtraD() {
        return extraD;
    }

    public long getExtraC() {
        return extraC;
    }

    public void setMaxId(long maxId) {
        this.maxId = maxId;
    }

    public void setMinId(long minId) {
        this.minId = minId;
    }

    public void setExtraD(long extraD) {
        this.extraD = extraD;
    }

    public void setExtraC(long extraC) {
        this.extraC = extraC;
    }
}
