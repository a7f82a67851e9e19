/*
 * Queues socket log lines in the log SDK and commits them. logSocket stamps each message with
 * local time and its tag before queueing it as a custom log, and flush commits what is queued.
 */
package com.solvator.basiclib.sdkwrap.log;

import com.solvator.logsdk.FMLogger;

import org.joda.time.DateTime;

public class FMLoggerWrap {

    public static void flush(){
        FMLogger.commitCustomLogs();
    }
    /**
     * log input data flow
     *
     * @param tag         标签，作为 logTip 标签
     * @param message 日志内容
     */
    public static void logSocket(String tag, String message) {
        // The pattern puts a colon, not a dot, before the milliseconds.
        String datetime = new DateTime().toString("yyyy/MM/dd HH:mm:ss:SSS");
        String socketFormat = datetime +" - " + tag + ":\n" + message;
        FMLogSocketData fmLogData = new FMLogSocketData(tag, socketFormat);
        FMLogger.insertCustomLog(fmLogData);
    }

}
