/*
 * Carries one custom log entry for the log SDK. The message becomes the content, and an ExtraData
 * of user id and source becomes the label as a JSON string. The two-argument constructor fills
 * both, putting its tag into ExtraData.source while the tag field stays null until setTag. Every
 * instance reports LogConfig.LOG_TYPE as its type.
 */
package com.solvator.basiclib.sdkwrap.log;

import com.solvator.basiclib.manager.UserManager;
import com.solvator.logsdk.config.FMLogBaseData;
import com.google.gson.Gson;

/**
 * WebSocket 链接关键日志日志
 * 
 */

public class FMLogSocketData extends FMLogBaseData.CustomLog {
    private String tag;
    private String message;
    private ExtraData extra;

    /**
     * @return the message
     */
    @Override
    public Object getContent() {
        return message;
    }

    /**
     * @return the label
     */
    @Override
    public Object getLabel() {
        // Creates a new Gson on each call; with no extra set, the label is the text "null".
        return new Gson().toJson(getExtra());
    }

    public String getTag() {
        return tag;
    }

    public ExtraData getExtra() {
        return extra;
    }

    /**
     * @param tag the tag to set
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * @param message the message to set
     */
    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * @param extra the extra to set
     */
    public void setExtra(ExtraData extra) {
        this.extra = extra;
    }

    /**
     * constructor
     *
     * @param tag     tag
     * @param message 日志内容
     */
    public FMLogSocketData(String tag, String message) {
        setMessage(message);
        // Concatenation turns whatever getUserId returns into text, so a null id becomes "null".
        setExtra(new ExtraData(""+UserManager.getUserId(),tag));
    }

    /**
     * Leaves message and extra null, so getContent returns null and getLabel returns "null" until
     * the setters run.
     */
    public FMLogSocketData() {
    }

    @Override
    public int getType() {
        return LogConfig.LOG_TYPE;
    }

    public static class ExtraData {
        private String userId;
        private String source;

        public ExtraData(String userId,String source) {
            this.userId = userId;
            this.source = source;
        }

        public String getSource() {
            return source;
        }

        public String getUserId() {
            return userId;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

}
