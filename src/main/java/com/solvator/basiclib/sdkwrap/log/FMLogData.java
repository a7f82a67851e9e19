package com.solvator.basiclib.sdkwrap.log;

import com.solvator.logsdk.config.FMLogBaseData;

/**
 * Log record that adds a single content string to FMLogBaseData.
 */
public class FMLogData extends FMLogBaseData {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
