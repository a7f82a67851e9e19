package com.solvator.basiclib.sdkwrap.log;

import com.solvator.logsdk.config.FMLogBaseData;

/**
 * Log record that adds a content string and the socket log it came from to FMLogBaseData.
 */
public class FMLogData extends FMLogBaseData {
    private String content;
    private FMLogSocketData socketData;

    public FMLogSocketData getSocketData() {
        return socketData;
    }

    public void setSocketData(FMLogSocketData socketData) {
        this.socketData = socketData;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
