/*
 * Carries the batched logs and the inclusive id range of the rows read from commitCustomLogs to
 * onCommitSuccess. A value of -1 marks an empty read.
 */
package com.solvator.logsdk.config.model;

import com.solvator.logsdk.config.FMLogBaseData;

import java.util.List;

public class CommitConvertModel {
    /**
     * The lowest and highest row ids read, or -1 when no rows were found.
     */
    private long minId;
    private long maxId;
    /**
     * Copied into CommitModel's extraC and extraD; commitCustomLogs always sets both to -1.
     */
    private long extraA;
    private long extraB;
    private List<FMLogBaseData> logs;

    public CommitConvertModel(
            List<FMLogBaseData> logs,
            long minId,
            long maxId,
            long extraA,
            long extraB
                            ) {
        this.logs = logs;
        this.minId = minId;
        this.maxId = maxId;
        this.extraA = extraA;
        this.extraB = extraB;
    }

    public long getMinId() {
        return minId;
    }

    public long getMaxId() {
        return maxId;
    }

    public long getExtraB() {
        return extraB;
    }

    public List<FMLogBaseData> getLogs() {
        return logs;
    }

    public long getExtraA() {
        return extraA;
    }

    public void setMinId(long minId) {
        this.minId = minId;
    }

    public void setMaxId(long maxId) {
        this.maxId = maxId;
    }

    public void setExtraB(long extraB) {
        this.extraB = extraB;
    }

    public void setLogs(List<FMLogBaseData> logs) {
        this.logs = logs;
    }

    public void setExtraA(long extraA) {
        this.extraA = extraA;
    }

}
