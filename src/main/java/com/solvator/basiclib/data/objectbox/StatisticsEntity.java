/*
 * Holds one statistics record: an id, int counters and ids, a long EventTime, and three strings
 * that start as "" rather than null. The six-argument constructor sets the numbers. The
 * ten-argument one calls it, then replaces a string only when that argument is non-empty, so
 * neither constructor leaves a string null. StatisticsEntityCursor reads the fields through the
 * getters and stores the assigned id with setId.
 */
package com.solvator.basiclib.data.objectbox;

import android.text.TextUtils;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 埋点数据
 */
@Entity
public class StatisticsEntity {

    /**
     * Starts at 0 with every constructor here; StatisticsEntityCursor sets it to the id returned
     * by the store.
     */
    @Id
    private long id;

    private int FeedId;

    private int FeedType;

    private int Event;

    private int Action;

    private long EventTime;

    /**
     * The "" default keeps the string non-null, so the cursor writes it; a setter given null makes
     * the cursor skip this property.
     */
    private String SourcePage = "";

    private String PostIP = "";

    private String PostDevice = "";

    private int SourceId;

    private int UserId;

    public StatisticsEntity() {
    }

    public int getAction() {
        return Action;
    }

    public int getEvent() {
        return Event;
    }

    public long getEventTime() {
        return EventTime;
    }

    public int getFeedId() {
        return FeedId;
    }

    public int getFeedType() {
        return FeedType;
    }

    public long getId() {
        return id;
    }

    public String getPostDevice() {
        return PostDevice;
    }

    public String getPostIP() {
        return PostIP;
    }

    public int getSourceId() {
        return SourceId;
    }

    public String getSourcePage() {
        return SourcePage;
    }

    public int getUserId() {
        return UserId;
    }

    public void setAction(int action) {
        Action = action;
    }

    public void setEvent(int event) {
        Event = event;
    }

    public void setEventTime(long eventTime) {
        EventTime = eventTime;
    }

    public void setFeedId(int feedId) {
        FeedId = feedId;
    }

    public void setFeedType(int feedType) {
        FeedType = feedType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPostDevice(String postDevice) {
        this.PostDevice = postDevice;
    }

    public void setPostIP(String postIP) {
        this.PostIP = postIP;
    }

    public void setSourceId(int sourceId) {
        SourceId = sourceId;
    }

    public void setSourcePage(String sourcePage) {
        this.SourcePage = sourcePage;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    @Override
    public String toString() {
        return "StatisticsEntity{" +
                "id=" + id +
                ", FeedId=" + FeedId +
                ", FeedType=" + FeedType +
                ", Event=" + Event +
                ", Action=" + Action +
                ", EventTime=" + EventTime +
                ", SourcePage='" + SourcePage + '\'' +
                ", PostIP='" + PostIP + '\'' +
                ", PostDevice='" + PostDevice + '\'' +
                ", SourceId=" + SourceId +
                ", UserId=" + UserId +
                '}';
    }

    /**
     * Example: null for sourcePage, "x" for postIP and "" for postDevice leave SourcePage "", set
     * PostIP to "x" and leave PostDevice "". SourceId and UserId are set either way.
     */
    public StatisticsEntity(int feedId, int feedType, int event, int action, long eventTime, String sourcePage,
                            String postIP, String postDevice, int sourceId, int userId) {
        this(feedId, feedType, event, action, eventTime, userId);
        if (!TextUtils.isEmpty(sourcePage)) {
            SourcePage = sourcePage;
        }
        if (!TextUtils.isEmpty(postIP)) {
            PostIP = postIP;
        }
        if (!TextUtils.isEmpty(postDevice)) {
            PostDevice = postDevice;
        }
        SourceId = sourceId;
    }

    /**
     * SourceId is not set here and stays 0, and the three strings keep their "" defaults.
     */
    public StatisticsEntity(int feedId, int feedType, int event, int action, long eventTime, int userId) {
        FeedId = feedId;
        FeedType = feedType;
        Event = event;
        Action = action;
        EventTime = eventTime;
        UserId = userId;
    }
}
