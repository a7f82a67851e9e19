/*
 * Holds the type code that every FMLogSocketData reports.
 */
package com.solvator.basiclib.sdkwrap.log;

public class LogConfig {
    public static final int LOG_TYPE = 1;
}
