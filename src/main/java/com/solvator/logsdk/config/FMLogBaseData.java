/*
 * A single log entry holding an int type code, a tag, a timestamp and, optionally, free data, an
 * HttpLog or a CustomLog. Entries are built with ofTimestamp or create and then filled with
 * chained with* calls. The public no-argument constructor and setters allow filling the entry
 * field by field instead.
 */
package com.solvator.logsdk.config;

import java.util.HashMap;
import java.util.Map;

/**
 * 日志统一实体
 */
public class FMLogBaseData {

    /**
     * The no-argument constructor leaves this at request code 0 until setType changes it.
     */
    private int type = LogType.TYPE_REQUEST.code;

    private String tag;

    private Object data;

    private HttpLog httpLog;

    private CustomLog customLog;

    private long timestamp;

    public FMLogBaseData() {
    }

    /**
     * Only the int code is stored in an entry: 0 for request, 1 for custom.
     */
    public enum LogType {
        // 网络请求
        TYPE_REQUEST(0),
        // 自定义
        TYPE_CUSTOM(1);

        private int code;

        LogType(int code) {
            this.code = code;
        }
    }

    /**
     * Keeps the supplied time; commitCustomLogs passes the createTime of a stored row, while
     * create stamps the current clock.
     */
    public static FMLogBaseData ofTimestamp(LogType type, long timestamp, String tag) {
        return new FMLogBaseData(
                type,
                timestamp,
                tag
        );
    }

    public static FMLogBaseData create(LogType type, String tag) {
        long timestamp = System.currentTimeMillis();
        return new FMLogBaseData(
                type,
                timestamp,
                tag
        );
    }

    public FMLogBaseData withCustomLog(CustomLog log) {
        this.customLog = log;
        return this;
    }

    public FMLogBaseData withData(Object data) {
        this.data = data;
        return this;
    }

    public FMLogBaseData withHttpLog(HttpLog httpLog) {
        this.httpLog = httpLog;
        return this;
    }

    public CustomLog getCustomLog() {
        return customLog;
    }

    public String getTag() {
        return tag;
    }

    public Object getData() {
        return data;
    }

    public HttpLog getHttpLog() {
        return httpLog;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public void setCustomLog(CustomLog customLog) {
        this.customLog = customLog;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setHttpLog(HttpLog httpLog) {
        this.httpLog = httpLog;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores type.code, so a null type throws NullPointerException.
     */
    private FMLogBaseData(LogType type, long timestamp, String tag) {
        this.type = type.code;
        this.timestamp = timestamp;
        this.tag = tag;
    }

    // 网络请求的日志
    public static abstract class HttpLog {
        /**
         * These fields are private with no setters, so the getters return these defaults. Only the
         * returned header maps can be changed, because they are handed out directly.
         */
        private String path = "/xxx/xxx/xxx/xxx";
        private String method = "GET";
        private Map<String, String> requestHeaders = new HashMap<>();
        private int statusCode;
        private String host = "xxx";
        private Map<String, String> responseHeaders = new HashMap<>();
        private long responseTime;

        public long getResponseTime() {
            return responseTime;
        }

        public Map<String, String> getResponseHeaders() {
            return responseHeaders;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getMethod() {
            return method;
        }

        public Map<String, String> getRequestHeaders() {
            return requestHeaders;
        }

        public String getPath() {
            return path;
        }

        public String getHost() {
            return host;
        }
    }

    /**
     * A subclass supplies all three values. insertCustomLog calls toString on the content and the
     * label, so neither may be null there.
     */
    public static abstract class CustomLog {
        public abstract int getType();
        public abstract Object getContent();
        public abstract Object getLabel();
    }

}
