/*
 * A single shared instance runs logcat -d filtered to this process's id. That command prints the
 * buffered lines and exits, and the lines are returned joined by newlines. Any failure is appended
 * as the exception's text rather than thrown.
 */
package com.solvator.followme.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** Reads this app's log lines (logcat -d) for the log screen. */
public class LogcatHelper {

    private static LogcatHelper instance;

    /**
     * The first call creates the instance and later calls return the same one. The context
     * argument is not read.
     */
    public static LogcatHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LogcatHelper();
        }
        return instance;
    }

    public String getText() {
        StringBuilder text = new StringBuilder();
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "--pid=" + android.os.Process.myPid()});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
            reader.close();
        } catch (Exception e) {
            text.append(e.toString());
        }
        return text.toString();
    }
}
